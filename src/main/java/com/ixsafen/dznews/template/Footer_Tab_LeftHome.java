package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

public class Footer_Tab_LeftHome extends Navigator_Template_List {

    public Footer_Tab_LeftHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
