/*
 * Starts both share callback activities and checks that WXEntryActivity creates its presenter. It
 * then asks PackageManager for each activity's info, which throws NameNotFoundException unless the
 * manifest declares that activity.
 */
package net.dravator.d0330.wxapi;

import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import net.dravator.d0330.WBShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void shareCallbacksAreDeclaredAndStart() throws Exception {
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertNotNull(wx.mPresenter);
        Robolectric.buildActivity(WBShareActivity.class).setup();
        // The getActivityInfo results are ignored; only the absence of an exception matters.
        PackageManager packages = wx.getPackageManager();
        packages.getActivityInfo(new ComponentName(wx, WXEntryActivity.class), 0);
        packages.getActivityInfo(new ComponentName(wx, WBShareActivity.class), 0);
    }
}
