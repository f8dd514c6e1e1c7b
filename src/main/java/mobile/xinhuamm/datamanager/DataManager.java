/*
 * Process-wide holder of the app configuration read from assets/app.json and of the network data
 * source built on it. Construction parses the JSON with Gson into GlobalCache, then creates
 * UIDataSource and LocalAppData and links LocalAppData back onto the cache.
 */
package mobile.xinhuamm.datamanager;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import mobile.xinhuamm.datamanager.app.IAppDataSource;

public class DataManager {
    private static DataManager sInstance;
    private final Context mContext;
    private final GlobalCache mGlobalCache;
    private final UIDataSource mDataSource;

    private DataManager(Context context) {
        mContext = context;
        try (Reader reader = new InputStreamReader(context.getAssets().open("app.json"), "UTF-8")) {
            mGlobalCache = new Gson().fromJson(reader, GlobalCache.class);
        } catch (IOException e) {
            // A missing or unreadable app.json is fatal, because the IOException is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        mDataSource = new UIDataSource(mGlobalCache);
        mGlobalCache.mLocalAppData = new LocalAppData(mDataSource);
    }

    public static synchronized DataManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is keyed by identity on the application context; a different one rebuilds
        // everything, including rereading app.json.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new DataManager(app);
        }
        return sInstance;
    }

    public GlobalCache getGlobalCache() {
        return mGlobalCache;
    }

    public UIDataSource getUIDataSource() {
        return mDataSource;
    }

    public IAppDataSource getAppDataSource() {
        // Returns the same object as getUIDataSource, seen through the narrower interface.
        return mDataSource;
    }
}
