/*
 * Robolectric tests of the phone and data top-up pages and of the wallet top-up. Each test starts
 * from a home tile through ActivityUtils.INSTANCE.handleClick after the seed user has logged in.
 * The top-up tests find the page's fragment among the activity's fragments and wait for the
 * server's packages. They then lay the list out so its rows exist, click a package, and check the
 * price on the pay page. The wallet test picks Alipay in the pay-way dialog, sets Alipay's answer
 * to paid, checks the result intent's amount, then opens the wallet bills and finds the top-up
 * row.
 */
package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.BillActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WalletRechargeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderPaySuccessActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FlowRateFragmentFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RechargeBillFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.NormalListDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F14: the top-up page fills in the user's phone, lists its operator's packages, and a package becomes an order on the pay page; F13 wallet top-ups and the wallet bills. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRechargeTest {

    /**
     * Runs once for the class.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Logs in before every test and clears the intents the log-in started, so each test's first
     * next() returns the screen its tile opened.
     */
    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void aPackageForTheUsersPhoneBecomesAnOrderToPay() throws Exception {
        // Goes through the app's own tile routing with the phoneRecharge target, as the home page
        // would.
        ActivityUtils.INSTANCE.handleClick("01", "01", "phoneRecharge", false, null, null); // the 充话费 tile
        RechargeActivity page = RegisterJobTest.next(RechargeActivity.class);
        RechargeBillFragment bill = null;
        // The last RechargeBillFragment found is kept; if the page has none, bill stays null and
        // the next line throws.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof RechargeBillFragment) bill = (RechargeBillFragment) f;
        RecyclerView packages = bill.getView().findViewById(R.id.recyclerView);
        // The wait for three packages also gives the phone number and its operator line time to
        // fill in.
        await(() -> packages.getAdapter().getItemCount() == 3); // the user's 138 number: 移动 packages
        assertEquals("13800138000", ((TextView) page.findViewById(R.id.actv_phonerecharge_phone)).getText().toString());
        assertEquals("充值手机号码（广东移动）", ((TextView) page.findViewById(R.id.tv_phonerecharge_content)).getText().toString());
        // The default list stays hidden once the number's own packages have arrived.
        assertEquals(View.GONE, bill.getView().findViewById(R.id.default_recyclerView).getVisibility());
        packages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        packages.layout(0, 0, 1080, 1920);
        // Row 1 is the 50.00元 package sold for 49.80, so the pay page must ask the sale price
        // rather than the face value.
        assertEquals("售价49.80元", ((TextView) packages.getChildAt(1).findViewById(R.id.tv_phonebillrecharge_price)).getText().toString());
        packages.getChildAt(1).performClick(); // 50.00元

        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        await(() -> "49.80".equals(((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString()));
    }

    /** Lays a list out on a phone-sized screen so that its rows exist. */
    private static void layOut(View list) {
        // Exact sizes of 1080 by 1920; RecyclerView creates rows only for what fits in that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aDataPackageForTheUsersPhoneBecomesAnOrderToPay() throws Exception {
        ActivityUtils.INSTANCE.handleClick("01", "01", "phoneRecharge", false, null, null); // the 充话费 tile
        RechargeActivity page = RegisterJobTest.next(RechargeActivity.class);
        ((ViewGroup) page.findViewById(R.id.tabLayout)).getChildAt(1).performClick(); // 充流量
        // Clicking child 1 of the tab layout switches to the data page, whose fragment is then
        // found by type among the activity's fragments.
        FlowRateFragmentFragment flow = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof FlowRateFragmentFragment) flow = (FlowRateFragmentFragment) f;
        RecyclerView groups = flow.getView().findViewById(R.id.recyclerView), offers = flow.getView().findViewById(R.id.result_recyclerView);
        // The operator groups load first: one group for a 移动 number.
        await(() -> groups.getAdapter().getItemCount() == 1); // the user's 138 number: the 移动 group
        layOut(groups);
        // Clicking the group fills the offers list, which is laid out only after the click so its
        // rows belong to that group.
        groups.getChildAt(0).performClick();
        layOut(offers);
        // The first offer's 28.50元 is the price the pay page must then show as 28.50.
        assertEquals("28.50元", ((TextView) offers.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        offers.getChildAt(0).findViewById(R.id.btn_buy_national).performClick(); // 购买, in the page's scroll

        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        await(() -> "28.50".equals(((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString()));
    }

    @Test
    public void aWalletTopUpPaidThroughAlipayShowsInTheWalletBills() throws Exception {
        // Here the tile's target is the activity's class name, where the phone top-up tests pass a
        // keyword.
        ActivityUtils.INSTANCE.handleClick("01", "01", WalletRechargeActivity.class.getName(), false, null, null); // the 钱包充值 tile
        WalletRechargeActivity page = RegisterJobTest.next(WalletRechargeActivity.class);
        // The click is repeated inside the wait: until the pay ways have loaded, a click opens no
        // NormalListDialog, so each poll tries again.
        await(() -> { // the pay ways have loaded
            page.findViewById(R.id.rl_choose_card).performClick();
            return ShadowDialog.getLatestDialog() instanceof NormalListDialog;
        });
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // The dialog list's parent must have a background of its own, or the list would sit bare
        // on the dimmed screen.
        assertTrue(((View) ways.getParent()).getBackground() != null); // the list's own panel on the dim
        layOut(ways);
        // Every laid-out row is checked by its title, and the click area of the row titled 支付宝 is
        // clicked.
        for (int i = 0; i < ways.getChildCount(); i++) {
            if ("支付宝".equals(((TextView) ways.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) ways.getChildAt(i).findViewById(R.id.rl_click).performClick();
        }
        assertEquals("支付宝", ((TextView) page.findViewById(R.id.tv_payway_name)).getText().toString());
        ((EditText) page.findViewById(R.id.et_price)).setText("100");
        ShadowLooper.idleMainLooper(); // the buttons' shared double-tap guard lets go
        PayTask.setResultStatus("9000"); // this test's own call: Alipay answers paid
        // The Alipay answer is cleared in finally, so it cannot carry over into later tests.
        try {
            page.findViewById(R.id.btn_withdraw).performClick();
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            PayTask.setResultStatus(null);
        }
        // get, unlike peek, takes the result intent off the queue; the result page itself is not
        // built, only its intent checked.
        Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("100.00", done.getStringExtra("order_amount"));

        ActivityUtils.INSTANCE.handleClick("01", "01", BillActivity.class.getName(), false, null, null); // the 钱包账单 tile
        BillActivity bills = RegisterJobTest.next(BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 3); // the top-up and the seed's two orders paid from the wallet
        layOut(list);
        String topUp = null;
        // The top-up row is found by its title, so the order of the bills does not matter; if no
        // row matches, topUp stays null and the assert below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("钱包充值".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) topUp = ((TextView) row.findViewById(R.id.tv_price)).getText().toString();
        }
        // A top-up adds money, so its amount carries a plus sign.
        assertEquals("+100.00", topUp);
    }
}
