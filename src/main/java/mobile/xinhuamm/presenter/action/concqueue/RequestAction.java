/*
 * Unit of work for a Task: call produces the result, which fireEvents delivers to mCallBack on the
 * main thread.
 */
package mobile.xinhuamm.presenter.action.concqueue;

import mobile.xinhuamm.presenter.BasePresenter;

public abstract class RequestAction<T> {
    final BasePresenter.DefaultCallBack<T> mCallBack;

    public RequestAction(BasePresenter.DefaultCallBack<T> callBack) {
        mCallBack = callBack;
    }

    public abstract T call();
}
