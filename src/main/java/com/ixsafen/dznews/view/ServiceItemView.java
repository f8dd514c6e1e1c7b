/*
 * Text row for one CarouselNews with 32-pixel padding. A click opens the item's LinkUrl, titled
 * with its Title, through UITemplateMatcher, with sharing and comments off.
 */
package com.ixsafen.dznews.view;

import android.content.Context;
import android.widget.TextView;

import com.ixsafen.dznews.UITemplateMatcher;

import mobile.xinhuamm.model.CarouselNews;

public class ServiceItemView extends TextView {

    public ServiceItemView(Context context, CarouselNews item) {
        super(context);
        setText(item.Title);
        setPadding(32, 32, 32, 32);
        setOnClickListener(v -> UITemplateMatcher.getInstance().handleItemOnclick(context, item.Id, item.Template,
                item.LinkUrl, item.Title, false, false, 0));
    }
}
