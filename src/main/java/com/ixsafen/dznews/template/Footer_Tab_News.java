/*
 * News list tab that creates its NewsListPresenter at construction and offers a titled start that
 * always passes showFocus true.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;

import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.presenter.news.NewsListPresenter;

public class Footer_Tab_News extends Navigator_Template_List {

    public Footer_Tab_News(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The presenter is not stored here; pullDown and loadMore use whatever setPresenter last
        // received.
        new NewsListPresenter(context, this);
    }

    public void start(CarouselNews carouselNews, String title) {
        start(carouselNews, true, title);
    }
}
