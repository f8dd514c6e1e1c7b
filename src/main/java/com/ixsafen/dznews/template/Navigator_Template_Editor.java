/*
 * Navigator_Template_WenZheng subclass that adds only the XML-inflation constructor.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

public class Navigator_Template_Editor extends Navigator_Template_WenZheng {

    public Navigator_Template_Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
