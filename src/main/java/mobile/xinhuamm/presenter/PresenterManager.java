/*
 * Singleton map from name to presenter; registering a name again replaces the earlier presenter
 * for that name.
 */
package mobile.xinhuamm.presenter;

import java.util.HashMap;
import java.util.Map;

public class PresenterManager {
    private static final PresenterManager sInstance = new PresenterManager();
    private final Map<String, Object> mPresenters = new HashMap<>();

    public static PresenterManager getInstance() {
        return sInstance;
    }

    public void registerPresenter(String name, Object presenter) {
        mPresenters.put(name, presenter);
    }
}
