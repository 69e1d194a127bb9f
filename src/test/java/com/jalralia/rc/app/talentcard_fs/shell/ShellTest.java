/*
 * Robolectric tests of the app shell against the test backend: launch and consent, the restart
 * check, the main screen's tabs, tiles, banner and search, and the district and talent-service
 * tabs. They also cover all services, news, the message centre, start-up ads, the update download,
 * and the rebinding of recycled rows. Most tests build MainActivity or reach a screen through a
 * click, then use the private helpers. tab clicks a bottom tab and returns its fragment's view,
 * find walks the view tree for an exact text, clickable climbs to the view that handles the click,
 * and next takes the next started intent, checks its class and builds that activity. Before each
 * test the home fragment's static instance is cleared, so each test builds its own.
 */
package com.jalralia.rc.app.talentcard_fs.shell;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhSupportHomeActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SupportHomeActivity;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.TemplateManager;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNewsItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Message;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ShareWebItem;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SplashActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WelcomeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.WelfareCenterActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm12022;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FmZiPingtai;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ZiXunFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ad.AdJobService;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.talentCenter.TalentServiceFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.DropdownMenuPopupwindow;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.PermissionConformDialog;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.MediaNewsAdapter;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.DeviceUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.yanzhenjie.permission.Permission;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import me.jessyan.armscomponent.commonres.model.entity.AppListBean;
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.model.entity.SplashData;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil;
import zlc.season.rxdownload4.manager.TaskManager;

