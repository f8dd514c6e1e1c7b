/*
 * Footer_Tab_News_B variant whose start takes title before showFocus and forwards both to the
 * titled start in the parent's order.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

import mobile.xinhuamm.model.CarouselNews;

public class Footer_Tab_NineGrid extends Footer_Tab_News_B {

    public Footer_Tab_NineGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(CarouselNews carouselNews, String title, boolean showFocus) {
        start(carouselNews, showFocus, title);
    }
}
