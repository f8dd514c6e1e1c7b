/*
 * News list used as a footer tab. Its titled start ignores the title, leaves the title bar
 * untouched and goes straight to loading the first page.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

import mobile.xinhuamm.model.CarouselNews;

public class Footer_Tab_LeftHome extends Navigator_Template_List {

    public Footer_Tab_LeftHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start(CarouselNews carouselNews, boolean showFocus, String title) {
        start(carouselNews, showFocus);
    }
}
