package com.jalralia.rc.app.talentcard_fs.content;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.DeepLinkActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VlayoutActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.WelfareCenterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** Content (jobs A7, A11, A12): the in-app web page with its links and native bridge, deep and share links, floor pages. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    @Test
    public void webPageLoadsWithTheUserAndHandsItsLinksAndBridgeCallsToTheApp() throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String url = Backend.start().baseUrl() + "h5/share";
        ARouter.getInstance().build("/app/WebViewActivity").withString("url", url).navigation();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup().get();
        WebView web = first(page.getWindow().getDecorView(), WebView.class);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url + "?username=") && loaded.contains("&userId=") && loaded.endsWith("&terminalType=androidClient"));
        // a will:// link on the page goes through the deep-link screen to its target
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "will://app?clickType=01&clickTarget=allService"));
        Robolectric.buildActivity(DeepLinkActivity.class, started(DeepLinkActivity.class)).setup();
        started(AllServiceActivity.class);
        // the page's jsInterface.jumpActvity("floorView&<title>&<module>") opens that floor
        Method jump = page.jsBridge.getClass().getMethod("jumpActvity", String.class);
        jump.setAccessible(true);
        jump.invoke(page.jsBridge, "floorView&专属权益&talent_rights");
        Intent floor = started(VlayoutActivity.class);
        assertEquals("专属权益", floor.getStringExtra("title"));
        assertEquals("talent_rights", floor.getStringExtra("moduleName"));
    }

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
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("will://app?needLogin=01&clickType=01&clickTarget=welfare"))).setup().get();
        Intent login = started(LoginActivity.class);
        shadowOf(link).receiveResult(login, Activity.RESULT_CANCELED, null); // log-in given up: the main screen
        started(MainActivity.class);
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("will://app/share/goodsId=g1"))).setup();
        assertEquals("g1", started(GoodsInfoActivity.class).getStringExtra("data"));
    }

    private static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static <T> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
