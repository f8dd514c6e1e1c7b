/*
 * Collects list settings through chained calls and applies them to a RefreshRecyclerView in into.
 * The setters only store values, except enableStickHeader, which acts on its views at once. into
 * adds the decoration, wraps the item click listener, sets the refresh callbacks in BOTH mode, and
 * finally sets the adapter.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.refresh_recyclerview.adapter.BaseRecyclerAdapter;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RefreshRecyclerViewAdapter;

public class RecyclerViewManager {
    private final BaseRecyclerAdapter mAdapter;
    private final RecyclerMode mMode;
    private final Runnable mOnPullDown;
    private final Runnable mOnLoadMore;
    private RecyclerView.ItemDecoration mDecoration;
    private RefreshRecyclerViewAdapter.OnItemClickListener mItemClickListener;

    public RecyclerViewManager(BaseRecyclerAdapter adapter, RecyclerMode mode, Runnable onPullDown, Runnable onLoadMore) {
        mAdapter = adapter;
        mMode = mode;
        mOnPullDown = onPullDown;
        mOnLoadMore = onLoadMore;
    }

    /**
     * Only one decoration is kept; a second call replaces the first.
     */
    public RecyclerViewManager addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mDecoration = decoration;
        return this;
    }

    /**
     * This acts on the more view immediately rather than in into. The view is visible when
     * showMore is true and gone otherwise, and it gets onMoreClick as its click handler.
     */
    public RecyclerViewManager enableStickHeader(View container, TextView header, TextView more, boolean showMore,
                                                 View.OnClickListener onMoreClick) {
        more.setVisibility(showMore ? View.VISIBLE : View.GONE);
        more.setOnClickListener(onMoreClick);
        return this;
    }

    public RecyclerViewManager setOnItemClickListener(RefreshRecyclerViewAdapter.OnItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public void into(RefreshRecyclerView list, Context context) {
        if (mDecoration != null) {
            list.addItemDecoration(mDecoration);
        }
        if (mItemClickListener != null) {
            // Converts the adapter's (position, item) callback into the listener's (view holder,
            // position) form. The holder is looked up at click time and is null if that position
            // has no laid-out holder.
            mAdapter.setOnItemClickListener((position, item) ->
                    mItemClickListener.onItemClick(list.findViewHolderForAdapterPosition(position), position));
        }
        if (mMode == RecyclerMode.BOTH) {
            list.setOnRefreshListener(mOnPullDown, mOnLoadMore);
        }
        list.setAdapter(mAdapter);
    }
}
