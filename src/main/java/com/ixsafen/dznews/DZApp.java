/*
 * Application subclass that publishes itself as a static instance for code without a Context at
 * hand; getInstance returns null until onCreate has run.
 */
package com.ixsafen.dznews;

import android.app.Application;

public class DZApp extends Application {
    private static DZApp sInstance;
    private boolean mHasOpenApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static DZApp getInstance() {
        return sInstance;
    }

    public void setHasOpenApp(boolean hasOpenApp) {
        mHasOpenApp = hasOpenApp;
    }
}
