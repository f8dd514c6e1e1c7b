/*
 * Presenter for upload lists and login data. It registers itself with its view model on
 * construction, then runs each data-source call on a worker thread and passes the result to the
 * view model on the main thread.
 */
package mobile.xinhuamm.presenter.extra;

import android.content.Context;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.UIDataSource;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.BasePresenter;

public class ExtraPresenter extends BasePresenter implements ExtraWrapper.Presenter {
    private final Context mContext;
    private final ExtraWrapper.ViewModel mVM;

    public ExtraPresenter(Context context, ExtraWrapper.ViewModel vm) {
        mContext = context;
        mVM = vm;
        vm.setPresenter(this);
    }

    private UIDataSource dataSource() {
        // Looked up on each call, so it follows any DataManager instance rebuilt after
        // construction.
        return DataManager.getInstance(mContext).getUIDataSource();
    }

    @Override
    public void getUploadContentList(long id, int page, int isMine, String template) {
        mConcurrenceQueue.fire(() -> dataSource().getUploadContentList(id, page, isMine, template),
                mVM::handleGetUploadContentList);
    }

    @Override
    public void getLoginUserData() {
        // A failed request becomes an empty LoginUserDataResult whose Status of 0 makes
        // isSuccessful false, so the view model never receives null here; upload-list results may
        // still be null.
        mConcurrenceQueue.fire(() -> dataSource().getLoginUserData(),
                ret -> mVM.handleLoginUserDataResult(ret != null ? ret : new LoginUserDataResult()));
    }
}