/**
 * The app shell (jobs A1-A6, A8-A10, A13): launcher, consent, guide and the restart check, the main frame's tabs,
 * the home tab's server tiles and banner, the districts' pages, the talent-service tab, all services, news, messages,
 * start-up ads, H5 mini-apps.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Runs once for the class; the two adapter tests also call Backend.start for its base URL.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Waits for the router, then sets Fm12022's static field named instance to null by reflection,
     * so a later test's home tab is not the one an earlier test made.
     */
    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
        Field home = Fm12022.class.getDeclaredField("instance"); // the home tab is one a process; here one a test
        home.setAccessible(true);
        home.set(null, null);
    }

    @Test
    public void firstRunAsksConsentAndShowsTheGuideOnceThenTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent, as a launcher would send it, starts SplashActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        // On a first run the consent dialog is shown before any other screen starts.
        assertTrue(consent instanceof PermissionConformDialog && consent.isShowing());
        TextView policy = consent.findViewById(R.id.tv1);
        await(() -> policy.getText().toString().startsWith("欢迎使用本应用。\n")); // the server's POLICY_CONTENT
        consent.findViewById(R.id.tv_know).performClick();
        WelcomeActivity guide = next(WelcomeActivity.class);
        // The wait holds until the store reads versionCode as "1" before the guide is checked.
        await(() -> "1".equals(DaoUtil.INSTANCE.get("versionCode")));
        View enter = guide.findViewById(R.id.tv_enter); // the guide's enter button, shown once its last page is reached
        assertFalse(enter.isShown());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Moving the pager to index 3 shows the enter button.
        assertTrue(enter.isShown());
        enter.performClick();
        next(MainActivity.class);
        // the next start goes straight to the main screen, with the launch's extras
        Robolectric.buildActivity(SplashActivity.class, new Intent(launcher).putExtra("k", "v")).setup();
        // On the second start, with consent given and the guide seen, MainActivity starts directly
        // and the launch's extras arrive unchanged: "k" still maps to "v".
        assertEquals("v", next(MainActivity.class).getIntent().getStringExtra("k"));
    }

    @Test
    public void aChangedProcessBitnessAsksForARestartThatClearsTheAppsData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Consent is set as given, so the splash reaches its bitness check instead of the consent
        // dialog.
        QuinoxlessPrivacyUtil.setUserAgreedState(app, true); // agreed on an earlier run
        // lastBit is stored as the opposite of the current process, "32" on a 64-bit process and
        // "64" otherwise, so the splash sees a change.
        DaoUtil.INSTANCE.set("lastBit", DeviceUtils.is64BitProcess() ? "32" : "64");
        await(() -> DaoUtil.INSTANCE.get("lastBit") != null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertEquals("优粤佛山卡配置更新完成，需重启生效", ((TextView) restart.findViewById(R.id.tv_title)).getText().toString());
        // No screen starts while the restart dialog is up.
        assertNull(shadowOf(app).getNextStartedActivity());
        restart.findViewById(R.id.btn_confirm).performClick();
        // Confirming clears the app's user data, which the shadow ActivityManager records.
        assertTrue(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }

    @Test
    public void mainScreenTakesItsTabsFromTheServerAndAsksForLogInOnMine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.ctl_foot_main);
        // Tab 2's title comes from the server's menu, so the wait also covers the tabs being
        // rebuilt from it.
        await(() -> "人才服务".equals(tabs.getTitleView(2).getText().toString())); // index_menu android_cdl
        // The label's colour must differ from white, or it would not show on the white bar.
        assertNotEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tv_talent_center)).getCurrentTextColor()); // its word reads on the white bar
        ((View) tabs.getTitleView(4).getParent().getParent()).performClick();
        // Tab 4 without a log-in starts the log-in screen.
        next(LoginActivity.class);
    }

    @Test
    public void homeTabShowsTheServersTilesAndOpensTheirTargets() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The tiles come from the server's template, so the test waits for a known title before
        // clicking.
        await(() -> find(root, "人才福利") != null); // fm1_page android_index_2022
        clickable(find(root, "人才福利")).performClick();
        next(WelfareCenterActivity.class);
        clickable(find(root, "车主认证")).performClick(); // needs a log-in
        next(LoginActivity.class);
        View[] banner = new View[1]; // the first page of the banner's pager: 人才扶持政策
        // The banner's first page is its first child's first child. The one-element array lets the
        // lambda pass the found view out, and the wait holds until that page exists.
        await(() -> (banner[0] = ((ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0)) != null);
        banner[0].performClick();
        next(SupportHomeActivity.class);
    }

    @Test
    public void subPlatformTabSwitchesDistrictsAndShowsEachOnesJobs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the sub-platform tab.
        View page = tab(main, 1, FmZiPingtai.class);
        // the first visit asks for the location; the user declines it, and the default district shows
        main.getFragmentManager().findFragmentByTag("AndPermission").onRequestPermissionsResult(43,
                Permission.Group.LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TextView city = page.findViewById(R.id.tv_city);
        // The wait needs both the district name and one of its tiles, so that the district's
        // template has loaded, not only the title.
        await(() -> "禅城区".equals(city.getText().toString()) && find(page, "变更单位") != null); // android_index_2022_cc
        page.findViewById(R.id.ll_drop).performClick();
        // getInstance with the activity and page returns the popup the click opened.
        DropdownMenuPopupwindow menu = DropdownMenuPopupwindow.getInstance(main, page);
        assertTrue(menu.isShowing());
        View bar = page.findViewById(R.id.rl_title), list = menu.getContentView();
        int[] barAt = new int[2], listAt = new int[2];
        ShadowLooper.idleMainLooper(); // the popup's window lays out
        bar.getLocationOnScreen(barAt);
        list.getLocationOnScreen(listAt);
        // The list's top must equal the bar's bottom: for a bar at y 100 that is 50 tall, the list
        // starts at 150.
        assertEquals(barAt[1] + bar.getHeight(), listAt[1]); // the five districts hang from the top bar, on screen
        // Its bottom must stay within the window's height.
        assertTrue(listAt[1] + list.getHeight() <= main.getWindow().getDecorView().getHeight());
        // Choosing 南海 closes the menu and reloads the tab with that district's template.
        clickable(find(menu.getContentView(), "南海")).performClick();
        assertFalse(menu.isShowing());
        await(() -> "南海区".equals(city.getText().toString()) && find(page, "人才年审") != null); // android_index_2022_nh
        clickable(find(page, "扶持政策")).performClick();
        // That district's support tile opens its own support home.
        next(NhSupportHomeActivity.class);
    }

    @Test
    public void talentServiceTabShowsItsServicesAndOpensThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is the talent-service tab.
        View page = tab(main, 2, TalentServiceFragment.class);
        await(() -> find(page, "全部服务") != null); // get_template yzs_index
        ImageView picture = ((View) find(page, "全部服务").getParent()).findViewById(R.id.image);
        // The picture's height must equal its width times the drawable's intrinsic height over its
        // intrinsic width, within one pixel for integer division. For example, a view 1000 wide
        // showing a 500 by 250 picture must be 500 tall.
        await(() -> picture.getDrawable() instanceof BitmapDrawable && picture.getWidth() > 0 // the tile is as tall as its picture: no empty band
                && Math.abs(picture.getHeight() - picture.getWidth() * picture.getDrawable().getIntrinsicHeight() / picture.getDrawable().getIntrinsicWidth()) <= 1);
        int[] at = new int[2];
        page.findViewById(R.id.recyclerview).getLocationInWindow(at);
        assertTrue(at[1] >= QMUIStatusBarHelper.getStatusbarHeight(main)); // its tiles start below the transparent status bar, as the other tabs' spacers do
        clickable(find(page, "全部服务")).performClick();
        next(AllServiceActivity.class);
    }

    @Test
    public void startUpAdIsFetchedOnceTheHomeLoadsAndShownOnTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().getAdFragment()); // no ad stored yet: it gives way at once
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Loading the home schedules the ad job, and the wait holds until it is pending.
        await(() -> !jobs.getAllPendingJobs().isEmpty());
        assertEquals(AdJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        Robolectric.setupService(AdJobService.class).onStartJob(null); // as the system runs the job: splash_list
        // The job stores the server's splash list; the wait holds until at least one entry is
        // stored.
        await(() -> !DaoUtil.INSTANCE.getArrayObject(SplashData.class).isEmpty());
        // A second main screen now finds a stored ad and shows the ad fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ad = main.getAdFragment().requireView();
        await(() -> ad.findViewById(R.id.image).getVisibility() == View.VISIBLE); // the seeded ad's image, from the server
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tv_count).getVisibility()); // its skip countdown
        // Clicking the ad opens its target and removes the ad fragment.
        ad.findViewById(R.id.image).performClick();
        next(SupportHomeActivity.class);
        assertNull(main.getAdFragment());
    }

    @Test
    public void theServersNewerVersionDownloadsAndOpensInTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission and the right to request installs are granted, so neither the
        // download nor the install stops to ask.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Field downloads = TaskManager.class.getDeclaredField("managers"); // one a process, each keeping its file's folder; here one a test
        downloads.setAccessible(true);
        ((java.util.Map<?, ?>) downloads.get(null)).clear();
        Robolectric.buildActivity(MainActivity.class).setup(); // check_version
        Dialog[] update = new Dialog[1];
        await(() -> { // the offer, under the start's loading dialog
            // The update dialog is picked among all shown dialogs by its info view, because the
            // loading dialog may be the latest one.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_update_info) != null) update[0] = d;
            return update[0] != null;
        });
        TextView button = update[0].findViewById(R.id.btn_ok);
        button.performClick(); // 立即更新
        // The same button reads 安装应用 once the download is done.
        await(() -> "安装应用".equals(button.getText().toString()) && button.isShown());
        // Earlier intents are cleared, so the next one read is the installer's.
        shadowOf(app).clearNextStartedActivities();
        button.performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app.getPackageName() + ".provider", install.getData().getAuthority()); // the download, shared through the FileProvider
    }

    @Test
    public void homeSearchOpensTheH5MiniAppThatTheServersAppListNames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> DaoUtil.INSTANCE.getCache(AppListBean.class) != null); // TALENTCARD-MAIN:APPLIST, loaded by the start
        View search = main.findViewById(R.id.iv_search); // the home tab's search box, in its header above the list
        int[] searchAt = new int[2], listAt = new int[2];
        search.getLocationOnScreen(searchAt);
        main.findViewById(R.id.refreshLayout).getLocationOnScreen(listAt);
        // The search box's bottom must be at or above the list's top.
        assertTrue(searchAt[1] + search.getHeight() <= listAt[1]);
        search.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The app id and page both come from the stored app list.
        assertEquals("20000002", page.getStringExtra("appId"));
        assertEquals("/searchAll/searchAll.html", page.getStringExtra("url"));
    }

    @Test
    public void allServicesShowsEachCategorysServicesAndFindsThemByName() throws Exception {
        ActivityUtils.INSTANCE.handleClick("00", "01", "allService"); // the home tile's target
        AllServiceActivity all = next(AllServiceActivity.class);
        SlidingTabLayout tabs = all.findViewById(R.id.tabLayout);
        // Tab 1's title shows that the categories have loaded from the server.
        await(() -> tabs.getTitleView(1) != null && "生活服务".equals(tabs.getTitleView(1).getText().toString()));
        View root = all.getWindow().getDecorView();
        await(() -> find(root, "福利待遇") != null); // the first category's groups
        RecyclerView group = ((View) find(root, "福利待遇").getParent()).findViewById(R.id.recyclerview);
        // The first category's 福利待遇 group has two tiles.
        await(() -> group.getChildCount() == 2);
        ImageView tile = (ImageView) group.getChildAt(0); // shows its served image (seed/tiles/svc_t1.png), not the placeholder
        // A bitmap 200 pixels wide is taken as the served image rather than the placeholder.
        await(() -> tile.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) tile.getDrawable()).getBitmap().getWidth() == 200);
        tile.performClick();
        next(WelfareCenterActivity.class);
        TextView search = all.findViewById(R.id.et_search);
        RecyclerView results = all.findViewById(R.id.rv_result);
        // A matching word shows the results list; a word with no match hides it and shows the
        // no-result text.
        search.setText("充值");
        await(() -> results.getVisibility() == View.VISIBLE && results.getAdapter() != null);
        search.setText("无此服务");
        await(() -> all.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE && results.getVisibility() == View.GONE);
    }

    @Test
    public void newsTabListsACategorysArticlesAndOpensOneToShare() throws Exception {
        // The controller is kept so the screen can be ended at the close of the test.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View news = tab(main, 3, ZiXunFragment.class);
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "人才卡申领指南发布") != null); // fm2_types, then fm2_news of the first type
        ImageView third = clickable(find(root, "人才卡申领指南发布")).findViewById(R.id.iv3); // shows the last of its three served covers
        // A bitmap exactly as tall as the view means the cover was cropped to fit it.
        await(() -> third.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) third.getDrawable()).getBitmap().getHeight() == third.getHeight()); // cropped to it: the error picture is not
        View search = news.findViewById(R.id.iv_search); // in the tab's top bar, above the category pages
        int[] searchAt = new int[2], pagesAt = new int[2];
        search.getLocationOnScreen(searchAt);
        news.findViewById(R.id.viewpager).getLocationOnScreen(pagesAt);
        // The search icon must be shown and sit above the category pager.
        assertTrue(search.isShown() && searchAt[1] + search.getHeight() <= pagesAt[1]);
        clickable(find(root, "人才卡申领指南发布")).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is built into a WebViewActivity to read what it received: the article
        // as a ShareWebItem under data, and isShare set to true.
        ActivityController<WebViewActivity> shown = Robolectric.buildActivity(WebViewActivity.class, opened).setup();
        ShareWebItem article = (ShareWebItem) shown.get().getIntent().getSerializableExtra("data");
        assertEquals("<p>人才卡申领指南正文</p>", article.getHtml());
        assertTrue(shown.get().getIntent().getBooleanExtra("isShare", false));
        shown.pause().stop().destroy(); // the screens leave the event bus, as a user's back presses end them
        home.pause().stop().destroy();
    }

    @Test
    public void aThreeCoverRowShowingAnArticleOfOneCoverKeepsNoneOfTheLastArticlesPictures() throws Exception {
        // Two articles of cover style 01: the first with three comma-separated covers, the second
        // with one.
        String tiles = Backend.start().baseUrl() + "tiles/";
        List<MediaNewsItem> articles = new ArrayList<>();
        for (String cover : new String[] {tiles + "news_a1_1.png," + tiles + "news_a1_2.png," + tiles + "news_a1_3.png", tiles + "news_a2.png"}) {
            MediaNewsItem article = new MediaNewsItem();
            article.setCoverTypeSort("01");
            article.setCover(cover);
            articles.add(article);
        }
        MediaNewsAdapter adapter = new MediaNewsAdapter(new LinearLayoutHelper(), articles);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The holder is made with view type 126 and set as a plain activity's content, so it is
        // laid out and can load images.
        BaseHolder<MediaNewsItem> row = adapter.createViewHolder((ViewGroup) host.findViewById(android.R.id.content), 126);
        host.setContentView(row.itemView);
        adapter.bindViewHolder(row, 0);
        ImageView third = row.itemView.findViewById(R.id.iv3);
        // The third cover loads for the first article.
        await(() -> third.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) third.getDrawable()).getBitmap().getHeight() == third.getHeight());
        Drawable shown = third.getDrawable();
        adapter.bindViewHolder(row, 1); // the row, recycled, shows the next article
        // Rebinding to the one-cover article must replace the third image, so the first article's
        // bitmap does not remain.
        await(() -> third.getDrawable() != shown);
    }

    @Test
    public void aTemplateSectionBoundToANewRowFillsThatRow() throws Exception {
        List<CommonTemplate.MoudleListBean> modules = new ArrayList<>();
        // One module for each of five template styles, each holding a single tile with the same
        // served picture.
        for (String style : new String[] {TemplateManager.GRID_RADIUS_1X3, TemplateManager.ONEPIC_1X4, TemplateManager.PIC_1X2,
                TemplateManager.GRID_RADIUS_1X2, TemplateManager.SINGLE_PIC}) {
            CommonTemplate.MoudleListBean tile = new CommonTemplate.MoudleListBean();
            tile.setImgUrl(Backend.start().baseUrl() + "tiles/all_service.png");
            CommonTemplate.MoudleListBean module = new CommonTemplate.MoudleListBean();
            module.setStyleNo(style);
            module.setSubList(Collections.singletonList(tile));
            modules.add(module);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup parent = host.findViewById(android.R.id.content);
        // For every section the manager returns, a first holder is bound and then a second one, as
        // a row scrolled back in would be.
        for (DelegateAdapter.Adapter section : TemplateManager.INSTANCE.handleAdapter(new LinkedList<>(), modules)) {
            section.bindViewHolder(section.createViewHolder(parent, section.getItemViewType(0)), 0);
            RecyclerView.ViewHolder later = section.createViewHolder(parent, section.getItemViewType(0)); // scrolled back in on another row
            section.bindViewHolder(later, 0);
            ImageView picture = later.itemView.findViewById(R.id.iv1);
            RecyclerView list = later.itemView.findViewById(R.id.recyclerView);
            // Sections with an iv1 wait for a bitmap; those without one wait for their inner list
            // to get an adapter.
            await(() -> picture != null ? picture.getDrawable() instanceof BitmapDrawable : list.getAdapter() != null);
        }
    }

    @Test
    public void messageCentreListsTheUsersMessagesOpensTheirTargetsAndMarksThemRead() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Notifications are off, so the message centre shows its notice to turn them on.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        View list = messages();
        View open = list.findViewById(R.id.bt_open); // notifications off: the notice opens the app's settings, or closes
        open.performClick();
        // The open button starts the system's app-details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        list.findViewById(R.id.iv_close).performClick();
        // Closing the notice hides it.
        assertFalse(open.isShown());
        row(list, "认定申请已受理").findViewById(R.id.ll_detail_layout).performClick(); // its push action
        next(WelfareCenterActivity.class);
        View sent = row(list, "人才卡已寄出");
        // The unread mark is shown before the message is opened.
        assertEquals(View.VISIBLE, sent.findViewById(R.id.iv_isRead).getVisibility());
        sent.findViewById(R.id.ll_content_layout).performClick();
        await(() -> { // read_message, then the server's list has it read
            // Each poll builds a fresh message centre, so the list it reads is the server's
            // latest.
            View again = messages();
            return row(again, "人才卡已寄出").findViewById(R.id.iv_isRead).getVisibility() == View.GONE;
        });
    }

    @Test
    public void newsPagesKeepTheirCategoryWhenTheSystemRestoresTheMainScreen() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        tab(first.get(), 3, ZiXunFragment.class);
        await(() -> find(first.get().getWindow().getDecorView(), "人才卡申领指南发布") != null);
        Bundle saved = new Bundle();
        first.pause().stop().saveInstanceState(saved).destroy(); // the system ends the app in the background
        // Setting up with the saved bundle restores the fragments the first screen had.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup(saved); // and restores the screen
        await(() -> find(home.get().getWindow().getDecorView(), "人才卡申领指南发布") != null); // the news page asks for its category's news again
        home.pause().stop().destroy();
    }

    @Test
    public void aLaterMessagePageServedWithoutAListKeepsTheMessagesShown() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        View root = centre.getWindow().getDecorView();
        await(() -> find(root, "人才卡已寄出") != null);
        centre.showMessage(JSON.parseObject("{\"pageNo\":2,\"pageEnd\":true}", Message.class)); // page 2 with no result list
        // The page-2 reply without a list keeps the rows already shown.
        assertTrue(find(root, "人才卡已寄出").isShown());
    }

    /**
     * Builds a new message centre and waits until both seed messages are listed, then returns its
     * decor view for find.
     */
    private static View messages() throws Exception {
        View root = Robolectric.buildActivity(MsgCenterActivity.class).setup().get().getWindow().getDecorView();
        await(() -> find(root, "人才卡已寄出") != null && find(root, "认定申请已受理") != null); // message_list
        return root;
    }

    /**
     * A message's row is the direct parent of its title text.
     */
    private static View row(View list, String title) {
        return (View) find(list, title).getParent();
    }

    /**
     * Clicks the bottom tab at index through its title's grandparent, the view that takes the
     * tab's clicks. It returns the view of the first attached fragment of the given type, or
     * throws an AssertionError naming the type.
     */
    private static View tab(MainActivity main, int index, Class<? extends Fragment> type) {
        CommonTabLayout tabs = main.findViewById(R.id.ctl_foot_main);
        ((View) tabs.getTitleView(index).getParent().getParent()).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError(type.getName());
    }

    /**
     * Waits for a started intent and takes it off the queue. It then asserts the intent targets
     * the given class, and builds and sets up that activity with it.
     */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /**
     * Climbs from the view to the nearest of itself or its ancestors that has a click listener.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search, in child order, for the first TextView whose text equals the given one
     * exactly; returns null if none matches.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
