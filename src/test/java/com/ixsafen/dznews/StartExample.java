package com.ixsafen.dznews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsafen.dznews.activity.HomeLeftActivity;

import org.junit.Test;

public class StartExample extends ServerTest {

    @Test
    public void showHomeScreen() throws Exception {
        HomeLeftActivity activity = startHome();
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.rv_home_template);
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.home_content);
        waitFor(() -> drawer.getAdapter().getItemCount() > 0 && texts(content).contains("\n  "));
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.tvTitleLeftMain)).getText());
        System.out.println("Footer tabs:" + texts((View) activity.findViewById(R.id.home_bottom_tab)));
        System.out.println("First tab:" + texts(content));
        System.out.println("Drawer columns:" + texts(drawer));
    }
}
