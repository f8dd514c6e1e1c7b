/*
 * Loads pages of a news list for a view. Each request runs the data source fetch on the inherited
 * concurrency queue and hands the result to the view's handleNewsList. The constructor registers
 * this presenter with the view.
 */
package mobile.xinhuamm.presenter.news;

import android.content.Context;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.presenter.BasePresenter;

public class NewsListPresenter extends BasePresenter implements NewsListWrapper.Presenter {
    private final Context mContext;
    private final NewsListWrapper.ViewModel mVM;
    /**
     * This is the list name sent with every request. Subclasses overwrite it in their constructor,
     * as the home page presenter does with "home".
     */
    protected String mApi = "news";

    public NewsListPresenter(Context context, NewsListWrapper.ViewModel vm) {
        mContext = context;
        mVM = vm;
        vm.setPresenter(this);
    }

    @Override
    public void getNewsList(long id, int page) {
        mConcurrenceQueue.fire(() -> DataManager.getInstance(mContext).getUIDataSource().getNewsList(mApi, id, page),
                mVM::handleNewsList);
    }
}
