/*
 * Base for template views that inflate a layout containing a RefreshRecyclerView with id list and
 * wire it to a RecyclerViewManager. Subclasses supply the layout, the adapter, the refresh mode
 * and the pull-down and load-more actions.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.widget.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import com.ixsafen.dznews.R;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerViewManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerView;

public abstract class Base_Template_View extends FrameLayout {
    protected Context mContext;
    protected RefreshRecyclerView mList;
    protected RecyclerViewManager mAdapterMgr;
    protected long mid;

    public Base_Template_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    protected abstract int getLayoutId();

    public abstract BaseRecyclerAdapter getItemAdapter();

    protected abstract RecyclerMode getRecycleMode();

    protected abstract void pullDown();

    protected abstract void loadMore();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only when the view is inflated from XML, so mList and mAdapterMgr stay null
        // for views built in code.
        inflate(mContext, getLayoutId(), this);
        mList = (RefreshRecyclerView) findViewById(R.id.list);
        // getItemAdapter is called here, inside super.onFinishInflate, so a subclass that stores
        // its adapter in that method has the field set before its own onFinishInflate continues.
        mAdapterMgr = new RecyclerViewManager(getItemAdapter(), getRecycleMode(), this::pullDown, this::loadMore);
    }
}
