/*
 * Drives sharing from web pages inside the app's H5 container against the test server. openPage
 * clears the queue of started activities, asks H5NebulaHelper to start a page, and builds the
 * captured Intent into a live H5Activity. answersInto collects each reply a bridge plugin sends
 * into a list that the test polls. The first test sends the share event straight into the page and
 * picks the first platform on the dialog board. The second opens a page with share type 08 through
 * ActivityUtils' click handling, and uses the popup from its bar icon to reload the page. openPage
 * and answersInto are package-visible so other test classes can reuse them.
 */
package com.jalralia.rc.app.talentcard_fs;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper;
import com.jalralia.rc.app.talentcard_fs.app.h5.JsEvents;
import com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ShareWebItem;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Share from a web page: the page's showShareDialog reaches the app's common plugin, whose board offers the platforms; none is installed here, so the page is told it failed.
 * A page opened from a share-type 08 entry shares from the 分享 icon in its bar instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void backend() {
        // Runs once, before any test's Application exists, so the app sees the server's base URL.
        Backend.start();
    }

    /** Opens a page of the stand-in server in the app's H5 container, as the app's H5NebulaHelper does. */
    static H5Activity openPage(String path) throws Exception {
        // Points the router and preference statics at this test's Application before anything is
        // launched.
        Backend.awaitRouter();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // baseUrl already ends with a separator, as the other paths appended to it in these tests
        // show, so "h5/" follows it directly.
        H5NebulaHelper.INSTANCE.startApp(null, Backend.start().baseUrl() + "h5/" + path, null);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // setup() drives the activity through create, start and resume, so its page and plugins
        // exist before an event is sent.
        return Robolectric.buildActivity(H5Activity.class, next[0]).setup().get();
    }

    /** The page's side of one bridge call: keeps what the plugin answers. */
    static H5BridgeContext answersInto(List<JSONObject> answers) {
        // Both overloads append to the same list. The key-value form is wrapped in a one-key
        // JSONObject, so the tests read every answer the same way.
        return new H5BridgeContext() {
            @Override
            public boolean sendBridgeResult(JSONObject result) {
                return answers.add(result);
            }

            @Override
            public boolean sendBridgeResult(String key, String value) {
                JSONObject result = new JSONObject();
                result.put(key, value);
                return answers.add(result);
            }
        };
    }

    @Test
    public void sharingToWechatTellsThePageItFailed() throws Exception {
        H5Activity web = openPage("share");
        // A CopyOnWriteArrayList lets the plugin add answers while await reads the list.
        List<JSONObject> answers = new CopyOnWriteArrayList<>();
        JSONObject param = new JSONObject();
        param.put("url", Backend.start().baseUrl() + "h5/share");
        param.put("title", "人才服务");
        param.put("content", "分享给朋友");
        // The assertion requires sendEvent to report the share event as handled by the page.
        assertTrue(web.getPage().sendEvent(JsEvents.SHOW_SHARE_DIALOG, param, answersInto(answers)));
        // Idling runs the posted work that shows the board dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, board.getListView().getAdapter().getCount()); // 微信, 朋友圈, QQ
        // Item 0 is WeChat. It is not installed under Robolectric, so the plugin answers with
        // error code "1" and the message that WeChat is missing.
        shadowOf(board).clickOnItem(0);
        await(() -> !answers.isEmpty());
        assertEquals("1", answers.get(0).getString("errorCode"));
        assertEquals("没有安装微信应用", answers.get(0).getString("msg"));
    }

    @Test
    public void aShareType08PageSharesFromItsBarIconWhoseBoardAlsoReloadsThePage() throws Exception {
        // openPage is not used here because this page is opened through ActivityUtils, but the
        // same preparation is repeated first.
        Backend.awaitRouter();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String url = Backend.start().baseUrl() + "h5/share";
        ShareWebItem item = new ShareWebItem(); // as an activity summary's 08 entry hands it on
        item.setUrl(url);
        item.setShareUrl(url);
        item.setShareTitle("人才服务");
        item.setShareType("08");
        // The item carries share type 08, which is what puts the share icon in the page's bar, as
        // the assertions below check.
        ActivityUtils.INSTANCE.handleClick("00", "08", url, true, item);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next[0]).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.toolbar_right_text).getVisibility()); // no 刷新/分享 word: the icon stands for it
        View share = page.findViewById(R.id.toolbar_right_icon);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); // 微信好友, 朋友圈, 刷新
        assertTrue(board.isShowing());
        WebView web = SecurityJobsTest.find(page.getWindow().getDecorView(), WebView.class);
        // The reload count is read before the click, so the check below proves that exactly one
        // more reload happened.
        int reloads = shadowOf(web).getReloadInvocations();
        View refresh = board.getContentView().findViewById(R.id.refresh_window);
        // The board's items animate in, so the refresh view is polled until it becomes visible
        // before it is clicked.
        await(() -> refresh.getVisibility() == View.VISIBLE); // the board's words slide in
        refresh.performClick();
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }
}
