/*
 * Runs the app's home screen: a bottom tab bar of footer sections plus a left drawer menu whose
 * items swap template views into one shared content container. onCreate resolves the theme color,
 * wires views in init, then creates, registers and starts a FooterPresenter. That presenter
 * reports back through the FooterWrapper.ViewModel callbacks: initFooter builds the tabs and
 * selects the first, handleLeftMenu fills the drawer list, and handleUpdateData drives the update
 * prompt and the APK hand-off. Drawer clicks post a delayed message to mHandler, which inflates
 * and starts the matching navigator template. mFooterData and mTabData are parallel lists indexed
 * by tab position.
 */
package com.ixsafen.dznews.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.view.ViewHelper;
import com.dravator.xinhuasdk.widget.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import com.ixsafen.dznews.DZApp;
import com.ixsafen.dznews.ExitAppEvent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.UITemplateMatcher;
import com.ixsafen.dznews.adapter.MenuListAdapter;
import com.ixsafen.dznews.model.FooterTabItem;
import com.ixsafen.dznews.template.Footer_Tab_Brilliant;
import com.ixsafen.dznews.template.Footer_Tab_Learn;
import com.ixsafen.dznews.template.Footer_Tab_LeftHome;
import com.ixsafen.dznews.template.Footer_Tab_Live;
import com.ixsafen.dznews.template.Footer_Tab_News;
import com.ixsafen.dznews.template.Footer_Tab_News_B;
import com.ixsafen.dznews.template.Footer_Tab_NineGrid;
import com.ixsafen.dznews.template.Footer_Tab_Yun;
import com.ixsafen.dznews.template.Navigator_Template_Editor;
import com.ixsafen.dznews.template.Navigator_Template_Link;
import com.ixsafen.dznews.template.Navigator_Template_List;
import com.ixsafen.dznews.template.Navigator_Template_List_A;
import com.ixsafen.dznews.template.Navigator_Template_List_B;
import com.ixsafen.dznews.template.Navigator_Template_List_Block;
import com.ixsafen.dznews.template.Navigator_Template_List_Block_More;
import com.ixsafen.dznews.template.Navigator_Template_List_Block_More_Open;
import com.ixsafen.dznews.template.Navigator_Template_List_Brilliant;
import com.ixsafen.dznews.template.Navigator_Template_List_C;
import com.ixsafen.dznews.template.Navigator_Template_List_Scroll;
import com.ixsafen.dznews.template.Navigator_Template_List_Video;
import com.ixsafen.dznews.template.Navigator_Template_List_Video_Double;
import com.ixsafen.dznews.template.Navigator_Template_List_WeiXin;
import com.ixsafen.dznews.template.Navigator_Template_Poke;
import com.ixsafen.dznews.template.Navigator_Template_WenZheng;
import com.ixsafen.dznews.view.VideoPlayerView;
import com.ixsafen.dznews.view.ViewContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.news.HomeTwoNavResult;
import mobile.xinhuamm.model.ui.FooterResult;
import mobile.xinhuamm.presenter.PresenterManager;
import mobile.xinhuamm.presenter.extra.ExtraPresenter;
import mobile.xinhuamm.presenter.extra.ExtraWrapper;
import mobile.xinhuamm.presenter.jiwei.HomeTwoPresenterWrapper;
import mobile.xinhuamm.presenter.news.HomePagePresenter;
import mobile.xinhuamm.presenter.news.NewsListPresenter;
import mobile.xinhuamm.presenter.news.NewsListWrapper;
import mobile.xinhuamm.presenter.ui.footer.FooterPresenter;
import mobile.xinhuamm.presenter.ui.footer.FooterWrapper;
import mobile.xinhuamm.uibase.control.SingleTabWidget;
import mobile.xinhuamm.uibase.control.titlebar.ImgBtnWithTxt;

