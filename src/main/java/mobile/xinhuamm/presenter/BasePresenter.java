/*
 * Base presenter that gives each instance its own ConcurrenceActionQueue and a callback type for
 * delivering one result.
 */
package mobile.xinhuamm.presenter;

import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;

public class BasePresenter {
    protected ConcurrenceActionQueue mConcurrenceQueue = new ConcurrenceActionQueue();

    public interface DefaultCallBack<T> {
        void onNextCallback(T t);
    }
}
