/*
 * TitleBar subclass that adds only the XML-inflation constructor.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class Footer_Tab_Yun extends TitleBar {

    public Footer_Tab_Yun(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
