/*
 * Base activity that reads the app color from the shared configuration before the framework
 * onCreate runs, so subclasses can rely on appColor once super.onCreate returns.
 */
package com.ixsafen.dznews.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import mobile.xinhuamm.datamanager.DataManager;

public class BaseActivity extends AppCompatActivity {
    protected String appColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appColor = DataManager.getInstance(this).getGlobalCache().AppColor;
        super.onCreate(savedInstanceState);
    }

    /**
     * Accepts the flag and keeps no state.
     */
    public void setSwipeBackEnable(boolean enable) {
    }

    public Activity getLifeCycleNotify() {
        return this;
    }
}
