/*
 * WeChat callback activity from the share library that also serves as the view model for a web
 * news detail presenter. onCreate builds that presenter with this activity as both context and
 * view. Only handleForwardNews does anything: it shows the response message in a short toast when
 * forwarding succeeded. The other result callbacks are empty.
 */
package net.dravator.d0330.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.news.SimpleNewsDetailResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailPresenter;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailWrapper;

public class WXEntryActivity extends WXCallbackActivity implements
        WebNewsDetailWrapper.ViewModel{

	WebNewsDetailWrapper.Presenter mPresenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built after the superclass setup; the presenter gets this activity both as its context
		// and as the view it reports to.
		mPresenter = new WebNewsDetailPresenter(this, this);
	}

	@Override
	public void showErrorTips(String errorMessage) {

	}

	@Override
	public void handleNewsDetailResult(SimpleNewsDetailResult simpleNewsDetailResult) {

	}

	@Override
	public void handlePraiseNews(long newsId, boolean isSuccessful) {

	}

	@Override
	public void handleCommentResult(BaseResponse baseResponse) {

	}

	@Override
	public void handleCollectResult(BaseResponse baseResponse) {

	}

	@Override
	public void handleHateNews(long newsId, boolean isSuccessful) {

	}

	@Override
	public void handleForwardNews(BaseResponse baseResponse) {
		// A null or unsuccessful response shows no toast.
		if(null != baseResponse){
			if (baseResponse.isSuccessful()) {
				Toast.makeText(this, baseResponse.Message, Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public void handleLoginUserDataResult(LoginUserDataResult loginUserDataResult) {

	}

	/**
	 * Discards its argument; mPresenter keeps the instance created in onCreate.
	 */
	@Override
	public void setPresenter(WebNewsDetailWrapper.Presenter presenter) {

	}

}
