/*
 * Base class for Robolectric tests. Each test gets a fresh local content server loaded from the
 * JSON store file, and the app's global cache is pointed at that server. Static helpers wait on
 * the main looper, find views, open tabs and flatten visible text for assertions.
 */
package com.ixsafen.dznews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsafen.dznews.activity.HomeLeftActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ContentServer server;
    protected GlobalCache cache;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer("stubs/store.json");
        // ServerUrl is set to this server's address, whose port is picked anew for each server, so
        // it must be reset for every test.
        cache = DataManager.getInstance(RuntimeEnvironment.getApplication()).getGlobalCache();
        cache.ServerUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 250 times, each time sleeping 20 ms so background threads can progress and then
     * running 20 ms of main-looper work, about 5 s in all, before asserting the condition.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    public static boolean drawerOpen(DrawerLayout drawer) {
        // computeScroll advances the drawer's slide, so isDrawerOpen reflects how far it has
        // moved.
        drawer.computeScroll();
        return drawer.isDrawerOpen(Gravity.START);
    }

    protected static HomeLeftActivity startHome() {
        return Robolectric.buildActivity(HomeLeftActivity.class).setup().get();
    }

    /**
     * Unchecked cast: a wrong target type fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /**
     * Waits until the tab bar has more than index children before clicking.
     */
    public static void showTab(Activity activity, int index) throws InterruptedException {
        ViewGroup tabs = find(activity, R.id.home_bottom_tab);
        waitFor(() -> tabs.getChildCount() > index);
        tabs.getChildAt(index).performClick();
    }

    /**
     * Flattens visible text depth-first, each TextView adding a newline, two spaces and its text;
     * a hidden view gives nothing for itself and its children, and a plain non-group view gives
     * nothing either.
     */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView) {
            return "\n  " + ((TextView) view).getText();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
