/*
 * Mutable holder for one footer tab. Only the layout id is set on construction; the text color
 * defaults to the normal tab color, and the other fields stay 0 or null until assigned.
 */
package com.ixsafen.dznews.model;

import com.ixsafen.dznews.R;

public class FooterTabItem {
    public int layoutResId;
    public int defaultTextResId;
    public int selectedDrawableId;
    public int focusDrawableIconId;
    public int normalTextColorId = R.color.tab_text_normal;
    public String titleText;

    public FooterTabItem(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
