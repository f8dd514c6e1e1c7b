/*
 * Observable cache of service data, fetched from the network on the first request.
 */
package mobile.xinhuamm.datamanager;

import java.util.Observable;

import mobile.xinhuamm.model.app.ModilarListResult;
import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;

public class LocalAppData extends Observable {
    private final UIDataSource mDataSource;
    private ModilarListResult mServiceData;
    private boolean mRequested;

    LocalAppData(UIDataSource dataSource) {
        mDataSource = dataSource;
    }

    public ModilarListResult getServiceData() {
        // The flag is set before the fetch starts, so calls made while it runs start no second
        // fetch. The return value is the cached data, which is null until a fetch succeeds.
        if (!mRequested) {
            mRequested = true;
            new ConcurrenceActionQueue().fire(mDataSource::getServiceData, ret -> {
                mServiceData = ret;
                // A null result clears the flag so the next call retries. setChanged is required,
                // or notifyObservers delivers nothing; observers are notified on the main thread,
                // even for null.
                mRequested = ret != null;
                setChanged();
                notifyObservers(ret);
            });
        }
        return mServiceData;
    }
}
