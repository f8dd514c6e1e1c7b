/*
 * Draws a solid divider after each visible RecyclerView child: below it for vertical orientation,
 * to its right otherwise. getItemOffsets reserves the strip and onDraw fills that same strip with
 * mPaint, so both must keep using mHeight and the same orientation test.
 */
package com.dravator.xinhuasdk.widget.refresh_recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mHeight;

    public DividerItemDecoration(Context context, int orientation, int color, int height) {
        mOrientation = orientation;
        mPaint.setColor(color);
        // height is given in dp and becomes pixels here, truncated by the int cast. For example, 1
        // dp at density 3.0 gives 3 px, while 1 dp at density 0.75 gives 0 and no visible divider.
        mHeight = (int) (height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than LinearLayoutManager.VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so the drawing cost follows what is on screen, not
        // the data size.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + mHeight, child.getBottom(), mPaint);
            }
        }
    }
}