public class HomeLeftActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener,
        FooterWrapper.ViewModel {

    /**
     * Bottom tab bar; tab taps reach selectTab through the listener set in init, and selectTab
     * also calls back into it to move the highlight.
     */
    private SingleTabWidget mFooterTabWidget;
    /**
     * Single host for whichever view is current: a footer tab view attached by selectTab or a
     * drawer template view attached by mHandler.
     */
    private ViewContainer mContent;
    /**
     * Assigned in onCreate after init, which does not read it; the handler and selectTab pass it
     * to the presenters they build.
     */
    private Context mContext;
    /**
     * Title bar background, resolved once in onCreate from appColor or the app_color resource.
     */
    private int homeColor;
    /**
     * Created only when the user taps a download button; handleUpdateData dismisses it once the
     * APK file arrives.
     */
    private ProgressDialog mProgressDialog;

    /**
     * One Tab per footer item, in the same order as mFooterData, so one index addresses both
     * lists; tab.tabView caches the inflated view after the first selection.
     */
    private List<SingleTabWidget.Tab> mTabData;
    /**
     * Raw footer entries from the last successful initFooter; selectTab reads the Template, title
     * source and start data from it.
     */
    private List<CarouselNews> mFooterData;
    private List<CarouselNews> mSubNavigationItemList = new ArrayList<CarouselNews>();
    /**
     * Created and started in onCreate; the update dialogs and the init error dialog call back into
     * it.
     */
    private FooterWrapper.Presenter mPresenter;

    /**
     * Shown only while the selected footer tab has template TIND004; every other tab hides it.
     */
    private View mTitleContainer;
    private TextView tvTitle;
    private ImgBtnWithTxt title_left_menu;
    private ImgBtnWithTxt rightSearch;
    private ImgBtnWithTxt rightMine;
    private ImgBtnWithTxt rightLocal;
    private DrawerLayout mDrawerLayout;
    private RecyclerView mRecyclerView;
    private MenuListAdapter mAdapter;
    /**
     * Starts at -1, meaning no drawer item yet; onItemClick compares the clicked position against
     * it, and it survives recreation through the saved instance state.
     */
    private int currentFragmentIndex = -1;
    /**
     * Text last written to the title bar by selectTab, either the global cache title for tab 0 or
     * the tab's own title.
     */
    String titleName = "";

    private static final String TAG = HomeLeftActivity.class.getName();

    /**
     * Order matters: init must build every view and mTabData before mPresenter.start(), because
     * the presenter's callbacks such as initFooter and handleLeftMenu write into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_left_home);
        setSwipeBackEnable(false);
        DZApp.getInstance().setHasOpenApp(true);
        // appColor comes from the base class; when it is empty the resource color is used,
        // otherwise it is parsed, so a value like "#3F51B5" becomes an int color, and a malformed
        // string makes Color.parseColor throw.
        if (TextUtils.isEmpty(appColor)) {
            homeColor = ContextCompat.getColor(this, R.color.app_color);
        } else {
            homeColor = Color.parseColor(appColor);
        }
        init();
        initData();
        this.mContext = this;
        mPresenter = new FooterPresenter(this, this, getLifeCycleNotify());
        // Registered under the FooterPresenter class name so the instance can be looked up through
        // PresenterManager.
        PresenterManager.getInstance().registerPresenter(FooterPresenter.class.getName(), mPresenter);
        // Starting the presenter begins the flow that later lands in initFooter and
        // handleLeftMenu.
        mPresenter.start();
    }


    /**
     * Only delegates to the base class; no request codes are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the title bar, footer tabs, content host, drawer menu list and the three title
     * buttons, and attaches their listeners; it only wires views and loads no data.
     */
    private void init() {
        mTitleContainer = findViewById(R.id.title_bar_lefthome_comtainer);
        mTitleContainer.setBackgroundColor(homeColor);
        tvTitle = (TextView) findViewById(R.id.tvTitleLeftMain);
        title_left_menu = (ImgBtnWithTxt) findViewById(R.id.title_left_menu);
        mFooterTabWidget = (SingleTabWidget) findViewById(R.id.home_bottom_tab);
        mFooterTabWidget.setLayout(R.layout.tab_item_layout);
        // A footer tab change is routed to selectTab, which attaches that tab's view and
        // configures the title bar and drawer.
        mFooterTabWidget.setOnTabChangedListener(new SingleTabWidget.OnTabChangedListener() {
            @Override
            public void onTabChanged(int tabIndex) {
                HomeLeftActivity.this.selectTab(tabIndex);
            }
        });
        mContent = (ViewContainer) findViewById(R.id.home_content);

        // Drawer menu list; item taps come back to onItemClick because this activity is the
        // adapter's listener.
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_home_template);
        mAdapter = new MenuListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.home_drawer);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int arg0) {

            }

            // Moves the main content in step with the drawer so the two slide together.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Shift the main content along with the sliding drawer
                View mainFrame = mDrawerLayout.getChildAt(0);

                // The offset is the drawer width times the slide fraction; for example, a 300 px
                // drawer at slideOffset 0.5 shifts child 0, the main content, by 150 px, and at
                // 1.0 by the full 300 px.
                ViewHelper.setTranslationX(mainFrame, drawerView.getMeasuredWidth() * slideOffset);
            }

            @Override
            public void onDrawerOpened(View arg0) {

            }

            @Override
            public void onDrawerClosed(View arg0) {

            }
        });
        // Created here rather than in initFooter so it exists before the presenter starts;
        // initFooter only clears and refills it.
        mTabData = new ArrayList<SingleTabWidget.Tab>();
        title_left_menu.setOnlyImage(R.mipmap.drawer_icon);
        title_left_menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the drawer only when it is closed, so repeated taps do nothing while it is
                // open.
                if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });
        rightLocal = (ImgBtnWithTxt) findViewById(R.id.title_right_local);
        rightMine = (ImgBtnWithTxt) findViewById(R.id.title_right_mine);
        rightSearch = (ImgBtnWithTxt) findViewById(R.id.title_right_search);

        // Each flag equal to 2 swaps the matching button to its icon image; any other value leaves
        // the button as the layout defines it, and the click listeners below are attached either
        // way.
        GlobalCache cache = DataManager.getInstance(this).getGlobalCache();
        if (cache.IsLocal == 2) {
            rightLocal.setOnlyImage(R.mipmap.local_icon);
        }
        if (cache.IsSearch == 2) {
            rightSearch.setOnlyImage(R.mipmap.home_search_icon);
        }
        if (cache.IsUser == 2) {
            rightMine.setOnlyImage(R.mipmap.home_mine_icon);
        }

        // The listener captures the cache object and reads the template field when the tap
        // happens, then hands it to UITemplateMatcher to choose the target screen.
        rightSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UITemplateMatcher.getInstance().handleSearchClick(HomeLeftActivity.this, cache.TemplateSearch);
            }
        });
        rightMine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UITemplateMatcher.getInstance().handleMineClick(HomeLeftActivity.this, cache.TemplateUser);
            }
        });
        rightLocal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UITemplateMatcher.getInstance().handleLocalClick(HomeLeftActivity.this, cache.TemplateLocal);
            }
        });
    }

    private void initData() {
    }

    /**
     * The back key is consumed when ExitAppEvent.exit() returns false; only when it returns true
     * does the default handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && !ExitAppEvent.exit()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // Builds and shows the navigator view for the menu item carried in the message
    private Handler mHandler = new Handler(new Handler.Callback() {

        // Returns true only for a message whose CarouselNews has a non-empty Template; then it
        // sets the title, asks UITemplateMatcher for the layout, inflates it, wires and starts the
        // inner view with id content, and attaches the whole inflated view.
        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = false;
            CarouselNews sourceItem = (CarouselNews) msg.obj;

            // A null item or an empty Template changes nothing on screen and reports the message
            // as unhandled.
            if (sourceItem != null && !TextUtils.isEmpty(sourceItem.Template)) {
                handled = true;
                String templateId = sourceItem.Template;
                tvTitle.setText(sourceItem.Title);
                int templateLayout = UITemplateMatcher.getInstance().getNavigatorTemplate(templateId);

                // Inflated without a parent, so the root's layout params are not applied here;
                // attachContentView places it.
                View childView = LayoutInflater.from(HomeLeftActivity.this).inflate(templateLayout, null);
                // Each case casts the view with id content to the class its layout must contain; a
                // layout that holds a different class there would throw ClassCastException.
                switch (templateLayout) {
                    case R.layout.template_navigator_editor_wrapper: {
                        Navigator_Template_Editor editor = (Navigator_Template_Editor) childView
                                .findViewById(R.id.content);
                        // Editor, WenZheng and Poke templates use ExtraPresenter; the list and
                        // video variants use NewsListPresenter, and the scroll list uses
                        // HomePagePresenter.
                        ExtraWrapper.Presenter presenter = new ExtraPresenter(HomeLeftActivity.this.mContext, editor);
                        editor.setPresenter(presenter);
                        editor.start(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_list_a_wrapper: {
                        Navigator_Template_List_A list_a = (Navigator_Template_List_A) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_a);
                        list_a.setPresenter(presenter);
                        list_a.start(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_list_b_wrapper: {

                        Navigator_Template_List_B list_b = (Navigator_Template_List_B) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_b);
                        list_b.setPresenter(presenter);
                        list_b.start(sourceItem, true);
                    }
                    break;

                    case R.layout.template_navigator_list_block_more_open_wrapper: {
                        Navigator_Template_List_Block_More_Open list_block_more_open = (Navigator_Template_List_Block_More_Open) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_block_more_open);
                        list_block_more_open.setPresenter(presenter);
                        list_block_more_open.start(sourceItem, true);

                    }
                    break;
                    case R.layout.template_navigator_list_block_more_wrapper: {
                        Navigator_Template_List_Block_More list_block_more = (Navigator_Template_List_Block_More) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_block_more);
                        list_block_more.setPresenter(presenter);
                        list_block_more.start(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_list_block_wrapper: {
                        Navigator_Template_List_Block list_block = (Navigator_Template_List_Block) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_block);
                        list_block.setPresenter(presenter);
                        list_block.start(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_list_brilliant_wrapper: {
                        Navigator_Template_List_Brilliant list_brilliant = (Navigator_Template_List_Brilliant) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_brilliant);
                        list_brilliant.setPresenter(presenter);
                        // Unlike the other list templates, the brilliant list is started with only
                        // the item's Id rather than the whole item.
                        list_brilliant.start(sourceItem.Id, true);
                    }
                    break;
                    case R.layout.template_navigator_list_c_wrapper: {
                        Navigator_Template_List_C list_c = (Navigator_Template_List_C) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_c);
                        list_c.setPresenter(presenter);
                        list_c.start(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_list_scroll_wrapper: {
                        Navigator_Template_List_Scroll list_scroll = (Navigator_Template_List_Scroll) childView
                                .findViewById(R.id.content);
                        // The scroll list uses HomePagePresenter with true and is started through
                        // startHome instead of start.
                        NewsListWrapper.Presenter presenter = new HomePagePresenter(HomeLeftActivity.this.mContext,
                                list_scroll, true);
                        list_scroll.setPresenter(presenter);
                        list_scroll.startHome(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_list_weixin_wrapper: {
                        Navigator_Template_List_WeiXin list_weiXin = (Navigator_Template_List_WeiXin) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_weiXin);
                        list_weiXin.setPresenter(presenter);
                        list_weiXin.start(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_list_wenzheng_wrapper: {

                        Navigator_Template_WenZheng wenZheng = (Navigator_Template_WenZheng) childView
                                .findViewById(R.id.content);
                        ExtraWrapper.Presenter presenter = new ExtraPresenter(HomeLeftActivity.this.mContext, wenZheng);
                        wenZheng.setPresenter(presenter);
                        wenZheng.start(sourceItem, true);
                    }
                    break;
                    // The plain list layout serves several templates: TCOL001 and TCOL800 swap in
                    // a HomePagePresenter and call startHome, while TCOL002 and TCOL503 call start
                    // with false.
                    case R.layout.template_navigator_list_wrapper: {
                        Navigator_Template_List list = (Navigator_Template_List) childView.findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext, list);
                        list.setPresenter(presenter);
                        // A template that maps to this layout but matches none of the four codes
                        // keeps its NewsListPresenter and is never started.
                        if (sourceItem.Template.equals("TCOL001") || sourceItem.Template.equals("TCOL800")) {
                            presenter = new HomePagePresenter(HomeLeftActivity.this.mContext, list, true);
                            list.setPresenter(presenter);
                            list.startHome(sourceItem);
                        } else if (sourceItem.Template.equals("TCOL002") || sourceItem.Template.equals("TCOL503")) {
                            list.start(sourceItem, false);
                        }
                    }
                    break;
                    case R.layout.template_navigator_live_wrapper: {
                        Navigator_Template_List_Video list_video = (Navigator_Template_List_Video) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_video);
                        list_video.setPresenter(presenter);
                        list_video.start(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_poke_wrapper: {
                        Navigator_Template_Poke list_poke = (Navigator_Template_Poke) childView
                                .findViewById(R.id.content);
                        ExtraWrapper.Presenter presenter = new ExtraPresenter(HomeLeftActivity.this.mContext, list_poke);
                        list_poke.setPresenter(presenter);
                        list_poke.start(sourceItem, true);
                    }
                    break;
                    case R.layout.template_navigator_video_double_wrapper: {
                        Navigator_Template_List_Video_Double list_video_double = (Navigator_Template_List_Video_Double) childView
                                .findViewById(R.id.content);
                        NewsListWrapper.Presenter presenter = new NewsListPresenter(HomeLeftActivity.this.mContext,
                                list_video_double);
                        list_video_double.setPresenter(presenter);
                        list_video_double.start(sourceItem, true);
                    }
                    break;
                    // The link template gets no presenter; it is handed only the item's LinkUrl.
                    case R.layout.template_navigator_link_wrapper: {
                        Navigator_Template_Link linkView = (Navigator_Template_Link) childView
                                .findViewById(R.id.content);
                        linkView.start(sourceItem.LinkUrl);
                    }
                    break;
                    // Layouts with no case, such as a not-supported placeholder, are still
                    // attached below, just without setup.
                    default:
                        break;

                }
                // Replaces the container's current content with the new view, whichever branch
                // ran.
                mContent.attachContentView(childView);
            }

            return handled;


        }
    });

    /**
     * Always closes the drawer first, then loads the tapped item only when its position differs
     * from currentFragmentIndex.
     */
    @Override
    public void onItemClick(int position, Object item) {
        mDrawerLayout.closeDrawer(Gravity.START);

        if (position != currentFragmentIndex) {
            CarouselNews sourceItem = (CarouselNews) mAdapter.getItemAtPosition(position);
            // Marks the row as selected in the menu before the content loads.
            mAdapter.setSelectIndex(position);
            Message msg = mHandler.obtainMessage();
            msg.obj = sourceItem;
            // what carries the position, but handleMessage reads only obj.
            msg.what = position;
            // The template view is built 150 ms later, after the drawer has started closing,
            // instead of on the click itself.
            mHandler.sendMessageDelayed(msg, 150);
        }

    }

    /**
     * Stores currentFragmentIndex under STATE_FRAGMENT_SHOW before the base class saves its own
     * state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_FRAGMENT_SHOW, currentFragmentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // If the key is absent, the current value, initially -1, is kept.
            currentFragmentIndex = savedInstanceState.getInt(STATE_FRAGMENT_SHOW, currentFragmentIndex);
        }
    }


    private static final String STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";

    /**
     * No-op because mPresenter is assigned directly in onCreate.
     */
    @Override
    public void setPresenter(FooterWrapper.Presenter presenter) {

    }

    @Override
    public void setPresenter(HomeTwoPresenterWrapper.Presenter presenter) {

    }

    /**
     * A null result or null Data is ignored; otherwise the drawer adapter receives the whole list,
     * with true as the first argument.
     */
    @Override
    public void handleLeftMenu(HomeTwoNavResult result) {
        if (result != null && result.Data != null) {
            mAdapter.addList(true, result.Data);
        }
    }

    /**
     * Footer visibility requests are ignored; initFooter makes the tab bar visible itself.
     */
    @Override
    public void showFooter() {

    }

    @Override
    public void hideFooter() {

    }

    /**
     * Error messages from the presenter are not shown anywhere.
     */
    @Override
    public void showErrorTips(String errorMessage) {

    }


    /**
     * Releases any playing video, attaches the view for tab index, sets the title and drawer lock,
     * starts the tab's content view according to its layout, and finally moves the tab bar
     * highlight.
     */
    @Override
    public void selectTab(int index) {
        // Stops playback before the content swaps, so a video from the previous view does not keep
        // playing.
        VideoPlayerView.releaseAllVideos();
        // An index at or beyond mTabData's size skips all view work but still reaches the
        // highlight call at the end; with no tabs built, selectTab(0) only does that.
        if (mTabData != null && index < mTabData.size()) {
            SingleTabWidget.Tab tab = mTabData.get(index);
            // The first selection inflates the layout by id and caches the view in tab.tabView;
            // later selections reattach that cached view, so its state carries over between
            // switches.
            if (tab.tabView == null) {
                tab.tabView = mContent.attachContentId(tab.viewLayoutResId);

            } else {
                tab.tabView = mContent.attachContentView(tab.tabView);
            }
            // Relies on mFooterData matching mTabData index for index, which holds because
            // initFooter adds exactly one tab per footer entry.
            if (!mFooterData.get(index).Template.equals("TIND004")) {
                mTitleContainer.setVisibility(View.GONE);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//手势不可用
            } else {
                mTitleContainer.setVisibility(View.VISIBLE);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);//手势可用
            }
            CarouselNews source = mFooterData.get(index);
            // Tab 0 shows the app-wide Title from the global cache; every other tab shows its own
            // footer title.
            if (index == 0) {
                titleName = DataManager.getInstance(this).getGlobalCache().Title;
            } else {
                titleName = tab.title;
            }
            tvTitle.setText(titleName);

            // The content view is started on every selection, not just the first, so reselecting a
            // cached tab runs its start or load call again with the current title.
            if (tab.viewLayoutResId == R.layout.template_live_rat_wrapper && mFooterData != null) {
                Footer_Tab_Live tab_live = (Footer_Tab_Live) tab.tabView.findViewById(R.id.tab_live);
                if (source != null && tab_live != null)
                    tab_live.start(source, titleName);
            } else if (tab.viewLayoutResId == R.layout.template_learn_wrapper) {
                Footer_Tab_Learn tab_learn = (Footer_Tab_Learn) tab.tabView.findViewById(R.id.content);
                if (source != null && tab_learn != null)
                    tab_learn.start(source, true, titleName);
            } else if (tab.viewLayoutResId == R.layout.template_brilliant_rat_wrapper) {
                Footer_Tab_Brilliant brilliant = (Footer_Tab_Brilliant) tab.tabView.findViewById(R.id.content);
                if (source != null && brilliant != null)
                    brilliant.loadData(source, titleName);
            } else if (tab.viewLayoutResId == R.layout.template_cloudcommunity_rat_wrapper) {
                Footer_Tab_Yun yun = (Footer_Tab_Yun) tab.tabView.findViewById(R.id.cloudcommunity);
                if (yun != null) {
                    yun.setTitle(titleName);
                }
            } else if (tab.viewLayoutResId == R.layout.template_news_rat_wrapper) {
                Footer_Tab_News news = (Footer_Tab_News) tab.tabView.findViewById(R.id.content);
                if (news != null) {
                    news.start(source, titleName);
                }
            } else if (tab.viewLayoutResId == R.layout.template_left_home_wrapper) {

                // The instanceof check also covers a missing view, since instanceof is false for
                // null; each selection builds a new NewsListPresenter for this tab.
                if (tab.tabView.findViewById(R.id.content) instanceof Footer_Tab_LeftHome) {
                    Footer_Tab_LeftHome leftHome = (Footer_Tab_LeftHome) tab.tabView.findViewById(R.id.content);
                    NewsListWrapper.Presenter presenter = new NewsListPresenter(mContext, leftHome);
                    leftHome.setPresenter(presenter);
                    leftHome.start(source, false, titleName);
                }
            } else if (tab.viewLayoutResId == R.layout.template_ninegrid_wrapper) {
                // NineGrid and News_B also receive the activity lifecycle notifier, after their
                // start call.
                Footer_Tab_NineGrid news = (Footer_Tab_NineGrid) tab.tabView.findViewById(R.id.content);
                if (news != null) {
                    news.start(source, titleName, false);
                    news.setActivityLifeCycle(getLifeCycleNotify());
                }
            } else if (tab.viewLayoutResId == R.layout.template_news_b_wrapper) {
                Footer_Tab_News_B news = (Footer_Tab_News_B) tab.tabView.findViewById(R.id.content);
                if (news != null) {
                    news.start(source, titleName);
                    news.setActivityLifeCycle(getLifeCycleNotify());
                }
            }
        }

        // Runs even when index was out of range, so the tab bar highlight can move without any
        // view change.
        if (mFooterTabWidget != null) {
            mFooterTabWidget.selectTab(index);
        }
    }

    /**
     * The exit request needs no UI work here; the error dialog in initFooter calls exitApp on the
     * presenter itself.
     */
    @Override
    public void handleExitApp() {

    }

    /**
     * Runs in two phases: with no file it shows an update prompt, and with a file it closes the
     * progress dialog and opens the APK.
     */
    @Override
    public void handleUpdateData(int strategy, String description, File apkfile) {
        if (apkfile == null) {
            // Strategy 1 shows nothing; 4 offers only a download button and cannot be dismissed; 2
            // offers download or cancel; any other value shows the message with no buttons.
            if (strategy == 1)
                return;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setMessage(description);
            builder.setTitle("更新提示");
            if (strategy == 4) {
                builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog cannot be cancelled, so it stays up until the file
                        // branch below dismisses it.
                        mProgressDialog = new ProgressDialog(HomeLeftActivity.this);
                        mProgressDialog.setMessage("正在下载中…");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        mPresenter.downloadAPK();
                    }
                });
                builder.setCancelable(false);
            } else if (strategy == 2) {
                builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mProgressDialog = new ProgressDialog(HomeLeftActivity.this);
                        mProgressDialog.setMessage("正在下载中…");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        mPresenter.downloadAPK();
                    }
                });
                // Strategy 2 allows dismissal by back press as well as by the cancel button.
                builder.setCancelable(true);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            builder.create().show();
        } else {
            // Expects mProgressDialog to exist, which is only true after the user tapped a
            // download button in this activity.
            mProgressDialog.dismiss();
            openFile(apkfile, this);
        }
    }

    /**
     * On error, shows a dialog whose confirm button asks the presenter to exit the app; otherwise
     * it rebuilds the tab bar from footer.Data and then always selects tab 0.
     */
    @Override
    public void initFooter(FooterResult footer, boolean error) {
        if (error) {
            new AlertDialog.Builder(this).setTitle(R.string.init_error_title).setMessage(R.string.init_error_tips)
                    .setPositiveButton(R.string.init_error_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.exitApp();
                        }
                    }
                    ).create().show();
        } else {
            if (footer != null && footer.Data != null) {
                mFooterData = footer.Data;
                // Clearing both the list and the widget first keeps a repeated call from
                // duplicating tabs.
                mTabData.clear();
                mFooterTabWidget.removeAllViewsInLayout();
                mFooterTabWidget.setVisibility(View.VISIBLE);
                for (CarouselNews source : footer.Data) {
                    // A footer template the matcher does not know still gets a tab, pointing at
                    // the not-supported placeholder layout with zero drawable and text ids.
                    FooterTabItem footItem = UITemplateMatcher.getInstance().getFooterItem(source.Template);
                    if (footItem != null) {
                        // The tab color is read from the global cache for each item rather than
                        // using homeColor.
                        String tabColor = DataManager.getInstance(this).getGlobalCache().AppColor;
                        SingleTabWidget.Tab tab = new SingleTabWidget.Tab(footItem.layoutResId, footItem.defaultTextResId,
                                footItem.selectedDrawableId, footItem.focusDrawableIconId,
                                footItem.normalTextColorId, tabColor, source.ImgUrl, source.ImgUrlAction);
                        footItem.setTitleText(source.Title);
                        tab.title = source.Title;
                        mTabData.add(tab);
                        mFooterTabWidget.addTab(tab);
                    } else {
                        String tabColor = DataManager.getInstance(this).getGlobalCache().AppColor;
                        SingleTabWidget.Tab tab = new SingleTabWidget.Tab(R.layout.template_navigator_notsupport_wrapper, 0,
                                0, 0, R.color.tab_text_normal, tabColor, source.ImgUrl, source.ImgUrlAction);
                        tab.title = source.Title;
                        mTabData.add(tab);
                        mFooterTabWidget.addTab(tab);
                    }
                }
            }
            // Runs even when footer or its Data is null; with no tabs built, selectTab skips all
            // view work.
            selectTab(0);
        }
    }

    @Override
    public void handleNavigatorResult(List<CarouselNews> sources) {

    }

    /**
     * Implements the ViewModel method under its spelling and simply finishes the activity.
     */
    @Override
    public void finnish() {
        finish();
    }

    /**
     * Asks the system to open the file with ACTION_VIEW and its MIME type; the new-task flag lets
     * it start from any Context, and any exception, such as no matching app, is logged and shown
     * as a toast.
     */
    public void openFile(File f, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = getMIMEType(f);
        intent.setDataAndType(Uri.fromFile(f), type);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the text after the last dot, lowercased, and asks MimeTypeMap for its type; for
     * "update.APK" the lookup key is "apk", and for a name with no dot, lastIndexOf gives -1, so
     * the whole name is used and the result is usually null.
     */
    public String getMIMEType(File f) {
        String fName = f.getName();
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(end);
    }


}
