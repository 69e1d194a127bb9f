package com.jalralia.rc.app.talentcard_fs.benefits;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.next;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ActivitySummaryActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.AddVehicleActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.HomeVehicleViolationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.ViolationListInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.WelfareCenterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** G6: activity summaries by type; G13: the user's cars, their traffic violations and the order that pays one, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void addsACarAndOrdersTheViolationThatCanBeHandledOnLine() throws Exception {
        ActivityUtils.INSTANCE.handleClick("01", "01", "vehicleviolation"); // the home tile's target
        HomeVehicleViolationActivity home = next(HomeVehicleViolationActivity.class);
        await(() -> "您还可以绑定的车辆数为3辆".equals(text(home, R.id.tv_trafficCount)));
        tap(home.findViewById(R.id.btn_traffic_trafficlist_add));
        AddVehicleActivity add = next(AddVehicleActivity.class);
        tap(add.findViewById(R.id.tv_traffic_addvehicle_selectcarnum));
        pickInDialog("粤");
        type(add, R.id.et_traffic_addvehicle_selectcarnum, "E12345");
        type(add, R.id.et_traffic_addvehicle_enginenum, "080489");
        type(add, R.id.et_traffic_addvehicle_bodynum, "068450");
        type(add, R.id.et_traffic_phone_no, "13800138000");
        tap(add.findViewById(R.id.btn_traffic_addvehicle_save));
        await(add::isFinishing);
        RecyclerView cars = home.findViewById(R.id.rv_traffic);
        await(() -> cars.getChildCount() == 1 && "您还可以绑定的车辆数为2辆".equals(text(home, R.id.tv_trafficCount)));
        tap(cars.getChildAt(0));
        ViolationListInfoActivity violations = next(ViolationListInfoActivity.class);
        RecyclerView list = violations.findViewById(R.id.rv_traffic_query);
        await(() -> list.getChildCount() == 2);
        assertEquals("2", text(violations, R.id.tv_traffic_count));
        assertEquals("¥ 300", text(violations, R.id.tv_traffic_money));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cb_illegal_qx).getVisibility()); // points: at a traffic office only
        tap(list.getChildAt(1).findViewById(R.id.cb_illegal_qx));
        assertEquals("合计：1笔，共110元，扣0分", text(violations, R.id.tv_total));
        tap(violations.findViewById(R.id.tv_handle));
        await(violations::isFinishing);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra(PayOrderActivity.Companion.getOrderNoKey()).startsWith("V"));
    }

    @Test
    public void activitySummariesListTheActivitiesOfEachShownTypeAndOpenOne() throws Exception {
        ActivityUtils.INSTANCE.handleClick("00", "01", "activitySummary"); // the home tile's target
        ActivitySummaryActivity summary = next(ActivitySummaryActivity.class);
        SlidingTabLayout tabs = summary.findViewById(R.id.menu);
        await(() -> tabs.getTitleView(2) != null && "福利活动".equals(tabs.getTitleView(2).getText().toString())); // 全部 and the two shown types
        ViewPager pages = summary.findViewById(R.id.viewpager);
        await(() -> list(pages, 2, "青年人才交流沙龙") != null); // 全部: the shown activities of every type
        tabs.setCurrentTab(2);
        await(() -> list(pages, 1, "人才福利中心") != null); // 福利活动 alone
        tap(list(pages, 1, "人才福利中心").getChildAt(0));
        next(WelfareCenterActivity.class);
    }

    /** A tab's list of that many rows, one of them showing the text. */
    private static RecyclerView list(ViewPager pages, int rows, String text) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = pages.getChildAt(i).findViewById(R.id.recyclerView);
            if (list.getChildCount() == rows && find(list, text) != null) return list;
        }
        return null;
    }

    /** Clicks a view once the repeat-click guard has passed. */
    private static void tap(View v) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the entry of the list or grid that the latest dialog shows. */
    private static void pickInDialog(String item) {
        AbsListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AbsListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = (View) list.getAdapter().getView(i, null, list);
            if (find(row, item) != null) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        return v instanceof ViewGroup ? child(v, c -> find(c, text)) : null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        return v instanceof ViewGroup ? child(v, c -> find(c, type)) : null;
    }

    private static <T extends View> T child(View group, java.util.function.Function<View, T> search) {
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            T found = search.apply(((ViewGroup) group).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** G1: a page keeps the welfare centre's tiles (saveData "welfare"); the company's welfare is taken from one. */
    @Test
    public void welfareCentreShowsThePagesTilesAndTakesACompanyWelfare() throws Exception {
        Class<? extends Activity> company = com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.TalentAndCompanyWelfareActivity.class;
        com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper.INSTANCE.startApp(null, Backend.start().baseUrl() + "h5/welfare", null);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        com.alibaba.fastjson.JSONArray modules = new com.alibaba.fastjson.JSONArray();
        for (String target : new String[]{company.getName(), "defaultWelfare", "phoneRecharge", "vehicleviolation", "carAuth"}) {
            modules.add(new com.alibaba.fastjson.JSONObject().fluentPut("moduleName", target).fluentPut("clickType", "01")
                    .fluentPut("clickTarget", target).fluentPut("needLogin", "00"));
        }
        com.alibaba.fastjson.JSONObject save = new com.alibaba.fastjson.JSONObject().fluentPut("key", "welfare").fluentPut("value",
                new com.alibaba.fastjson.JSONObject().fluentPut("styleNo", "xcx_five_showcase").fluentPut("subList", modules).toJSONString());
        next(com.alipay.mobile.nebulacore.ui.H5Activity.class).getPage().sendEvent(com.jalralia.rc.app.talentcard_fs.app.h5.JsEvents.SAVE_DATA, save, null);
        ActivityUtils.INSTANCE.handleClick("00", "01", "welfare"); // the home tile's target
        RecyclerView tiles = next(WelfareCenterActivity.class).findViewById(R.id.recyclerView);
        await(() -> tiles.getChildCount() == 5); // two, then three a row
        tap(tiles.getChildAt(0));
        RecyclerView coupons = next(company).findViewById(R.id.recyclerView);
        await(() -> coupons.getChildCount() > 0 && coupons.getAdapter().getItemCount() == 2); // loadCompanyProfitList: the user's company's coupons
        assertEquals("年度体检套餐", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());
        tap(coupons.getChildAt(0).findViewById(R.id.tv_take_button));
        await(() -> coupons.getChildAt(0).findViewById(R.id.iv_welfare_taken).getVisibility() == View.VISIBLE); // taken, then reloaded
        assertEquals(View.INVISIBLE, coupons.getChildAt(0).findViewById(R.id.tv_take_button).getVisibility());
    }
}
