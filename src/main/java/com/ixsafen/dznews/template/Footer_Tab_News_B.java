/*
 * Footer news tab with a setActivityLifeCycle method that stores nothing.
 */
package com.ixsafen.dznews.template;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

public class Footer_Tab_News_B extends Footer_Tab_News {

    public Footer_Tab_News_B(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivityLifeCycle(Activity lifeCycle) {
    }
}
