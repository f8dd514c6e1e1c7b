/*
 * List with a startHome overload that takes showFocus and forwards it to start, which loads the
 * first page.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

import mobile.xinhuamm.model.CarouselNews;

public class Navigator_Template_List_Scroll extends Navigator_Template_List {

    public Navigator_Template_List_Scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startHome(CarouselNews carouselNews, boolean showFocus) {
        start(carouselNews, showFocus);
    }
}
