/*
 * Footer news tab whose loadData shows the title bar with the given title and starts loading the
 * list's first page.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

import mobile.xinhuamm.model.CarouselNews;

public class Footer_Tab_Brilliant extends Footer_Tab_News {

    public Footer_Tab_Brilliant(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadData(CarouselNews carouselNews, String title) {
        start(carouselNews, title);
    }
}
