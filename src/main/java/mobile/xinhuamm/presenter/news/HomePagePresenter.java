/*
 * A news list presenter whose fetches pass "home" instead of "news" as the list name to the data
 * source.
 */
package mobile.xinhuamm.presenter.news;

import android.content.Context;

public class HomePagePresenter extends NewsListPresenter {

    public HomePagePresenter(Context context, NewsListWrapper.ViewModel vm, boolean isHome) {
        super(context, vm);
        mApi = "home";
    }
}
