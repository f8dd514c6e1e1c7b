/*
 * WebView used as a template view; start loads the given URL into it.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Navigator_Template_Link extends WebView {

    public Navigator_Template_Link(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(String url) {
        loadUrl(url);
    }
}
