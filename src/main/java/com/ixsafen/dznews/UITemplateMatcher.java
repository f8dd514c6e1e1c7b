/*
 * Maps server template codes to layout resources and opens pages in WebNewsDetailActivity. Codes
 * are compared against generated names such as TCOL005 or TIND001, whose numeric part indexes a
 * layout table. Every click handler ends in open, which starts the detail activity with a URL and
 * an optional title.
 */
package com.ixsafen.dznews;

import android.content.Context;
import android.content.Intent;

import com.ixsafen.dznews.activity.WebNewsDetailActivity;
import com.ixsafen.dznews.model.FooterTabItem;

import java.util.Arrays;

import mobile.xinhuamm.datamanager.DataManager;

public class UITemplateMatcher {
    /**
     * Eagerly created singleton; the class keeps no mutable state.
     */
    private static final UITemplateMatcher sInstance = new UITemplateMatcher();

    public static UITemplateMatcher getInstance() {
        return sInstance;
    }

    /**
     * Order matters: entry i answers code TCOL(3 + i), so these 15 layouts cover TCOL003 to
     * TCOL017.
     */
    private static final int[] NAVIGATOR_LAYOUTS = {R.layout.template_navigator_list_a_wrapper,
            R.layout.template_navigator_list_b_wrapper, R.layout.template_navigator_list_c_wrapper,
            R.layout.template_navigator_list_block_wrapper, R.layout.template_navigator_list_block_more_wrapper,
            R.layout.template_navigator_list_block_more_open_wrapper, R.layout.template_navigator_list_brilliant_wrapper,
            R.layout.template_navigator_list_scroll_wrapper, R.layout.template_navigator_list_weixin_wrapper,
            R.layout.template_navigator_list_wenzheng_wrapper, R.layout.template_navigator_poke_wrapper,
            R.layout.template_navigator_editor_wrapper, R.layout.template_navigator_live_wrapper,
            R.layout.template_navigator_video_double_wrapper, R.layout.template_navigator_link_wrapper};
    /**
     * Entry i answers TIND(1 + i), so these 9 layouts cover TIND001 to TIND009.
     */
    private static final int[] FOOTER_LAYOUTS = {R.layout.template_news_rat_wrapper, R.layout.template_news_b_wrapper,
            R.layout.template_live_rat_wrapper, R.layout.template_left_home_wrapper, R.layout.template_learn_wrapper,
            R.layout.template_brilliant_rat_wrapper, R.layout.template_cloudcommunity_rat_wrapper,
            R.layout.template_ninegrid_wrapper, R.layout.template_service_wrapper};

    /**
     * Builds each candidate as prefix plus a three-digit zero-padded number and compares it with
     * template. For TCOL005 with prefix TCOL and first 3, the match is at i = 2, so layouts[2] is
     * returned. The result 0 means no match, which works because Android resource ids are never 0;
     * a null template also yields 0.
     */
    private static int find(String template, String prefix, int first, int[] layouts) {
        for (int i = 0; i < layouts.length; i++) {
            if (String.format("%s%03d", prefix, first + i).equals(template)) {
                return layouts[i];
            }
        }
        return 0;
    }

    public int getNavigatorTemplate(String template) {
        // These codes lie outside the numbered table and share one generic list layout.
        if (Arrays.asList("TCOL001", "TCOL800", "TCOL002", "TCOL503").contains(template)) {
            return R.layout.template_navigator_list_wrapper;
        }
        int layout = find(template, "TCOL", 3, NAVIGATOR_LAYOUTS);
        // An unmatched code gets the not-supported layout rather than 0.
        return layout != 0 ? layout : R.layout.template_navigator_notsupport_wrapper;
    }

    public FooterTabItem getFooterItem(String template) {
        int layout = find(template, "TIND", 1, FOOTER_LAYOUTS);
        // Returns null for codes outside TIND001 to TIND009, so callers must check the result.
        return layout != 0 ? new FooterTabItem(layout) : null;
    }

    public void handleSearchClick(Context context, String template) {
        openPage(context, template);
    }

    public void handleMineClick(Context context, String template) {
        openPage(context, template);
    }

    public void handleLocalClick(Context context, String template) {
        openPage(context, template);
    }

    private void openPage(Context context, String template) {
        // The page URL is the configured ServerUrl followed by page/ and the template code, opened
        // with no title.
        open(context, DataManager.getInstance(context).getGlobalCache().ServerUrl + "page/" + template, null);
    }

    public void handleItemOnclick(Context context, long id, String template, String detailUrl, String title,
                                  boolean showComment, boolean showShare, int type) {
        // Of the arguments, only detailUrl and title reach the opened page.
        open(context, detailUrl, title);
    }

    private void open(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebNewsDetailActivity.class)
                .putExtra(WebNewsDetailActivity.EXTRA_URL, url).putExtra(WebNewsDetailActivity.EXTRA_TITLE, title));
    }
}
