/*
 * Robolectric tests of the column templates. They check each drawer column code against the API
 * its content comes from, the paging and reloading of the news list, and the WenZheng list's
 * paging, error and empty states, login gate and row opening. Data is seeded into server.store by
 * column id before the activity starts, and lists are driven with pullDown, loadMore and
 * scrolling.
 */
package com.ixsafen.dznews.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.ServerTest;
import com.ixsafen.dznews.activity.HomeLeftActivity;
import com.ixsafen.dznews.activity.LoginActivity;
import com.ixsafen.dznews.activity.SubmitPhotoActivity;
import com.ixsafen.dznews.activity.WebNewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import mobile.xinhuamm.model.CarouselNews;

public class NavigatorTemplateTest extends ServerTest {
    /**
     * Toast expected whenever a page brings no rows, including when the request fails.
     */
    private static final String NO_MORE = "没有更多数据了";

    /**
     * Presses at y 10 and releases 10 px above the bottom, a drag of the height minus 20 px, well
     * over the quarter height RefreshRecyclerView needs; in a 1000 px list, 980 > 250.
     */
    private static void pullDown(RecyclerView list) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 100, list.getHeight() - 10, 0));
    }

    /**
     * Scrolls first and then waits for a bound holder, since off-screen positions have none.
     */
    private static void tap(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void drawerColumnsShowTheirTemplates() throws Exception {
        // Column codes to cover; TCOL999 is expected to show the unsupported-column message.
        int[] codes = {1, 800, 2, 503, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 999};
        JsonArray menu = new JsonArray();
        // Column ids run from 1 to 20, and each of news, home and uploads gets one row per id
        // titled with the API and the code, e.g. id 2 gets home TCOL800.
        for (int i = 1; i <= codes.length; i++) {
            String code = String.format("TCOL%03d", codes[i - 1]);
            menu.add(JsonParser.parseString("{Id:" + i + ",Title:'" + code + "',Template:'" + code
                    + "',LinkUrl:'https://news.example.com/" + code + "'}"));
            for (String api : new String[]{"news", "home", "uploads"}) {
                server.store.getAsJsonObject(api).add("" + i, JsonParser.parseString("[{Title:'" + api + " " + code + "'}]"));
            }
        }
        server.store.add("leftmenu", menu);
        HomeLeftActivity activity = startHome();
        RecyclerView columns = find(activity, R.id.rv_home_template);
        DrawerLayout drawer = find(activity, R.id.home_drawer);
        ViewGroup content = find(activity, R.id.home_content);
        waitFor(() -> columns.getAdapter().getItemCount() == codes.length);
        for (int i = 0; i < codes.length; i++) {
            // The drawer is reopened for each column, since choosing a column closes it.
            find(activity, R.id.title_left_menu).performClick();
            waitFor(() -> drawerOpen(drawer));
            tap(columns, i);
            String code = String.format("TCOL%03d", codes[i]);
            // TCOL001, TCOL800 and TCOL010 read home, TCOL012 to TCOL014 read uploads, and the
            // rest read news; TCOL017 instead loads its LinkUrl into a WebView.
            String api = code.matches("TCOL(001|800|010)") ? "home" : code.matches("TCOL01[234]") ? "uploads" : "news";
            String shown = code.equals("TCOL999") ? "暂不支持此栏目" : api + " " + code;
            waitFor(() -> texts(content).contains(shown) || content.getChildAt(0) instanceof WebView);
            if (code.equals("TCOL017")) {
                assertEquals("https://news.example.com/TCOL017", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
            }
            waitFor(() -> !drawerOpen(drawer));
            assertEquals("\n  " + code, texts(find(activity, R.id.tvTitleLeftMain)));
            // The tapped row must be marked selected and the title bar must show its code.
            assertTrue(columns.findViewHolderForAdapterPosition(i).itemView.isSelected());
        }
    }

    @Test
    public void newsListPagesReloadsAndOpensRows() throws Exception {
        HomeLeftActivity activity = startHome();
        showTab(activity, 1);
        RecyclerView list = find(activity, R.id.list);
        // The first page brings 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 10000);
        list.scrollBy(0, -10000);
        pullDown(list);
        // The scroll to the end asked for page two; ten rows a page and twelve stored rows give
        // 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 10000);
        // Page three is empty, so the no-more toast shows and the count stays at 12.
        waitFor(() -> NO_MORE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        pullDown(list);
        // A pull at the top reloads from page one, bringing the list back to 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // With the server down, a failed load-more shows the same toast and keeps the rows.
        server.stop();
        ShadowToast.reset();
        list.scrollBy(0, 10000);
        waitFor(() -> NO_MORE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list.getAdapter().getItemCount());

        // The first row opens the detail screen; rebuilding that screen from the started intent
        // checks its title and loaded URL.
        tap(list, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebNewsDetailActivity detail = Robolectric.buildActivity(WebNewsDetailActivity.class, intent).setup().get();
        assertEquals("新闻 1", detail.getTitle());
        WebView page = (WebView) ((ViewGroup) find(detail, android.R.id.content)).getChildAt(0);
        assertEquals("https://news.example.com/111", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Opens drawer column 2 directly through onItemClick once the default four columns load, and
     * returns the WenZheng view it shows; that column has id 3, as the submit test's model Id
     * confirms.
     */
    private static Navigator_Template_WenZheng showWenZheng(HomeLeftActivity activity) throws Exception {
        RecyclerView columns = find(activity, R.id.rv_home_template);
        waitFor(() -> columns.getAdapter().getItemCount() == 4);
        activity.onItemClick(2, null);
        ViewGroup content = find(activity, R.id.home_content);
        waitFor(() -> content.getChildAt(0) instanceof Navigator_Template_WenZheng);
        return (Navigator_Template_WenZheng) content.getChildAt(0);
    }

    @Test
    public void wenZhengPagesAndReportsWhatItGets() throws Exception {
        // Twelve uploads under column id 3 give a full page of 10 and a second page of 2.
        JsonArray uploads = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            uploads.add(JsonParser.parseString("{Title:'upload " + i + "'}"));
        }
        JsonObject store = server.store.getAsJsonObject("uploads");
        store.add("3", uploads);
        Navigator_Template_WenZheng wenZheng = showWenZheng(startHome());
        RecyclerView list = wenZheng.findViewById(R.id.list);
        View noData = wenZheng.findViewById(R.id.ivNoDate);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        wenZheng.loadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        wenZheng.loadMore();
        waitFor(() -> NO_MORE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
        // The no-data image stays hidden while rows exist.
        assertFalse(noData.isShown());
        wenZheng.pullDown();
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // A Status entry is sent whole, so its Message reaches the user as a toast.
        store.add("3", JsonParser.parseString("{Status:500,Message:'服务繁忙'}"));
        wenZheng.pullDown();
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));

        // An empty list shows the no-data image along with the no-more toast.
        store.add("3", new JsonArray());
        wenZheng.pullDown();
        waitFor(() -> noData.isShown() && NO_MORE.equals(ShadowToast.getTextOfLatestToast()));

        server.stop();
        // The image is hidden by hand first, so the failed load must show it again.
        noData.setVisibility(View.GONE);
        wenZheng.pullDown();
        waitFor(noData::isShown);
    }

    /**
     * The add button sends a logged-out user to login; once the server returns a user, it opens
     * photo submission with the column model, whose id is 3.
     */
    @Test
    public void wenZhengAddsForTheLoggedInUserAndOpensRows() throws Exception {
        HomeLeftActivity activity = startHome();
        Navigator_Template_WenZheng wenZheng = showWenZheng(activity);
        View add = wenZheng.findViewById(R.id.template_navigator_list_wenzheng_add);
        assertTrue(add.isShown());
        add.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        server.store.add("user", JsonParser.parseString("{Id:1}"));
        Thread.sleep(600);
        add.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent submit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitPhotoActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(3, ((CarouselNews) submit.getSerializableExtra("model")).Id);

        Thread.sleep(600);
        tap(wenZheng.findViewById(R.id.list), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Tapping the first row starts the detail page with that row's title and link.
        assertEquals("小区路灯不亮", detail.getStringExtra("title"));
        assertEquals("https://news.example.com/wz/401", detail.getStringExtra("url"));
    }
}
