/*
 * Navigator_Template_List subclass that adds only the XML-inflation constructor.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

public class Navigator_Template_List_WeiXin extends Navigator_Template_List {

    public Navigator_Template_List_WeiXin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
