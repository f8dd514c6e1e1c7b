/*
 * A presenter for a web news detail view that only registers itself with the view and fetches
 * nothing.
 */
package mobile.xinhuamm.presenter.news.detail;

import android.content.Context;

import mobile.xinhuamm.presenter.BasePresenter;

public class WebNewsDetailPresenter extends BasePresenter implements WebNewsDetailWrapper.Presenter {

    public WebNewsDetailPresenter(Context context, WebNewsDetailWrapper.ViewModel vm) {
        vm.setPresenter(this);
    }
}
