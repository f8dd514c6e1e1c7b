/*
 * Footer news tab that adds nothing to Footer_Tab_News beyond its XML constructor.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

public class Footer_Tab_Live extends Footer_Tab_News {

    public Footer_Tab_Live(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
