/*
 * Runnable example that starts the home screen and waits until the drawer list has rows and the
 * content shows text. It prints the title, the footer tabs and the first tab, then opens the
 * drawer and prints its columns.
 */
package com.ixsafen.dznews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsafen.dznews.activity.HomeLeftActivity;

import org.junit.Test;

public class StartExample extends ServerTest {

    @Test
    public void showHomeScreen() throws Exception {
        HomeLeftActivity activity = startHome();
        RecyclerView drawer = find(activity, R.id.rv_home_template);
        View content = find(activity, R.id.home_content);
        waitFor(() -> drawer.getAdapter().getItemCount() > 0 && texts(content).contains("\n  "));
        System.out.println("Title:" + texts(find(activity, R.id.tvTitleLeftMain)));
        System.out.println("Footer tabs:" + texts(find(activity, R.id.home_bottom_tab)));
        System.out.println("First tab:" + texts(content));
        // Clicks the menu button and waits until the drawer reports open before reading it.
        find(activity, R.id.title_left_menu).performClick();
        waitFor(() -> drawerOpen(find(activity, R.id.home_drawer)));
        System.out.println("Drawer columns:" + texts(drawer));
    }
}
