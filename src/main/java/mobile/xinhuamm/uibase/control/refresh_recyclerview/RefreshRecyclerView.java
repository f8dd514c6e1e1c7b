/*
 * A vertical list that calls one callback when pulled down at its top and another when scrolled to
 * its end, letting only one run until onRefreshCompleted clears the loading flag.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RefreshRecyclerView extends RecyclerView {
    private Runnable mOnPullDown;
    private Runnable mOnLoadMore;
    /**
     * Set when either callback fires; it blocks both triggers until onRefreshCompleted resets it.
     */
    private boolean mLoading;
    private float mDownY;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    void setOnRefreshListener(Runnable onPullDown, Runnable onLoadMore) {
        mOnPullDown = onPullDown;
        mOnLoadMore = onLoadMore;
    }

    public void onRefreshCompleted() {
        mLoading = false;
    }

    /**
     * A pull counts only on release, at the top, and after a downward drag longer than a quarter
     * of the height, e.g. more than 200 px in an 800 px list; the event always reaches super, so
     * normal scrolling still works.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !canScrollVertically(-1)
                && event.getY() - mDownY > getHeight() / 4 && !mLoading && mOnPullDown != null) {
            mLoading = true;
            mOnPullDown.run();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        if (dy > 0 && !canScrollVertically(1) && !mLoading && mOnLoadMore != null) {
            mLoading = true;
            mOnLoadMore.run();
        }
    }
}
