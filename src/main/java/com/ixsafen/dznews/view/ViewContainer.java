/*
 * Frame that holds one content view at a time: each attach removes all existing children before
 * adding the new view.
 */
package com.ixsafen.dznews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class ViewContainer extends FrameLayout {

    public ViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View attachContentView(View view) {
        removeAllViews();
        addView(view);
        return view;
    }

    public View attachContentId(int layout) {
        // Inflating with attachToRoot false gives the view this frame's layout params without
        // adding it, so attachContentView adds it exactly once.
        return attachContentView(LayoutInflater.from(getContext()).inflate(layout, this, false));
    }
}
