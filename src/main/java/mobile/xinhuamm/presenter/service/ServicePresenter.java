/*
 * Delivers service data from the current LocalAppData in the global cache to the view model, once.
 * The constructor registers this presenter as an observer of that LocalAppData when one exists.
 * start reads cached service data directly, and update receives ModilarListResult notifications
 * from LocalAppData. Whichever path supplies data first hands it to the view, and mInit then
 * blocks any later data.
 */
package mobile.xinhuamm.presenter.service;

import android.content.Context;

import java.util.Observable;
import java.util.Observer;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.datamanager.LocalAppData;
import mobile.xinhuamm.model.app.ModilarListResult;
import mobile.xinhuamm.presenter.BasePresenter;

public class ServicePresenter extends BasePresenter implements ServiceWrapper.Presenter ,Observer{

	private Context mContext;

	private ServiceWrapper.ViewModel mVM;

	private Observable mObservable;

    /**
     * Set true after the first handleServiceData call; both start and update check it, so later or
     * repeated data is dropped.
     */
    private boolean mInit=false;

	public ServicePresenter(Context context, ServiceWrapper.ViewModel vm) {
		mContext = context;
		mVM = vm;
		vm.setPresenter(this);
		GlobalCache globalCache = DataManager.getInstance(mContext)
				.getGlobalCache();
		LocalAppData localAppData = globalCache.getCurrentLocalAppData();
		// With no app data at construction, no observer is registered and update never fires for
		// this presenter.
		if (null != localAppData)
			setObservable(localAppData);
	}

	private void setObservable(Observable observable) {
		mObservable = observable;
		mObservable.addObserver(this);
	}

	@Override
	public void start() {

		GlobalCache globalCache = DataManager.getInstance(mContext)
				.getGlobalCache();
		if (null != globalCache && null != globalCache.getCurrentLocalAppData()) {
			ModilarListResult result = globalCache.getCurrentLocalAppData()
					.getServiceData();
			// The first call with non-null cached data shows it; later calls, even with newer
			// data, do nothing.
			if (null != result && !mInit) {
				mVM.handleServiceData(result);
                mInit = true;
            }			
		}
       
	}
	@Override
	public void update(Observable observable, Object object) {
		// Notifications without an argument are ignored, so a bare notifyObservers() delivers
		// nothing.
		if (null == observable || null == object)
			return;
		if (observable instanceof LocalAppData
				&& object instanceof ModilarListResult) {
			ModilarListResult result = (ModilarListResult) object;
			if (null != result && !mInit) {
				mVM.handleServiceData(result);
                mInit = true;
            }			
		}
	}
	/**
	 * Detaches from the observable registered in the constructor; does nothing when none was
	 * registered.
	 */
	public void remove() {
		if (null != mObservable)
			mObservable.deleteObserver(this);
	}

	@Override
	public void getServiceData(long columnid) {

	}




}
