/*
 * Shows a web page full screen. The url extra is loaded into a Navigator_Template_Link, and the
 * title extra, which may be null, becomes the activity title; UITemplateMatcher.open fills both
 * extras through the EXTRA_ keys.
 */
package com.ixsafen.dznews.activity;

import android.os.Bundle;

import com.ixsafen.dznews.template.Navigator_Template_Link;

public class WebNewsDetailActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        Navigator_Template_Link webView = new Navigator_Template_Link(this, null);
        setContentView(webView);
        webView.start(getIntent().getStringExtra(EXTRA_URL));
    }
}
