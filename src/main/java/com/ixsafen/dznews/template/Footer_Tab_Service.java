/*
 * Shows a service tab: once inflated, it builds a colored title bar, asks a ServicePresenter for
 * service data, and adds one ServiceItemView per returned entry to a vertical container. The
 * presenter is created in the constructor with this view as its view model, and handleServiceData
 * is the callback that fills the container.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.view.ServiceItemView;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.app.ModilarListResult;
import mobile.xinhuamm.model.ui.ServiceResult;
import mobile.xinhuamm.presenter.service.ServicePresenter;
import mobile.xinhuamm.presenter.service.ServiceWrapper;
import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class Footer_Tab_Service extends RelativeLayout implements ServiceWrapper.ViewModel{
    private TitleBar mTitleBar;
    private Context mContext;
    private List<ServiceResult> list = new ArrayList<>();
    private LinearLayout linearLayout;
    private int homeColor;



    private ServiceWrapper.Presenter mPresenter;

    public Footer_Tab_Service(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPresenter = new ServicePresenter(mContext, this);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs init only after the XML children are attached, so the inflated layout and the
        // lookups below find their views.
        init();
    }
    private void init(){
        inflate(mContext, R.layout.activity_service,this);
        mTitleBar= (TitleBar) findViewById(R.id.home_title_bar);
        mTitleBar.setTitle("服务");
        // An empty cached AppColor falls back to the app_color resource. Otherwise the string is
        // parsed: "#FF0000" gives opaque red, and a malformed string makes Color.parseColor throw.
        String color =  DataManager.getInstance(getContext()).getGlobalCache().AppColor;
        if (TextUtils.isEmpty(color)) {
            homeColor = ContextCompat.getColor(mContext, R.color.app_color);
        } else {
            homeColor = Color.parseColor(color);
        }
        mTitleBar.setTitleBackgroundRes(homeColor);

        linearLayout = (LinearLayout)findViewById(R.id.service_content);
        // Started last because the data callback appends into linearLayout, which must be looked
        // up first.
        mPresenter.start();
    }
    @Override
    public void setPresenter(ServiceWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {
    }

    @Override
    public void handleServiceData(ModilarListResult ret) {

        if (ret.isSuccessful()) {
            // Each successful result appends its entries without clearing earlier ones, and an
            // unsuccessful result adds nothing.
            for (CarouselNews carouselNews :ret.Data.Modilars) {
                ServiceItemView serviceItemView = new ServiceItemView(mContext,carouselNews);
                linearLayout.addView(serviceItemView);
            }

        }
    }
}
