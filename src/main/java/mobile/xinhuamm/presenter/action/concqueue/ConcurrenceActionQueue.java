/*
 * Runs blocking calls off the main thread and hands each result to a callback on the main thread.
 */
package mobile.xinhuamm.presenter.action.concqueue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import mobile.xinhuamm.presenter.BasePresenter;

public class ConcurrenceActionQueue {

    public static class Task<T> {
        private final List<RequestAction<T>> mActions = new ArrayList<>();

        public void addAction(RequestAction<T> action) {
            mActions.add(action);
        }
    }

    public <T> void fireEvents(Task<T> task) {
        for (RequestAction<T> action : task.mActions) {
            // Each action gets its own thread, so actions run in parallel and their callbacks may
            // arrive in any order.
            fire(action::call, action.mCallBack);
        }
    }

    public <T> void fire(Supplier<T> call, BasePresenter.DefaultCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        // One new thread per call. If call throws, nothing is posted and the callback never runs.
        new Thread(() -> {
            T ret = call.get();
            main.post(() -> callBack.onNextCallback(ret));
        }).start();
    }
}
