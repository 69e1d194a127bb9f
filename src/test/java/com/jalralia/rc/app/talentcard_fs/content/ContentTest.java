/*
 * Robolectric tests for content: the in-app web page and its bridges, deep and share links, floor
 * pages, the main screen's dialogs, the message list, the my tab and the debug address switch,
 * against a local back end. main() builds the main screen and keeps its controller in a field, so
 * the @After method can destroy it. started waits for the next intent in the shadow application's
 * queue, removes it and asserts its screen class, so a test's started calls must follow the order
 * in which the screens start. Some tests log in first and others run with no user. withText and
 * first search a view tree depth first.
 */
package com.jalralia.rc.app.talentcard_fs.content;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.flyco.tablayout.CommonTabLayout;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Marquee;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MarqueeDouble;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.WebviewJavaScriptInterface;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.DeepLinkActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SplashActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VlayoutActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.WelfareCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.Permission;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.DebugUrlActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * Content (jobs A7, A11, A12): the in-app web page with its links and native bridge, deep and share links, floor pages;
 * the main frame's pop-ups (update, annual review, forced log-out), marking all messages read, the "my" tab's pages on
 * the back-end's host and the debug address switch.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Runs once before the first test of the class; the tests later read its base URL and port
     * from Backend.start() again.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** The main screen a test opens; closed after it, as it listens for the app's events (a device has one). */
    private ActivityController<MainActivity> main;

    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    /**
     * Destroys the main screen only when the test built one through main().
     */
    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * Keeps the controller, so this should run at most once a test, as only the last screen built
     * is destroyed.
     */
    private MainActivity main() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    @Test
    public void webPageLoadsWithTheUserAndHandsItsLinksAndBridgeCallsToTheApp() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String url = Backend.start().baseUrl() + "h5/share";
        ARouter.getInstance().build("/app/WebViewActivity").withString("url", url).navigation();
        // The web screen is built from the intent the router queued, so it gets the url extra.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup().get();
        WebView web = first(page.getWindow().getDecorView(), WebView.class);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must be the page's URL with the user appended, e.g.
        // "<url>?username=…&userId=…&terminalType=androidClient".
        assertTrue(loaded, loaded.startsWith(url + "?username=") && loaded.contains("&userId=") && loaded.endsWith("&terminalType=androidClient"));
        // its scripts get no reach into local files or, from them, to other origins
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs() || web.getSettings().getAllowUniversalAccessFromFileURLs());
        // a will:// link on the page goes through the deep-link screen to its target
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "will://app?clickType=01&clickTarget=allService"));
        // The deep-link screen is built from the queued intent and, for clickTarget=allService,
        // must then start the all-services page.
        Robolectric.buildActivity(DeepLinkActivity.class, started(DeepLinkActivity.class)).setup();
        started(AllServiceActivity.class);
        // the page's jsInterface.jumpActvity("floorView&<title>&<module>") opens that floor
        Method jump = page.jsBridge.getClass().getMethod("jumpActvity", String.class);
        jump.setAccessible(true);
        jump.invoke(page.jsBridge, "floorView&专属权益&talent_rights");
        Intent floor = started(VlayoutActivity.class);
        assertEquals("专属权益", floor.getStringExtra("title"));
        assertEquals("talent_rights", floor.getStringExtra("moduleName"));
        // a logged-in user's "identificationNh" opens the Nanhai check-info screen, from either bridge
        jump.invoke(page.jsBridge, "identificationNh");
        // Each bridge's call must start the check-info screen, one start each.
        started(CheckInfoActivity.class);
        new WebviewJavaScriptInterface(page).jumpActivity("identificationNh");
        started(CheckInfoActivity.class);
        // After either call the stored city preference reads "NA".
        assertEquals("NA", PreferenceUtils.getCognizanceOfCity());
    }

    /**
     * With no user logged in, a floor's first tile opens its target directly and the second one
     * asks for a log-in first.
     */
    @Test
    public void floorPageShowsTheNamedModulesTilesAndOpensTheirTargets() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VlayoutActivity.class)
                .putExtra("title", "专属权益").putExtra("moduleName", "talent_rights");
        VlayoutActivity floor = Robolectric.buildActivity(VlayoutActivity.class, intent).setup().get();
        RecyclerView modules = floor.findViewById(R.id.recyclerView);
        await(() -> modules.getChildCount() == 1 // new_home_index: one android_single_pic module of two tiles
                && ((RecyclerView) modules.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() == 2);
        RecyclerView tiles = modules.getChildAt(0).findViewById(R.id.recyclerView);
        tiles.getChildAt(0).performClick();
        started(WelfareCenterActivity.class);
        tiles.getChildAt(1).performClick(); // needs a log-in
        started(LoginActivity.class);
    }

    @Test
    public void deepLinksAskForLogInFirstAndShareLinksOpenTheirGoods() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("will://app?needLogin=01&clickType=01&clickTarget=welfare"));
        // another app's will:// link reaches the deep-link screen through the manifest
        assertEquals(DeepLinkActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // needLogin=01 with no session sends the user to log in before anything else.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        Intent login = started(LoginActivity.class);
        shadowOf(link).receiveResult(login, Activity.RESULT_CANCELED, null); // log-in given up: the main screen
        started(MainActivity.class);
        // A share path of the form goodsId=g1 opens the goods screen with g1 as its data extra.
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("will://app/share/goodsId=g1"))).setup();
        assertEquals("g1", started(GoodsInfoActivity.class).getStringExtra("data"));
        // a share link that needs a log-in opens its target once the user has logged in
        DeepLinkActivity shared = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("will://app/share/{\"needLogin\":\"01\",\"clickType\":\"01\",\"targetUrl\":\"welfare\"}"))).setup().get();
        Intent asked = started(LoginActivity.class);
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(shared).receiveResult(asked, Activity.RESULT_OK, null);
        // getNextStartedActivity removes each intent it returns, so the loop skips the main screen
        // and any other start until the welfare screen turns up.
        await(() -> { // the main screen, with the target on top
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && WelfareCenterActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aLinksShallowPageShowsItsWordsNotItsMarkup() throws Exception {
        // The link's markup must reach the web screen as plain words, for both forms of link: a
        // JSON target in the share path and a clickTarget query value.
        String page = "<p>人才卡<b>新年</b>活动</p>";
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "will://app/share/{\"needLogin\":\"00\",\"clickType\":\"03\",\"targetHtml\":\"" + page + "\"}"))).setup();
        // trim allows for whitespace around the words the conversion may leave.
        assertEquals("人才卡新年活动", started(WebViewActivity.class).getStringExtra("html").trim()); // on top of the main screen
        started(MainActivity.class);
        // Uri.Builder encodes the markup as the clickTarget query value, the second form of the
        // link.
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("will").authority("app")
                .appendQueryParameter("clickType", "03").appendQueryParameter("clickTarget", page).build())).setup();
        assertEquals("人才卡新年活动", started(WebViewActivity.class).getStringExtra("html").trim());
    }

    @Test
    public void aPageOfWordsStaysOpenWhenTheUserLogsInOverIt() throws Exception {
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "will://app/share/{\"needLogin\":\"00\",\"clickType\":\"03\",\"targetHtml\":\"<p>人才卡新年活动</p>\"}"))).setup();
        // The page of words is loaded as data with a base URL, not from an address.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup().get();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024"); // its log-in event reaches the page
        // After the log-in, the last data the web view loaded must still hold the words.
        assertTrue(shadowOf(first(page.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data.contains("人才卡新年活动"));
    }

    @Test
    public void mainScreenOffersTheServersNewerVersion() throws Exception {
        main();
        // The update dialog is found among the showing dialogs by its question text.
        Dialog update = shown("是否升级到1.1.0版本？"); // check_version: version 2 over the app's 1
        assertEquals("新增人才年审提醒，修复已知问题", ((TextView) update.findViewById(R.id.tv_update_info)).getText().toString());
        assertTrue(((View) update.findViewById(R.id.tv_update_info).getParent()).getBackground() != null); // its own panel on the dim
        // Closing the dialog must dismiss it, leaving it not showing.
        update.findViewById(R.id.iv_close).performClick(); // not a forced update
        assertFalse(update.isShowing());
    }

    @Test
    public void annualReviewReminderOpensTheDueCitysLevelPage() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main(); // the start's user refresh, then new_annual_check
        // The reminder's confirm button opens the level page of the city that is due, with the
        // user's level 5 in the URL.
        shown("您的佛山市人才资格即将到期，请及时完成资格审查").findViewById(R.id.btn_confirm).performClick(); // 资格审查
        assertEquals(Backend.start().baseUrl() + "h5/talent_card_fs?level=5", started(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void aSessionEndedElsewhereLogsOutWithTheMainScreensNotice() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        // the session ends on the server, as when the account logs out elsewhere
        new URL(Backend.start().baseUrl() + "api/new_logout?refreshToken=" + PreferenceUtils.getRefreshToken()).openStream().close();
        main(); // get_user_info answers 115
        Dialog notice = shown("您的账号在别处登录，您已被强制下线");
        // By the time the notice shows, the app has already logged the user out.
        assertFalse(PreferenceUtils.isLoggedIn());
        ((androidx.appcompat.app.AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 知道了
        await(() -> { // past the main screen the notice restarted: the log-in screen
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void markingAllMessagesReadLeavesNoUnreadDot() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        // The dot beside a title shows the message is unread.
        View list = messages();
        assertEquals(View.VISIBLE, dot(list, "人才卡已寄出"));
        list.findViewById(R.id.toolbar_right_text).performClick(); // 全部已读
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each poll builds a new message screen, because only a fresh load from the server shows
        // the read state.
        await(() -> { // read_message for all, then the server's list has both read, the action message too
            View again = messages();
            return dot(again, "人才卡已寄出") == View.GONE && dot(again, "认定申请已受理") == View.GONE;
        });
    }

    @Test
    public void myAppointmentsOpenOnTheBackEndsHost() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        MainActivity main = main();
        CommonTabLayout tabs = main.findViewById(R.id.ctl_foot_main);
        // Waits for the five tabs the server's menu gives.
        await(() -> tabs.getChildCount() == 5); // index_menu
        ((View) tabs.getTitleView(4).getParent().getParent()).performClick(); // 我的
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.rl_my_appointment).performClick();
        String page = started(H5Activity.class).getStringExtra("url");
        assertEquals(Backend.start().baseUrl() + "h5/rental/myBooking?from=mpaas", page);
        ((java.net.HttpURLConnection) new URL(page).openConnection()).getInputStream().close(); // the stand-in serves it
    }

    @Test
    public void theDebugScreensSavedAddressIsTheBackEndOfTheNextStart() throws Exception {
        // The saved address must point at the local back end, so that the reloaded configuration
        // can be checked against it.
        String address = "http://localhost:" + Backend.start().port() + "/";
        DebugUrlActivity debug = Robolectric.buildActivity(DebugUrlActivity.class).setup().get();
        ((EditText) debug.findViewById(R.id.et_url)).setText(address);
        // Kept to put back after the click, so later tests run with the process's usual manager.
        SecurityManager none = System.getSecurityManager();
        // Allows every permission but exit, which throws, so the screen's call to end the process
        // comes back here as a SecurityException.
        System.setSecurityManager(new SecurityManager() { // the screen ends the process to restart it: caught here
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            debug.findViewById(R.id.btn_relaunch).performClick(); // 保存并重启
            // Reached only if the click returned without trying to exit.
            fail("the screen did not restart the app");
        } catch (SecurityException exit) {
            // Before ending the process the screen starts the splash screen.
            started(SplashActivity.class);
        } finally {
            System.setSecurityManager(none);
        }
        // The address is saved to the key-value store before the exit, under debugUrl.
        await(() -> address.equals(DaoUtil.INSTANCE.get("debugUrl")));
        // the next start loads ApiConfiguration afresh
        ClassLoader app = ApiConfiguration.class.getClassLoader();
        // Loads ApiConfiguration and its nested classes (every name that starts with its name)
        // again from the same bytes in a new loader, so their static fields are set up afresh; all
        // other classes come from the app's loader.
        ClassLoader next = new ClassLoader(app) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith(ApiConfiguration.class.getName())) return super.loadClass(name, resolve);
                Class<?> loaded = findLoadedClass(name);
                // A class defined once in this loader is returned again, as defining the same name
                // twice would throw.
                if (loaded != null) return loaded;
                try (InputStream in = app.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] code = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
                    return defineClass(name, code, 0, code.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        // Class.forName with initialize true runs the nested class's static setup in the new
        // loader, so the field must now start with the saved address.
        assertEquals(address + "api/get_user_info",
                Class.forName(ApiConfiguration.Method.class.getName(), true, next).getField("GET_USER_INFO").get(null));
    }

    /** A pair of floor-page marquee entries is Serializable, so it goes into a bundle or stream with its entries. */
    @Test
    public void aMarqueePairSerializesWithItsEntries() throws Exception {
        // A marquee pair written to an object stream and read back must keep its first entry's
        // title.
        Marquee entry = new Marquee();
        entry.setTitle("人才政策解读");
        MarqueeDouble pair = new MarqueeDouble();
        pair.setMarquee1(entry);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(pair);
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("人才政策解读", ((MarqueeDouble) read).getMarquee1().getTitle());
    }

    /**
     * Builds a new message screen on each call and waits until both seeded messages show.
     */
    private static View messages() throws Exception {
        View root = Robolectric.buildActivity(MsgCenterActivity.class).setup().get().getWindow().getDecorView();
        await(() -> withText(root, "人才卡已寄出") != null && withText(root, "认定申请已受理") != null); // message_list
        return root;
    }

    /**
     * The read dot is looked up in the parent of the title's view, that is, in the same row.
     */
    private static int dot(View list, String title) {
        return ((View) withText(list, title).getParent()).findViewById(R.id.iv_isRead).getVisibility();
    }

    /** The showing dialog that holds this text. */
    private static Dialog shown(String text) throws Exception {
        // Of all the dialogs shown so far, keeps the last one that is still showing and holds the
        // text, waiting until one does.
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Exact, whole-text match, depth first; returns the first match or null.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Waits for the next queued start, removes it and fails unless it opens the given screen
     * class.
     */
    private static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Depth first and in child order, returns the first view of the type (the root itself
     * included) or null when there is none.
     */
    private static <T> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
