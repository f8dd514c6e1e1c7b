package com.ixsafen.dznews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.activity.HomeLeftActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import mobile.xinhuamm.common.util.FileUtils;

public class HomeLeftActivityTest extends ServerTest {

    @Test
    public void footerTabsShowTheirTemplates() throws Exception {
        cache.HasNewVer = 0;
        JsonArray footer = new JsonArray();
        for (int i = 1; i <= 10; i++) {
            footer.add(JsonParser.parseString(
                    String.format("{Id:11,Title:'tab%d',Template:'TIND%03d'}", i, i == 10 ? 999 : i)));
        }
        server.store.add("footer", footer);
        HomeLeftActivity activity = startHome();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.home_bottom_tab);
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.home_content);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.home_drawer);
        waitFor(() -> tabs.getChildCount() == 10);
        View firstTab = content.getChildAt(0);
        for (int i = 0; i < 10; i++) {
            tabs.getChildAt(i).performClick();
            String title = i == 0 ? cache.Title : "tab" + (i + 1);
            String shown = i == 9 ? "暂不支持此栏目" : i == 8 ? "服务\n  天气" : i == 6 ? title : i == 3 ? "新闻 1"
                    : title + "\n  新闻 1";
            waitFor(() -> texts(content).contains(shown));
            assertEquals(title, ((TextView) activity.findViewById(R.id.tvTitleLeftMain)).getText());
            assertEquals(i == 3, activity.findViewById(R.id.title_bar_lefthome_comtainer).isShown());
            assertEquals(i == 3 ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    drawer.getDrawerLockMode(Gravity.START));
            assertTrue(tabs.getChildAt(i).isSelected());
        }
        tabs.getChildAt(0).performClick();
        assertSame(firstTab, content.getChildAt(0));
    }

    @Test
    public void footerThatDoesNotLoadEndsTheActivity() throws Exception {
        server.store.add("footer", JsonParser.parseString("{Status:500,Message:'busy'}"));
        HomeLeftActivity failed = startHome();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(failed.getString(R.string.init_error_tips), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(failed::isFinishing);

        server.stop();
        HomeLeftActivity unreachable = startHome();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals(failed.getString(R.string.init_error_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void backKeyFinishesOnASecondPressWithinTwoSeconds() throws Exception {
        HomeLeftActivity activity = startHome();
        pressBack(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        pressBack(activity);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(HomeLeftActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void titleBarButtonsShowWhereSetAndOpenTheirPages() {
        cache.IsLocal = 1;
        HomeLeftActivity activity = startHome();
        assertNull(((ImageView) activity.findViewById(R.id.title_right_local)).getDrawable());
        int[] buttons = {R.id.title_right_search, R.id.title_right_mine};
        String[] pages = {"search", "user"};
        for (int i = 0; i < 2; i++) {
            ImageView button = (ImageView) activity.findViewById(buttons[i]);
            assertNotNull(button.getDrawable());
            button.performClick();
            assertEquals(server.url() + "page/" + pages[i], shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }
    }

    @Test
    public void updatePromptFollowsTheUpdateType() throws Exception {
        startHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog cancelable = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(cancelable).isCancelable());
        assertEquals("修复已知问题", ((TextView) cancelable.findViewById(android.R.id.message)).getText());
        assertEquals("取消", cancelable.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

        JsonObject version = server.store.getAsJsonObject("version");
        version.addProperty("UpdateType", 4);
        cache.haveCheck = false;
        startHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != cancelable);
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals("下载", forced.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        version.addProperty("UpdateType", 1);
        cache.haveCheck = false;
        startHome();
        waitFor(() -> cache.UpdateType == 1);
        waitFor(() -> true);
        assertSame(forced, ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadReplacesTheApkAndOpensIt() throws Exception {
        HomeLeftActivity activity = startHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        File apk = new File(FileUtils.getAppSDRoot(activity, true) + "/apk/2.0.1.apk");
        apk.getParentFile().mkdirs();
        Files.writeString(apk.toPath(), "old");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("APK", Files.readString(apk.toPath()));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(apk), open.getData());
        assertEquals("application/vnd.android.package-archive", open.getType());

        shadowOf(activity.getApplication()).checkActivities(true);
        activity.openFile(apk, activity);
        assertEquals("没有找到打开此类文件的程序", ShadowToast.getTextOfLatestToast());
    }
}
