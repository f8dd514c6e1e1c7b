/*
 * Robolectric tests of the home activity against the local content server, covering footer tabs
 * and their templates, a failed startup, the double back press, title-bar buttons, update prompts,
 * the APK download and the service tab. Each test shapes what the app loads through server.store
 * or cache, starts the activity with startHome and waits on the UI with waitFor.
 */
package com.ixsafen.dznews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

    /**
     * Ten footer tabs get templates TIND001 to TIND009 and, for the tenth (i % 10 == 0), TIND000.
     */
    @Test
    public void footerTabsShowTheirTemplates() throws Exception {
        JsonArray footer = new JsonArray();
        for (int i = 1; i <= 10; i++) {
            footer.add(JsonParser.parseString(String.format("{Id:11,Title:'tab%d',Template:'TIND%03d'}", i, i % 10)));
        }
        server.store.add("footer", footer);
        HomeLeftActivity activity = startHome();
        View content = find(activity, R.id.home_content);
        DrawerLayout drawer = find(activity, R.id.home_drawer);
        // Opening the last tab first waits until all ten tabs exist.
        showTab(activity, 9);
        View firstTab = null;
        for (int i = 0; i < 10; i++) {
            showTab(activity, i);
            // The first tab's title is expected to be the cached app title rather than tab1.
            String title = i == 0 ? cache.Title : "tab" + (i + 1);
            // Expected content by index: 9 (TIND000) shows the unsupported-column message, 8
            // (TIND009) the service modules, 6 (TIND007) the title only, 3 (TIND004) the news row
            // without a title, and the others the title followed by the news row.
            String shown = i == 9 ? "暂不支持此栏目" : i == 8 ? "服务\n  天气" : i == 6 ? title : i == 3 ? "新闻 1"
                    : title + "\n  新闻 1";
            waitFor(() -> texts(content).contains(shown));
            assertEquals("\n  " + title, texts(find(activity, R.id.tvTitleLeftMain)));
            // Only index 3 shows the left-home container and unlocks the start drawer; every other
            // tab keeps the drawer locked closed.
            assertEquals(i == 3, find(activity, R.id.title_bar_lefthome_comtainer).isShown());
            assertEquals(i == 3 ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    drawer.getDrawerLockMode(Gravity.START));
            // Keeps the view first shown for tab 1, so that returning to it can be checked for
            // reuse.
            firstTab = firstTab == null ? ((ViewGroup) content).getChildAt(0) : firstTab;
        }
        showTab(activity, 0);
        // Getting the same instance back means the tab's view is kept rather than rebuilt.
        assertSame(firstTab, ((ViewGroup) content).getChildAt(0));
    }

    @Test
    public void footerThatDoesNotLoadEndsTheActivity() throws Exception {
        // An entry holding Status is sent whole as the answer, so the footer load gets a Status
        // 500 body and startup fails.
        server.store.add("footer", JsonParser.parseString("{Status:500,Message:'busy'}"));
        HomeLeftActivity failed = startHome();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(failed.getString(R.string.init_error_tips), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(failed::isFinishing);

        // With the server down the request cannot connect, and a new dialog titled
        // init_error_title is expected.
        server.stop();
        startHome();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals(failed.getString(R.string.init_error_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void backKeyFinishesOnASecondPressWithinTwoSeconds() throws Exception {
        HomeLeftActivity activity = startHome();
        // The first press only shows the press-again toast.
        pressBack(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s, past the two-second window, makes the next press count as a first press
        // again.
        Thread.sleep(2100);
        pressBack(activity);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends both the down and the up event, so the key reaches the activity as a full press.
     */
    private static void pressBack(HomeLeftActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void titleBarButtonsShowWhereSetAndOpenTheirPages() {
        // With IsLocal set to 1, the local button is still expected to have no top icon; index 1
        // of getCompoundDrawables is the top drawable.
        cache.IsLocal = 1;
        HomeLeftActivity activity = startHome();
        assertNull(((TextView) find(activity, R.id.title_right_local)).getCompoundDrawables()[1]);
        // The search and mine buttons carry a top icon and open the server's page/search and
        // page/user through a url extra.
        int[] buttons = {R.id.title_right_search, R.id.title_right_mine};
        String[] pages = {"search", "user"};
        for (int i = 0; i < 2; i++) {
            TextView button = find(activity, buttons[i]);
            assertNotNull(button.getCompoundDrawables()[1]);
            button.performClick();
            assertEquals(server.url() + "page/" + pages[i], shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }
    }

    /**
     * Waits for a dialog other than previous and returns it; passing null accepts the first dialog
     * shown.
     */
    private static AlertDialog waitForPrompt(Object previous) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != previous);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The store's default version gives a cancelable prompt; UpdateType 4 makes the prompt forced
     * with no negative button, and UpdateType 1 shows no new prompt.
     */
    @Test
    public void updatePromptFollowsTheUpdateType() throws Exception {
        startHome();
        AlertDialog cancelable = waitForPrompt(null);
        assertTrue(shadowOf(cancelable).isCancelable());
        assertEquals("\n  修复已知问题", texts(cancelable.findViewById(android.R.id.message)));
        assertEquals("取消", cancelable.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

        JsonObject version = server.store.getAsJsonObject("version");
        version.addProperty("UpdateType", 4);
        // haveCheck is cleared before each restart, and the prompts asserted afterwards rely on
        // that.
        cache.haveCheck = false;
        startHome();
        AlertDialog forced = waitForPrompt(cancelable);
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals("下载", forced.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertFalse(forced.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());

        version.addProperty("UpdateType", 1);
        cache.haveCheck = false;
        startHome();
        waitFor(() -> cache.UpdateType == 1);
        waitFor(() -> true);
        // The forced prompt staying the latest dialog shows that UpdateType 1 raised none.
        assertSame(forced, ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadReplacesTheApkAndOpensIt() throws Exception {
        HomeLeftActivity activity = startHome();
        AlertDialog prompt = waitForPrompt(null);
        // Pre-writes an old file at the download target so the test can check that it gets
        // replaced.
        File apk = new File(FileUtils.getAppSDRoot(activity, true) + "/apk/2.0.1.apk");
        apk.getParentFile().mkdirs();
        Files.writeString(apk.toPath(), "old");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download is done once the latest dialog is a ProgressDialog that is no longer
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("APK", Files.readString(apk.toPath()));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(apk), open.getData());
        assertEquals("application/vnd.android.package-archive", open.getType());

        // checkActivities(true) makes Robolectric reject intents that no activity handles, so
        // openFile takes its no-handler path and shows the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.openFile(apk, activity);
        assertEquals("没有找到打开此类文件的程序", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Two starts in a row must each show the two modules once, under a title bar tinted with
     * cache.AppColor.
     */
    @Test
    public void serviceTabShowsEachModuleOnce() throws Exception {
        for (int start = 0; start < 2; start++) {
            HomeLeftActivity activity = startHome();
            showTab(activity, 3);
            ViewGroup modules = find(activity, R.id.service_content);
            waitFor(() -> modules.getChildCount() == 2);
            waitFor(() -> true);
            assertEquals("\n  天气\n  公交", texts(modules));
            TextView title = find(activity, R.id.home_title_bar);
            assertEquals("服务", title.getText());
            assertEquals(Color.parseColor(cache.AppColor), ((ColorDrawable) title.getBackground()).getColor());
            // Tapping the first module opens its link through a url extra.
            modules.getChildAt(0).performClick();
            assertEquals("https://news.example.com/weather", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }
    }
}
