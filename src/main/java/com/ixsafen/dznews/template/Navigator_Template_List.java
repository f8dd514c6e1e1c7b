/*
 * Paged news list. start records the channel item and requests page 1, pull-down and load-more
 * request page 1 or the next page through the presenter, and handleNewsList merges each response
 * into the adapter. mRefresh carries the kind of the latest request over to handleNewsList.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.UITemplateMatcher;
import com.ixsafen.dznews.adapter.MenuListAdapter;

import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.news.NewsListResult;
import mobile.xinhuamm.presenter.news.NewsListWrapper;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class Navigator_Template_List extends Base_Template_View implements NewsListWrapper.ViewModel {
    private NewsListWrapper.Presenter mPresenter;
    private MenuListAdapter mAdapter;
    private CarouselNews mItem;
    /**
     * The last page that loaded. After a refresh it is 1; a loadMore then asks for page 2, and if
     * data comes back it becomes 2.
     */
    private int mPage = 1;
    private boolean mRefresh = true;

    public Navigator_Template_List(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_navigator_list;
    }

    @Override
    public MenuListAdapter getItemAdapter() {
        return mAdapter = new MenuListAdapter(mContext);
    }

    @Override
    protected RecyclerMode getRecycleMode() {
        return RecyclerMode.BOTH;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A click opens the item's LinkUrl titled with its Title; showComment false and showShare
        // true are fixed here.
        mAdapterMgr.setOnItemClickListener((holder, position) -> {
            CarouselNews item = mAdapter.getItem(position);
            UITemplateMatcher.getInstance().handleItemOnclick(mContext, item.Id, item.Template, item.LinkUrl,
                    item.Title, false, true, 0);
        }).into(mList, mContext);
    }

    @Override
    public void setPresenter(NewsListWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    public void start(CarouselNews carouselNews, boolean showFocus) {
        mItem = carouselNews;
        // mItem must be set before pullDown, which reads its Id.
        pullDown();
    }

    public void start(CarouselNews carouselNews, boolean showFocus, String title) {
        // The layout must contain a TitleBar with id title.
        TitleBar titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle(title);
        titleBar.setVisibility(VISIBLE);
        start(carouselNews, showFocus);
    }

    public void startHome(CarouselNews carouselNews) {
        start(carouselNews, true);
    }

    @Override
    protected void pullDown() {
        mRefresh = true;
        mPresenter.getNewsList(mItem.Id, 1);
    }

    @Override
    protected void loadMore() {
        mRefresh = false;
        mPresenter.getNewsList(mItem.Id, mPage + 1);
    }

    @Override
    public void handleNewsList(NewsListResult result) {
        if (result != null && result.isSuccessful() && result.Data != null && !result.Data.isEmpty()) {
            mAdapter.addList(mRefresh, result.Data);
            // mPage moves only on a non-empty success, so a failed or empty load-more leaves it
            // unchanged and the next attempt asks for the same page again.
            mPage = mRefresh ? 1 : mPage + 1;
        } else {
            Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_SHORT).show();
        }
        // Called on every response, so the refresh or load-more indicator always stops.
        mList.onRefreshCompleted();
    }
}
