/*
 * Shows a paged, pull-to-refresh list of uploaded content for one channel, plus an add button that
 * leads to photo submission. start() stores the channel and fires the first page request once, and
 * pullDown and loadMore request page 1 or the next page. Before each request, the refresh flag
 * records whether the reply replaces or extends the list. The presenter answers through
 * handleGetUploadContentList, which fills the adapter, advances the page counter and toggles the
 * loading and empty-state views. Tapping add asks the presenter for the logged-in user, and
 * handleLoginUserDataResult opens either the submission screen or the login screen.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravator.xinhuasdk.widget.refresh_recyclerview.DividerItemDecoration;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.UITemplateMatcher;
import com.ixsafen.dznews.activity.LoginActivity;
import com.ixsafen.dznews.activity.SubmitPhotoActivity;
import com.ixsafen.dznews.adapter.WenZhengListAdapter;
import com.ixsafen.dznews.view.HomePageFooter;

import java.util.List;

import mobile.xinhuamm.common.util.AppColorUtils;
import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.extra.GetUploadContentListResult;
import mobile.xinhuamm.model.extra.GetUploadContentResult;
import mobile.xinhuamm.model.extra.UploadContentListItem;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.extra.ExtraPresenter;
import mobile.xinhuamm.presenter.extra.ExtraWrapper;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RefreshRecyclerViewAdapter;

public class Navigator_Template_WenZheng extends Base_Template_View implements ExtraWrapper.ViewModel {

    private ExtraWrapper.Presenter mPresenter;

    private WenZhengListAdapter mAdapter;

    private View flAdd;

    private TextView mStickyHeaderView;

    private TextView mStickyMoreView;

    private View mStickyContainer;

    private CarouselNews mCarouselNews;

    private ImageView imageView_add, imageView_circle;

    /**
     * Time of the last accepted tap, shared by the add button and the list items, so one 500 ms
     * window covers both.
     */
    private long lastClick = 0;
    private HomePageFooter mHomePageFooter;

    private int homeColor;
    private ImageView ivNoDate;
    private View loading;


    public Navigator_Template_WenZheng(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPresenter = new ExtraPresenter(context, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_navigator_list_wenzheng;
    }

    @Override
    public WenZhengListAdapter getItemAdapter() {
        // Keeps the created adapter in mAdapter, so item clicks and incoming pages use the same
        // instance that is handed back.
        return mAdapter = new WenZhengListAdapter(mContext);
    }

    @Override
    protected RecyclerMode getRecycleMode() {
        return RecyclerMode.BOTH;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void init() {
        loading = findViewById(R.id.loading);
        ivNoDate = (ImageView) findViewById(R.id.ivNoDate);
        ivNoDate.setVisibility(GONE);
        mStickyHeaderView = (TextView) findViewById(R.id.tv_sticky_header_view);
        mStickyContainer = findViewById(R.id.sticky_container);
        mStickyMoreView = (TextView) findViewById(R.id.tv_sticky_header_more);
        flAdd = findViewById(R.id.template_navigator_list_wenzheng_btn);
        imageView_add = (ImageView) findViewById(R.id.template_navigator_list_wenzheng_add);
        imageView_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap at 1000 ms sets lastClick to 1000, and another tap at 1300 ms is ignored
                // because 300 is not over 500.
                if (System.currentTimeMillis() - lastClick > 500) {
                    lastClick = System.currentTimeMillis();
                    // No screen opens here; the result arrives in handleLoginUserDataResult.
                    mPresenter.getLoginUserData();
                }
            }
        });
        imageView_circle = (ImageView) findViewById(R.id.template_navigator_list_wenzheng_circle);

        String color = DataManager.getInstance(mContext).getGlobalCache().AppColor;
        if (TextUtils.isEmpty(color)) {
            homeColor = ContextCompat.getColor(mContext, R.color.app_color);
        } else {
            homeColor = Color.parseColor(color);
        }
        AppColorUtils.setVectorColor(imageView_add, homeColor);
        // Tints the circle white at 0x99 alpha, roughly 60% opacity, whatever the app color is.
        AppColorUtils.setVectorColor(imageView_circle, Color.parseColor("#99ffffff"));
        mAdapterMgr.addItemDecoration(
                new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, mContext.getResources()
                        .getColor(R.color.wenzheng_item_divider), 14)).enableStickHeader(mStickyContainer, mStickyHeaderView, mStickyMoreView,
                false, null).setOnItemClickListener(new RefreshRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                if (System.currentTimeMillis() - lastClick > 500) {
                    lastClick = System.currentTimeMillis();
                    // Takes the adapter's item at the clicked position and routes the tap through
                    // UITemplateMatcher with that item's id, template, URL and title.
                    UploadContentListItem item = mAdapter.getItem(position);
                    UITemplateMatcher.getInstance().handleItemOnclick(mContext, item.Id, item.Template, item.DetailUrl, item.Title, false, true, 1);
                }
            }
        }).into(mList, mContext);
    }

    /**
     * Guards start() so the first page is requested only on its first call.
     */
    private boolean mIsInit = false;

    @Override
    protected void pullDown() {
        refresh = true;
        // Needs start() to have run first, because mCarouselNews is read here and is null before
        // that.
        mPresenter.getUploadContentList(mid, 1, mCarouselNews.IsMine, mCarouselNews.Template);
    }

    @Override
    protected void loadMore() {
        refresh = false;
        // Asks for the page after the last one that came back with items; mPage itself moves only
        // when that reply is handled.
        mPresenter.getUploadContentList(mid, mPage + 1, mCarouselNews.IsMine, mCarouselNews.Template);
    }

    @Override
    public void setPresenter(ExtraWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {
    }

    @Override
    public void handleUploadByBase(BaseResponse result) {
    }


    /**
     * Last page that returned items; a refresh reply resets it to 1 and each non-empty load-more
     * reply adds one.
     */
    private int mPage = 1;

    /**
     * Set before each request and read when the reply comes back: true replaces the list and
     * resets mPage, false appends.
     */
    private boolean refresh = true;

    @Override
    public void handleGetUploadContent(GetUploadContentResult ret) {

    }

    public void start(CarouselNews carouselNews, boolean showFocus) {
        mid = carouselNews.Id;
        mCarouselNews = carouselNews;
        // Later calls only update mid and mCarouselNews and send no request; with a null
        // presenter, init is still marked done.
        if (!mIsInit) {
            if (mPresenter != null) {
                mPresenter.getUploadContentList(mid, 1, mCarouselNews.IsMine, mCarouselNews.Template);
            }
            mIsInit = true;

        }
        // The add button is shown for a nonzero id, and this method never hides it again.
        if (mid != 0) {
            flAdd.setVisibility(VISIBLE);
        }
    }

    @Override
    public void handleGetUploadContentList(GetUploadContentListResult ret) {
        // Three outcomes follow: items present, a reply without Data whose Message is toasted, or
        // no reply at all. The empty image appears only on a refresh, so a failed load-more keeps
        // the existing list visible.
        ivNoDate.setVisibility(GONE);
        if (ret != null && ret.Data != null) {
            loading.setVisibility(GONE);
            List<UploadContentListItem> data = ret.Data;

            if (data.size() == 0) {
                if (refresh) {
                    ivNoDate.setVisibility(VISIBLE);
                }
                Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_LONG).show();
            } else {
                ivNoDate.setVisibility(GONE);
                // With mPage at 2, a load-more reply of 10 items appends them and sets mPage to 3,
                // while an empty reply toasts and leaves mPage at 2.
                mAdapter.addList(refresh, data);
                if (refresh) {
                    mPage = 1;
                } else {
                    mPage++;
                }
            }
        } else {
            if (ret != null) {
                loading.setVisibility(GONE);
                Toast.makeText(mContext, ret.Message, Toast.LENGTH_LONG).show();

            } else {
                // In this branch the loading view is left as it was, unlike in the two branches
                // above.
                if (refresh){
                    ivNoDate.setVisibility(VISIBLE);
                }

                Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_LONG).show();
            }
        }

        // Called on every outcome so the refresh or load-more indicator always stops.
        mList.onRefreshCompleted();
    }

    @Override
    public void handleLoginUserDataResult(LoginUserDataResult response) {

        // A successful reply with user data counts as logged in; anything else sends the user to
        // LoginActivity.
        if (response.isSuccessful() && response.Data != null) {
            Intent intent = new Intent();
            if (mCarouselNews != null) {
                Bundle bundle = new Bundle();
                // Passes the current channel under the "model" key; if start() never ran, the
                // activity opens with no extras.
                bundle.putSerializable("model", mCarouselNews);
                intent.putExtras(bundle);
            }

            intent.setClass(getContext(), SubmitPhotoActivity.class);
            mContext.startActivity(intent);
        } else {
            gotoLoginActivity();

        }
    }

    private void gotoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

}
