/*
 * Shows only a title bar whose text is the Title of the CarouselNews passed as the model extra.
 * That extra is required: without it, reading Title after the cast throws.
 */
package com.ixsafen.dznews.activity;

import android.os.Bundle;

import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class SubmitPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this, null);
        titleBar.setTitle(((CarouselNews) getIntent().getSerializableExtra("model")).Title);
        setContentView(titleBar);
    }
}
