/*
 * Adds a footer to the HomeTwoPresenter behaviour. start runs the parent's start first, then
 * fetches footer data through the concurrency queue and passes it to the view. exitApp hands off
 * to the view's finnish.
 */
package mobile.xinhuamm.presenter.ui.footer;

import android.app.Activity;
import android.content.Context;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.presenter.jiwei.HomeTwoPresenter;

public class FooterPresenter extends HomeTwoPresenter implements FooterWrapper.Presenter {
    private final Context mContext;
    private final FooterWrapper.ViewModel mVM;

    public FooterPresenter(Context context, FooterWrapper.ViewModel vm, Activity lifeCycle) {
        super(context, vm);
        mContext = context;
        mVM = vm;
        vm.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        mConcurrenceQueue.fire(() -> DataManager.getInstance(mContext).getUIDataSource().getFooter(),
                ret -> mVM.initFooter(ret, ret == null || !ret.isSuccessful()));
    }

    @Override
    public void exitApp() {
        mVM.finnish();
    }
}
