/*
 * Robolectric tests that drive the app's benefit screens end to end against an HTTP backend that
 * Backend.start() brings up before any test runs. Before each test a user logs in, and the queue
 * of started activities is cleared, so that opened and next only see what the test itself
 * launches. Most tests reach their screen through service, which searches the all-services page
 * and taps the first tile found. They then tap through the flow with helpers that idle the main
 * looper, and assert on view texts, the latest dialog, the latest toast, or started intents. Two
 * tests replace a handler in the server's shared methods map and put it back in a finally block.
 */
package com.jalralia.rc.app.talentcard_fs.benefits;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.next;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static com.jalralia.rc.app.talentcard_fs.account.SecurityJobsTest.assertTitleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.AlgorithmUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCouponItem;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ActivitySummaryActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FullScreenWebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.TalentOffersActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.AllRightsActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.RightsDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.UserLevelActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.AddVehicleActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.HomeVehicleViolationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.ViolationListInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.MyQrHomeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.ReceiveQrHomeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.ShareFlowActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.TalentAndCompanyWelfareActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.WelfareCenterActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview.RedPacketActivity;
import com.jess.arms.base.BaseHolder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import stubserver.Fail;
import stubserver.StubServer;

/**
 * G6: activity summaries by type; G9: a WeChat mini-program tile; G13: the user's cars, their traffic violations and
 * the order that pays one; free data, red-packet rain, activity passes and coupons, the airport lounge, the VIP
 * secretary, the health page, the offers page, user level, its rights and daily sign-in; against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobsTest {

    /**
     * Runs once for the class, so every test and helper that later calls Backend.start() for the
     * base URL or the handler map works against the backend started here.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // The login screen is built only after Backend.awaitRouter returns.
        Backend.awaitRouter();
        // Each test starts logged in as the same account, except the free-data test, which logs in
        // again as another account.
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        // Logging in launches screens of its own; dropping them here keeps next and opened from
        // returning a login-flow activity instead of the one the test opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void addsACarAndOrdersTheViolationThatCanBeHandledOnLine() throws Exception {
        // Goes straight to the vehicle list through the same click handler a home tile uses,
        // instead of going through the all-services search.
        ActivityUtils.INSTANCE.handleClick("01", "01", "vehicleviolation"); // the home tile's target
        HomeVehicleViolationActivity home = next(HomeVehicleViolationActivity.class);
        assertTitleBar(home, "车辆列表");
        // The bindable count starts at three, and the later wait expects two once one car is
        // saved.
        await(() -> "您还可以绑定的车辆数为3辆".equals(text(home, R.id.tv_trafficCount)));
        tap(home.findViewById(R.id.btn_traffic_trafficlist_add));
        AddVehicleActivity add = next(AddVehicleActivity.class);
        tap(add.findViewById(R.id.tv_traffic_addvehicle_selectcarnum));
        // The plate's province prefix is picked from a dialog list before the rest of the plate
        // number is typed.
        pickInDialog("粤");
        type(add, R.id.et_traffic_addvehicle_selectcarnum, "E12345");
        type(add, R.id.et_traffic_addvehicle_enginenum, "080489");
        type(add, R.id.et_traffic_addvehicle_bodynum, "068450");
        type(add, R.id.et_traffic_phone_no, "13800138000");
        tap(add.findViewById(R.id.btn_traffic_addvehicle_save));
        // Waits for the add screen to close after saving, so that the home list is checked only
        // after the save round trip.
        await(add::isFinishing);
        RecyclerView cars = home.findViewById(R.id.rv_traffic);
        // Both the row count and the counter text must change, so a list refresh that left the
        // counter stale would still fail here.
        await(() -> cars.getChildCount() == 1 && "您还可以绑定的车辆数为2辆".equals(text(home, R.id.tv_trafficCount)));
        tap(cars.getChildAt(0));
        ViolationListInfoActivity violations = next(ViolationListInfoActivity.class);
        RecyclerView list = violations.findViewById(R.id.rv_traffic_query);
        // The car's violation list is expected to hold exactly two rows.
        await(() -> list.getChildCount() == 2);
        assertEquals("2", text(violations, R.id.tv_traffic_count));
        assertEquals("¥ 300", text(violations, R.id.tv_traffic_money));
        // The first violation's checkbox is hidden, so the only row that can be selected for
        // on-line handling is the second.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cb_illegal_qx).getVisibility()); // points: at a traffic office only
        tap(list.getChildAt(1).findViewById(R.id.cb_illegal_qx));
        // Ticking the second row alone changes the footer to one item of 110 yuan with no points
        // deducted.
        assertEquals("合计：1笔，共110元，扣0分", text(violations, R.id.tv_total));
        tap(violations.findViewById(R.id.tv_handle));
        await(violations::isFinishing);
        // getNextStartedActivity consumes the queued intent without building the order screen; the
        // test only checks its target class and the order number extra.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra(PayOrderActivity.Companion.getOrderNoKey()).startsWith("V"));
    }

    @Test
    public void vehicleTypeListLetsGoOfTheClosedScreenThatPickedFromIt() throws Exception {
        ActivityController<AddVehicleActivity> first = Robolectric.buildActivity(AddVehicleActivity.class).setup();
        tap(first.get().findViewById(R.id.tv_vehicle_type));
        // The type picker is a popup window, so its option is found through the latest popup's
        // content view, not through a dialog.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_type_2));
        assertEquals("大型车", text(first.get(), R.id.tv_vehicle_type));
        // Only a weak reference to the destroyed screen is kept, and the controller variable is
        // nulled next, so the test itself holds nothing that would keep that screen alive.
        WeakReference<AddVehicleActivity> closed = new WeakReference<>(first.pause().stop().destroy().get());
        first = null;
        // A second add screen uses the same type picker; if the picker still held the first
        // screen, that screen could not be collected.
        AddVehicleActivity next = Robolectric.buildActivity(AddVehicleActivity.class).setup().get();
        tap(next.findViewById(R.id.tv_vehicle_type));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_type_1));
        assertEquals("小型车", text(next, R.id.tv_vehicle_type));
        // Up to 20 rounds of System.gc with a 50 ms sleep each, about one second in all, and the
        // loop stops as soon as the reference clears.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    @Test
    public void activitySummariesListTheActivitiesOfEachShownTypeAndOpenOne() throws Exception {
        ActivitySummaryActivity summary = service("活动汇总", ActivitySummaryActivity.class);
        assertTitleBar(summary, "活动");
        SlidingTabLayout tabs = summary.findViewById(R.id.menu);
        // Waits for a third tab title, so the tab strip has finished filling from the loaded
        // types.
        await(() -> tabs.getTitleView(2) != null && "福利活动".equals(tabs.getTitleView(2).getText().toString())); // 全部 and the two shown types
        ViewPager pages = summary.findViewById(R.id.viewpager);
        // A ViewPager can keep several pages attached, so list looks through every child page for
        // a list with that row count that also shows that text.
        await(() -> list(pages, 2, "青年人才交流沙龙") != null); // 全部: the shown activities of every type
        tabs.setCurrentTab(2);
        // After switching to the third tab, the matching list has one row, the welfare-centre
        // activity.
        await(() -> list(pages, 1, "人才福利中心") != null); // 福利活动 alone
        tap(list(pages, 1, "人才福利中心").getChildAt(0));
        next(WelfareCenterActivity.class);
    }

    @Test
    public void miniProgramTileHandsItsLaunchToWechat() throws Exception {
        // The package is installed with the signature constant read from the WeChat SDK class
        // itself, so the SDK's own signature comparison passes without copying the value here.
        PackageInfo wechat = new PackageInfo(); // WeChat installed, signed as its SDK checks
        wechat.packageName = "com.tencent.mm";
        // Reflection with setAccessible is needed because the SDK keeps this constant in a
        // non-public field.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // A one-slot array lets the anonymous cursor hand the captured query arguments back to the
        // test method.
        String[][] asked = new String[1][]; // what the SDK asks WeChat's provider: app id, mini-program id, path, type, extData
        // Registers the cursor for the provider URI the SDK queries to launch a mini-program, so
        // that query lands in setQuery below instead of reaching a real app.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram"),
                new BaseCursor() {
                    @Override
                    public void setQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                        asked[0] = selectionArgs;
                    }

                    @Override
                    public void close() {
                    }
                });
        // A null type makes service only tap the tile, since this tile opens no screen of the app
        // to wait for.
        service("微信小程序", null);
        // Only the first four query arguments are compared; the fifth, the extra data, is not
        // checked.
        assertEquals(Arrays.asList("YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/index/index", "0"), Arrays.asList(asked[0]).subList(0, 4));
    }

    @Test
    public void freeDataOfTheMembersLevelGoesOnceAMonthToAChinaMobileNumber() throws Exception {
        // Logging in again switches to a different account for this test; the second clear drops
        // the screens that this login started.
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138002", "Talent2024"); // a level-3 member
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WebViewActivity page = service("免费流量", WebViewActivity.class);
        // Calls the page's bridge method directly, as the page's script would.
        bridge(page, "jumpActvity", "freeFlow"); // the page's 领取 button
        // The confirm text joins two lines with a newline, and find matches a TextView's whole
        // text exactly, so the newline must be part of the expected string.
        await(() -> dialogShows("充值300M流量到手机号码\n13800138002？"));
        tapInDialog("不，我想分享赠送给好友");
        ShareFlowActivity gift = opened(ShareFlowActivity.class);
        assertEquals("300M", text(gift, R.id.tv_flow_num));
        type(gift, R.id.et_phone, "18600000000"); // China Unicom
        tap(gift.findViewById(R.id.btn_share));
        // The first number is refused with a toast and the share screen stays open, so the same
        // field can be retyped and sent again.
        await(() -> "人才卡流量礼包暂时仅支持移动号码领取".equals(ShadowToast.getTextOfLatestToast()));
        type(gift, R.id.et_phone, "13900000000");
        tap(gift.findViewById(R.id.btn_share));
        await(() -> "流量领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Claiming a second time in the same month now shows a plain confirm dialog, and the toast
        // after it names the number the data went to.
        bridge(page, "jumpActvity", "freeFlow"); // this month's data is gone: the own number gets none
        await(() -> dialogShows("确定领取"));
        tapInDialog("确定领取");
        await(() -> "本月流量已赠送至13900000000".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void redPacketRainPaysTheOpenedPacketsShareOfTheRoundIntoTheWallet() throws Exception {
        RedPacketActivity rain = service("红包雨", RedPacketActivity.class);
        await(() -> "点中红包即得现金，存入钱包".equals(text(rain, R.id.tv_title))); // the running round
        Dialog[] ready = new Dialog[1]; // the loading dialog may show over it for a moment
        // The latest dialog can be the loading one, so every shown dialog is scanned for the one
        // that holds the ready layout, and the wait also requires that layout to be on screen.
        await(() -> { for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.layout_red_ready) != null) ready[0] = d; return ready[0] != null && ready[0].findViewById(R.id.layout_red_ready).isShown(); });
        tap(ready[0].findViewById(R.id.btn_next_show)); // joins the round
        await(() -> rain.findViewById(R.id.layout_redpacket).isShown());
        // Advances the main looper's clock by one second so that the packets' scheduled start runs
        // before any taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the rain starts falling
        tapAPacket(rain.findViewById(R.id.redpacketview));
        // The amount dialog matches only the exact text, here the round's 500.00 yuan split across
        // 100 packets.
        await(() -> dialogShows("5.00元")); // 500.00 yuan shared by 100 packets
    }

    @Test
    public void activityPassIssuesTheTalentATicketCodeForItsCoupon() throws Exception {
        MyQrHomeActivity pass = service("沙龙通行证", MyQrHomeActivity.class);
        RecyclerView coupons = pass.findViewById(R.id.recyclerView);
        await(() -> coupons.getChildCount() == 2);
        assertEquals("青年人才交流沙龙", text(pass, R.id.public_toolbar_title));
        ImageView[] picture = new ImageView[1]; // the banner shows the activity's picture (seed/activities.json annexList)
        // The lambda stores the found ImageView in an array slot, since it cannot assign a local
        // variable; the wait ends only once that image holds a decoded bitmap.
        await(() -> (picture[0] = find(pass.findViewById(R.id.banner), ImageView.class)) != null && picture[0].getDrawable() instanceof BitmapDrawable);
        View wash = coupons.getChildAt(0);
        assertEquals("人才洗车券", ((TextView) wash.findViewById(R.id.tv_title)).getText().toString());
        // The count reads received over allowed, so "(0/2)" means none of two received yet.
        assertEquals("(0/2)", ((TextView) wash.findViewById(R.id.tv_count)).getText().toString());
        tap(wash.findViewById(R.id.btn));
        // Waiting on the latest dialog alone is not enough, because the loading dialog is also
        // latest for a while; the QR text view marks the code dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_qr_code) != null); // the code, not the loading dialog
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_qr_code)).getText().toString();
        // The code is passed as the assertion message, so a failure prints the value that did not
        // match.
        assertTrue(code, code.matches("WC2026\\d+"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void activityPassRowReusedForAUsableCouponCanBePressedAgain() throws Exception {
        MyQrHomeActivity pass = service("沙龙通行证", MyQrHomeActivity.class);
        RecyclerView coupons = pass.findViewById(R.id.recyclerView);
        await(() -> coupons.getChildCount() == 2);
        // Takes the first row's real holder so it can be bound with other data and then rebound,
        // as recycling would do.
        BaseHolder<QrCouponItem> row = (BaseHolder<QrCouponItem>) coupons.getChildViewHolder(coupons.getChildAt(0)); // 人才洗车券, 0/2
        MyQrHomeActivity.CarServiceAdapter adapter = (MyQrHomeActivity.CarServiceAdapter) coupons.getAdapter();
        QrCouponItem usedUp = new QrCouponItem();
        usedUp.setUsedCount(2);
        usedUp.setUserReceiveCount(2);
        // Binding a used-up coupon first leaves the button in its used-up state before the row is
        // rebound to a usable coupon.
        adapter.bindData(row, 1, usedUp); // the row showed a used-up coupon before it was recycled
        // Rebinding position 0 must restore the button's enabled state and background, not only
        // its text.
        adapter.onBindViewHolder(row, 0);
        assertTrue(row.itemView.findViewById(R.id.btn).isEnabled());
        // getCurrent picks the drawable that the background's current state selects, and its
        // colour must equal the normal button colour.
        assertEquals(pass.getResources().getColor(R.color.public_colorBtnBackground), ((android.graphics.drawable.ColorDrawable) row.itemView.findViewById(R.id.btn).getBackground().getCurrent()).getColor());
    }

    @Test
    public void activityCouponIsReceivedOnceATalent() throws Exception {
        ReceiveQrHomeActivity activity = service("新春领券", ReceiveQrHomeActivity.class);
        RecyclerView items = activity.findViewById(R.id.recyclerView);
        await(() -> items.getChildCount() == 1);
        // One coupon, received zero times out of one allowed.
        assertEquals("(0/1)", ((TextView) items.getChildAt(0).findViewById(R.id.tv_bottom)).getText().toString());
        tap(items.getChildAt(0).findViewById(R.id.btn));
        await(() -> dialogShows("领取成功"));
        // After the success dialog the row must refresh to received and "(1/1)"; both conditions
        // are polled together because they come from the same reload.
        await(() -> "已领取".equals(((TextView) items.getChildAt(0).findViewById(R.id.tv_status)).getText().toString())
                && "(1/1)".equals(((TextView) items.getChildAt(0).findViewById(R.id.tv_bottom)).getText().toString()));
    }

    @Test
    public void airportLoungeRegistersTheTalentOnceThenOpensTheirCard() throws Exception {
        // The first visit shows the user agreement, because the user has not registered for the
        // lounge card yet.
        service("机场贵宾厅", null);
        await(() -> dialogShows("用户协议"));
        tapInDialog("同意并注册");
        // Registering opens the card page in the app's web view, with its URL in the "url" extra.
        String card = opened(WebViewActivity.class).getIntent().getStringExtra("url");
        assertTrue(card, card.contains("/h5/dragon_pass?cardNo=DP"));
        // The second visit skips the agreement, and the same card URL is opened through an
        // ACTION_VIEW intent instead of the app's web view.
        service("机场贵宾厅", null); // registered: the card opens at once
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(card, view.getDataString());
    }

    @Test
    public void vipSecretaryStartsTheTalentsTrialAndTakesTheirDemand() throws Exception {
        WebViewActivity page = service("人才秘书", WebViewActivity.class);
        bridge(page, "jumpActvity", "secretary");
        // The trial offer comes first; accepting it leads to the demand form, whose submit dialog
        // names the demand number and the phone to be called.
        await(() -> dialogShows("尊敬的人才，您可免费体验人才秘书服务7天"));
        tapInDialog("立即尊享");
        await(() -> dialogShows("提交"));
        tapInDialog("提交");
        await(() -> dialogShows("需求已提交（第1号），人才小秘将致电13800138000为您服务"));
    }

    @Test
    public void healthPageOpensTheServiceOfTheInsuredPersonsPackageAndSharesTheGift() throws Exception {
        WebViewActivity page = service("健康礼包", WebViewActivity.class);
        // The web view is found anywhere under the decor view, so the test does not depend on its
        // id.
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        bridge(page, "healthBusiness", "问诊开药"); // not in the user's package
        await(() -> "您的健康套餐还未包含该项服务".equals(ShadowToast.getTextOfLatestToast()));
        bridge(page, "healthBusiness", "私人医生");
        // Choosing a service in the user's package loads its H5 page in the same web view; the URL
        // carries the service number and the insured person's id.
        await(() -> shadowOf(web).getLastLoadedUrl().endsWith("/h5/medicare?service=4&personId=mp1"));
        bridge(page, "jumpActvity", "HealthyGiftBagShare"); // the gift page's share button
        await(() -> dialogShows("微信"));
        // Picking the share platform fails with a toast because no share platform is set up in the
        // test environment.
        pickInDialog("微信"); // no share platform here
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void healthPageSaysSoWhenThePackagesCannotLoad() throws Exception {
        // The server's handler map is private, so it is reached by reflection and changed in
        // place, which affects every later request to that method.
        Field field = StubServer.class.getDeclaredField("methods");
        field.setAccessible(true);
        Map<String, StubServer.Handler> methods = (Map<String, StubServer.Handler>) field.get(Backend.start());
        StubServer.Handler meals = methods.get("getAllHealthMealList");
        // A Fail thrown from a handler carries the status and message back in the reply, and the
        // app shows that message as a toast.
        methods.put("getAllHealthMealList", c -> { // the package list is out of service for now
            throw new Fail(500, "健康套餐查询失败");
        });
        try {
            WebViewActivity page = service("健康礼包", WebViewActivity.class);
            bridge(page, "healthBusiness", "私人医生");
            await(() -> "健康套餐查询失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the original handler even if the test fails, since the server is shared by
            // every later test in the class.
            methods.put("getAllHealthMealList", meals);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theOffersPageSaysSoWhenItCannotLoad() throws Exception {
        Field field = StubServer.class.getDeclaredField("methods");
        field.setAccessible(true);
        Map<String, StubServer.Handler> methods = (Map<String, StubServer.Handler>) field.get(Backend.start());
        StubServer.Handler pages = methods.get("getPageByType");
        methods.put("getPageByType", c -> { // the offers page is out of service for now
            // Only requests for the talent_vip page fail; every other page type is passed to the
            // original handler, so other screens still load.
            if ("talent_vip".equals(c.opt("pageType"))) throw new Fail(500, "页面不存在");
            return pages.handle(c);
        });
        try {
            service("人才尊享", TalentOffersActivity.class);
            // For this page the app shows a fixed failure toast rather than the server's message.
            await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            methods.put("getPageByType", pages);
        }
    }

    @Test
    public void dailySignInOnTheLevelPagesTaskAddsToTheUsersExperience() throws Exception {
        TalentOffersActivity offers = service("人才尊享", TalentOffersActivity.class);
        assertTitleBar(offers, "人才尊享");
        View root = offers.getWindow().getDecorView();
        // Waits for the talent_vip page content, which includes a user-level entry.
        await(() -> find(root, "用户等级") != null); // the talent_vip page
        // clickable walks up from the matched TextView to the first clickable ancestor, because
        // the text itself usually takes no clicks.
        clickable(find(root, "用户等级")).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The level screen is built from the queued intent instead of through next, because the
        // test keeps the controller to pause and resume it later.
        ActivityController<UserLevelActivity> level = Robolectric.buildActivity(UserLevelActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View head = level.get().getWindow().getDecorView();
        await(() -> level.get().findViewById(R.id.tv_personnel_value) != null && !text(level.get(), R.id.tv_personnel_value).isEmpty());
        int experience = Integer.parseInt(text(level.get(), R.id.tv_personnel_value));
        assertEquals("人才值到Lv2", text(level.get(), R.id.tv_str_pretty));
        // The remaining value is 500 minus the current value; for example, a current value of 120
        // shows "380".
        assertEquals(String.valueOf(500 - experience), text(level.get(), R.id.tv_difference_value));
        tap(level.get().findViewById(R.id.cbtn_up)); // 提升等级: down to the tasks
        await(() -> find(head, "去完成") != null);
        // The sign-in task opens the full-screen web view, which is also a WebViewActivity, so its
        // bridge can be called below.
        clickable(find(head, "每日签到")).performClick();
        WebViewActivity page = opened(FullScreenWebViewActivity.class);
        // Posts the sign-in itself, because the page's script does not run in Robolectric.
        signInOnThePage();
        bridge(page, "jumpActvity", "signSuccess");
        await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming the level screen returns to it, and the test then waits for its
        // value to refresh.
        level.pause().resume(); // back on the level page
        ((RecyclerView) level.get().findViewById(R.id.recyclerView)).scrollToPosition(0); // up to the head, above the tasks
        // A daily sign-in adds 10 to the value read before the task.
        await(() -> String.valueOf(experience + 10).equals(text(level.get(), R.id.tv_personnel_value)));
        tap(level.get().findViewById(R.id.cbtn_up));
        // The task row now reads completed instead of open.
        await(() -> find(head, "已完成") != null);
    }

    @Test
    public void allRightsShowTheRightsOfTheUsersLevelAndOpenOnesDetail() throws Exception {
        UserLevelActivity level = service("用户等级", UserLevelActivity.class);
        assertTitleBar(level, "用户等级");
        await(() -> level.findViewById(R.id.all_interests_more) != null);
        tap(level.findViewById(R.id.all_interests_more)); // the head's 全部权益
        AllRightsActivity all = opened(AllRightsActivity.class);
        assertTitleBar(all, "全部权益");
        ViewPager sorts = all.findViewById(R.id.title_viewpager);
        ViewPager pages = all.findViewById(R.id.content_viewpager);
        // Both view pagers are filled and the activity's rightsItems field is set before anything
        // is counted.
        await(() -> sorts.getAdapter() != null && find(pages, "话费充值") != null && find(pages, "商城折扣") != null && all.rightsItems != null);
        assertEquals(3, sorts.getAdapter().getCount()); // 通讯福利, 出行服务, 生活优惠
        View recharge = clickable(find(pages, "话费充值"));
        // The recharge row's parent holds the rights of the first category at the user's level,
        // here two of them.
        assertEquals(2, ((ViewGroup) recharge.getParent()).getChildCount()); // 通讯福利 at Lv1: free data and recharge
        assertEquals("9.9折", ((TextView) recharge.findViewById(R.id.tv_detail)).getText().toString());
        // A right that starts at a higher level must not appear among the user's rights at all.
        assertEquals(null, find(pages, "机场贵宾厅")); // from Lv4 on
        tap(recharge);
        RightsDetailActivity detail = opened(RightsDetailActivity.class);
        assertTitleBar(detail, "权益介绍");
        await(() -> "去充值".equals(text(detail, R.id.btn_bind_card)));
        // The discount label of the user's level is visible on the progress bar.
        assertTrue(find(detail.findViewById(R.id.level_progressbar), "9.9折").isShown()); // under Lv1
        tap(detail.findViewById(R.id.btn_bind_card));
        assertEquals(RechargeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelPagesHeadAndRightsBoundToANewRowFillThatRow() throws Exception {
        UserLevelActivity level = service("用户等级", UserLevelActivity.class);
        await(() -> level.findViewById(R.id.all_interests_more) != null);
        RecyclerView page = level.findViewById(R.id.recyclerView);
        RecyclerView.Adapter sections = page.getAdapter();
        // Positions 0 and 2 are the sections that hold a nested rights list.
        for (int position : new int[] {0, 2}) { // the head with the level's rights, and the featured rights
            sections.bindViewHolder(sections.createViewHolder(page, sections.getItemViewType(position)), position);
            // A second, fresh holder bound to the same position stands for the section being bound
            // again on another row after scrolling; its nested list must get an adapter too, not
            // only the first holder's.
            RecyclerView.ViewHolder later = sections.createViewHolder(page, sections.getItemViewType(position)); // scrolled back in on another row
            sections.bindViewHolder(later, position);
            assertTrue(((RecyclerView) later.itemView.findViewById(R.id.recyclerView)).getAdapter() != null);
        }
    }

    @Test
    public void allRightsAndARightsDetailComeBackWhenTheSystemRestoresTheirScreens() throws Exception {
        UserLevelActivity level = service("用户等级", UserLevelActivity.class);
        await(() -> level.findViewById(R.id.all_interests_more) != null);
        tap(level.findViewById(R.id.all_interests_more));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Both screens are built from their queued intents so that their controllers can later
        // save state and destroy them.
        ActivityController<AllRightsActivity> all = Robolectric.buildActivity(AllRightsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        await(() -> find(all.get().findViewById(R.id.content_viewpager), "话费充值") != null && all.get().rightsItems != null);
        tap(clickable(find(all.get().findViewById(R.id.content_viewpager), "话费充值")));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<RightsDetailActivity> detail = Robolectric.buildActivity(RightsDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        await(() -> "去充值".equals(text(detail.get(), R.id.btn_bind_card)));
        Bundle savedAll = new Bundle(), savedDetail = new Bundle();
        // The top screen is saved and destroyed first, then the one under it, each saving its
        // state after stop and before destroy.
        detail.pause().stop().saveInstanceState(savedDetail).destroy(); // the system ends the app in the background
        all.pause().stop().saveInstanceState(savedAll).destroy();
        // Rebuilt with the same intent and the saved bundle, as the system does when it restores a
        // screen; the waits that follow need the content to load again.
        AllRightsActivity allBack = Robolectric.buildActivity(AllRightsActivity.class, all.getIntent()).setup(savedAll).get(); // and restores the screens
        await(() -> find(allBack.findViewById(R.id.content_viewpager), "话费充值") != null); // each category page loads its own rights again
        RightsDetailActivity detailBack = Robolectric.buildActivity(RightsDetailActivity.class, detail.getIntent()).setup(savedDetail).get();
        // The detail screen's view pager comes from the support module, so its id is taken from
        // that module's R class.
        await(() -> "去充值".equals(text(detailBack, R.id.btn_bind_card)) && find(detailBack.findViewById(com.jalralia.rc.app.modulesupport.R.id.viewpager), "话费充值") != null);
    }

    /** A level's discount right next to one of no discount (1, 10折) shows no progress on the level page instead of failing. */
    @Test
    public void discountProgressTowardsALevelWithoutDiscountIsNone() {
        // With both arguments "1", discountFormat returns 0.
        assertEquals(0, AlgorithmUtils.INSTANCE.discountFormat("1", "1"));
    }

    /** Finds the service by its name on 全部服务 (the home tab's tile) and taps the first tile found; the screen it opens, shown. */
    private static <T extends Activity> T service(String name, Class<T> type) throws Exception {
        // Every call starts again from the all-services page, so service can be used several times
        // in one test.
        ActivityUtils.INSTANCE.handleClick("00", "01", "allService"); // the home tile's target
        AllServiceActivity all = opened(AllServiceActivity.class);
        type(all, R.id.et_search, name);
        View results = all.findViewById(R.id.rv_result);
        // The wait needs the result panel shown and its grid holding at least one tile, because
        // typing only starts the search.
        await(() -> results.isShown() && results.findViewById(R.id.recycler_view) != null
                && ((ViewGroup) results.findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((ViewGroup) results.findViewById(R.id.recycler_view)).getChildAt(0).performClick(); // the first tile found
        // With a null type the click is all the caller needs, and nothing is taken from the
        // started-activity queue.
        return type == null ? null : opened(type);
    }

    private static <T extends Activity> T opened(Class<T> type) throws Exception {
        // Waits until the start is queued, since many screens are launched only after a network
        // reply; next then takes it from the queue.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    private static View clickable(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // Returns the first clickable view found on the way up from v, v itself if it is
        // clickable.
        return v;
    }

    /** What the page's script does: a call of its jsInterface, the app's bridge. */
    private static void bridge(WebViewActivity page, String method, String arg) throws Exception {
        // getMethod finds only public methods, including inherited ones, taking one String.
        Method call = page.jsBridge.getClass().getMethod(method, String.class);
        // setAccessible lets the reflective call through when the bridge's class itself is not
        // public.
        call.setAccessible(true);
        call.invoke(page.jsBridge, arg);
    }

    /** What the sign-in page's script does: posts today's sign-in of the logged-in user to the gateway. */
    private static void signInOnThePage() throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(Backend.start().baseUrl() + "gateway/talent_domain").openConnection();
        post.setDoOutput(true);
        // A form-encoded body with the logged-in user's id, sent to the gateway path that the
        // backend routes by its method parameter.
        post.getOutputStream().write(("method=signInByUser&signId=1&userId=" + PreferenceUtils.getUserId2()).getBytes(StandardCharsets.UTF_8));
        try (Scanner reply = new Scanner(post.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes next return the whole reply as one token, which must
            // contain a 200 code.
            assertTrue(reply.useDelimiter("\\A").next().contains("\"code\":200"));
        }
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // True only when the latest dialog is showing and holds a TextView whose whole text equals
        // the given text; older dialogs are not searched.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    private static void tapInDialog(String text) {
        // Taps the matched TextView itself, through tap, so the repeat-click wait applies to
        // dialog buttons too.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Lets the rain fall a frame at a time until a tap lands on a packet. */
    private static void tapAPacket(View rain) {
        // The canvas matches the view's current size, so the view must already be laid out with a
        // nonzero width and height, or createBitmap throws.
        Canvas frame = new Canvas(Bitmap.createBitmap(rain.getWidth(), rain.getHeight(), Bitmap.Config.ARGB_8888));
        // Up to 1000 frames; after each draw, every point on a 20-pixel grid is tried, so a 400 by
        // 800 view gets 800 touch-downs per frame.
        for (int i = 0; i < 1000; i++) {
            rain.draw(frame);
            for (int y = 0; y < rain.getHeight(); y += 20) {
                for (int x = 0; x < rain.getWidth(); x += 20) {
                    // Stops at the first ACTION_DOWN the view reports as handled, which this
                    // helper takes to be a hit on a packet.
                    if (rain.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))) return;
                }
            }
        }
        // Reached only after all 1000 frames go by without a handled touch.
        throw new AssertionError("no packet reached the screen");
    }

    /** A tab's list of that many rows, one of them showing the text. */
    private static RecyclerView list(ViewPager pages, int rows, String text) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = pages.getChildAt(i).findViewById(R.id.recyclerView);
            // Assumes each child page holds a recyclerView, and returns the first page list with
            // exactly that row count that also shows the text.
            if (list.getChildCount() == rows && find(list, text) != null) return list;
        }
        return null;
    }

    /** Clicks a view once the repeat-click guard has passed. */
    private static void tap(View v) {
        // Moves the main looper's clock two seconds forward before the click, so a click that
        // follows soon after the last one is not ignored.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        v.performClick();
        // Runs the work the click posted, so the test sees its effect at once.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the entry of the list or grid that the latest dialog shows. */
    private static void pickInDialog(String item) {
        AbsListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AbsListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds a fresh row with no reused view, only to read its text; the click below uses
            // the list's own performItemClick with the position as the id.
            View row = (View) list.getAdapter().getView(i, null, list);
            if (find(row, item) != null) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails with the item's text when no entry of the adapter shows it.
        throw new AssertionError("no item " + item);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View find(View v, String text) {
        // Depth-first search; a TextView matches only on its whole text, so partial texts are
        // never found.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Children are searched in order, and the first match wins.
        return v instanceof ViewGroup ? child(v, c -> find(c, text)) : null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        // Returns the root itself if it is already of that type, before looking at any child.
        if (type.isInstance(v)) return (T) v;
        return v instanceof ViewGroup ? child(v, c -> find(c, type)) : null;
    }

    private static <T extends View> T child(View group, java.util.function.Function<View, T> search) {
        // Returns the first non-null result that the search gives for a direct child, or null when
        // there are no children or none match.
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            T found = search.apply(((ViewGroup) group).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** G1: a page keeps the welfare centre's tiles (saveData "welfare"); the company's welfare is taken from one. */
    @Test
    public void welfareCentreShowsThePagesTilesAndTakesACompanyWelfare() throws Exception {
        // The company-welfare screen class is also used as a tile target below, so the first tile
        // opens that screen.
        Class<? extends Activity> company = com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.TalentAndCompanyWelfareActivity.class;
        // Opens the H5 welfare page, whose activity then takes the save event below.
        com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper.INSTANCE.startApp(null, Backend.start().baseUrl() + "h5/welfare", null);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Five tiles, all with click type "01", each with its target as both name and click
        // target, and no login needed.
        com.alibaba.fastjson.JSONArray modules = new com.alibaba.fastjson.JSONArray();
        for (String target : new String[]{company.getName(), "defaultWelfare", "phoneRecharge", "vehicleviolation", "carAuth"}) {
            modules.add(new com.alibaba.fastjson.JSONObject().fluentPut("moduleName", target).fluentPut("clickType", "01")
                    .fluentPut("clickTarget", target).fluentPut("needLogin", "00"));
        }
        // The value is a JSON string, not an object, holding the style number and the five tiles
        // under subList.
        com.alibaba.fastjson.JSONObject save = new com.alibaba.fastjson.JSONObject().fluentPut("key", "welfare").fluentPut("value",
                new com.alibaba.fastjson.JSONObject().fluentPut("styleNo", "xcx_five_showcase").fluentPut("subList", modules).toJSONString());
        // Sends the page a SAVE_DATA event under the key "welfare", so that the welfare centre
        // reads its tiles from this saved value.
        next(com.alipay.mobile.nebulacore.ui.H5Activity.class).getPage().sendEvent(com.jalralia.rc.app.talentcard_fs.app.h5.JsEvents.SAVE_DATA, save, null);
        ActivityUtils.INSTANCE.handleClick("00", "01", "welfare"); // the home tile's target
        RecyclerView tiles = next(WelfareCenterActivity.class).findViewById(R.id.recyclerView);
        // The tile grid must show all five saved tiles.
        await(() -> tiles.getChildCount() == 5); // two, then three a row
        tap(tiles.getChildAt(0));
        RecyclerView coupons = next(company).findViewById(R.id.recyclerView);
        // Waits for at least one shown row and for exactly two coupons in the adapter.
        await(() -> coupons.getChildCount() > 0 && coupons.getAdapter().getItemCount() == 2); // loadCompanyProfitList: the user's company's coupons
        assertEquals("年度体检套餐", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());
        tap(coupons.getChildAt(0).findViewById(R.id.tv_take_button));
        // After taking, the list reloads and the row shows its taken mark, while its button turns
        // INVISIBLE.
        await(() -> coupons.getChildAt(0).findViewById(R.id.iv_welfare_taken).getVisibility() == View.VISIBLE); // taken, then reloaded
        assertEquals(View.INVISIBLE, coupons.getChildAt(0).findViewById(R.id.tv_take_button).getVisibility());
    }

    @Test
    public void talentAndCompanyWelfareBackIconClosesTheScreen() {
        // Built straight from Robolectric with no intent, so nothing but the back icon is
        // exercised.
        TalentAndCompanyWelfareActivity welfare = Robolectric.buildActivity(TalentAndCompanyWelfareActivity.class).setup().get();
        // tap idles the looper, so the finish request has run before the assertion.
        tap(welfare.findViewById(R.id.iv_back_qmui));
        assertTrue(welfare.isFinishing());
    }
}
