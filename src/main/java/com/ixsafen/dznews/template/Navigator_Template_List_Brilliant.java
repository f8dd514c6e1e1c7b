/*
 * List with an extra start that takes only a channel id and wraps it in a new CarouselNews, since
 * loading reads nothing but Id from the item.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

import mobile.xinhuamm.model.CarouselNews;

public class Navigator_Template_List_Brilliant extends Navigator_Template_List {

    public Navigator_Template_List_Brilliant(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long id, boolean showFocus) {
        CarouselNews carouselNews = new CarouselNews();
        carouselNews.Id = id;
        start(carouselNews, showFocus);
    }
}
