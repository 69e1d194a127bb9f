/*
 * Robolectric tests of the payment result pages against the test backend. Each test logs the seed
 * user in, then reaches PayStatusActivity in one of two ways: directly through its router path
 * with an order number and a status code, or by buying a gift coupon and paying it with the Alipay
 * answer set to paid. The tests check the texts the page fills from the server's order and the
 * activity its detail button starts. The last test builds OrderPaySuccessActivity straight from
 * intents and checks which of its success and failure layouts is shown.
 */
package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CouponInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.MyOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderPaySuccessActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayStatusActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F12: the payment result shows the server's order, says success or failure as the pay step reported, and leads to the order; a paid gift coupon's result and detail; the wallet's result page. */
@RunWith(RobolectricTestRunner.class)
public class PayStatusTest {
    /** The seed user's order paid from the wallet (seed/mall_orders.json). */
    private static final String PAID = "M202601020002";

    /**
     * Runs once for the class, before any test's log-in reaches the server.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Waits for the router and logs in with the seed user's phone and password. It then drops the
     * intents the log-in started, so the first started activity a test reads is one its own step
     * started.
     */
    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Sends only orderNo and status, so everything else the page shows must come from the server's
     * order. It takes the started PayStatusActivity and waits until its order number reads PAID,
     * the sign that the order has loaded. Callers pass "01" for a paid result and "08" for a
     * failed one.
     */
    private static PayStatusActivity open(String status) throws Exception {
        ARouter.getInstance().build("/app/PayStatusActivity").withString("orderNo", PAID).withString("status", status)
                .navigation(RuntimeEnvironment.getApplication());
        PayStatusActivity page = RegisterJobTest.next(PayStatusActivity.class);
        await(() -> PAID.equals(text(page, R.id.tv_order_no)));
        return page;
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView on that page.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidOrderShowsItsAmountWayAndPhoneAndOpensItsDetail() throws Exception {
        // Status "01" gives the success title, and amount, goods title, pay way and phone must
        // match the seed order, since none of them was passed in the intent.
        PayStatusActivity page = open("01");
        assertEquals("支付成功", text(page, R.id.public_toolbar_title));
        assertEquals("30.00", text(page, R.id.tv_pay_amount));
        assertEquals("手机话费充值 30元", text(page, R.id.tv_title));
        assertEquals("钱包支付", text(page, R.id.tv_payway));
        assertEquals("13800138000", text(page, R.id.tv_phone));
        // The detail button must start OrderDetailActivity with the same order number as its
        // extra.
        page.findViewById(R.id.btn_order_detail).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAID, next.getStringExtra("orderNo"));
    }

    /** F2 a gift coupon bought from its tile, paid from 我的订单's 待支付 (Alipay, set paid by this test's own call): its result, then its detail with the coupon. */
    @Test
    public void aPaidGiftCouponOrderShowsItsResultAndItsCouponOnTheDetail() throws Exception {
        // Tile 2 of the shop is the gift coupon; buying one creates an unpaid order, and the wait
        // below holds until the coupon page closes.
        BuyGoodsTest.tile(2); // 双人观影礼券
        CouponInfoActivity gift = RegisterJobTest.next(CouponInfoActivity.class);
        await(() -> "双人观影礼券".equals(text(gift, R.id.tv_title)));
        gift.findViewById(R.id.tv_buy).performClick(); // 立即购买, one
        await(gift::isFinishing);
        // Tab 1 of my orders is the unpaid list, and its fragment is taken from the pager's
        // adapter at the same index.
        ARouter.getInstance().build("/app/MyOrderActivity").withInt(MyOrderActivity.EXTRA_TAB, 1).navigation(RuntimeEnvironment.getApplication());
        MyOrderActivity orders = RegisterJobTest.next(MyOrderActivity.class);
        Fragment waiting = ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.viewpager)).getAdapter()).getItem(1); // 待支付
        // The fragment's view and list may not exist yet, so the wait holds until the view is made
        // and its list has at least one row.
        await(() -> waiting.getView() != null && ((RecyclerView) waiting.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = waiting.getView().findViewById(R.id.recyclerView);
        // A RecyclerView makes no rows until it is measured and laid out; an exact 1080 by 1920
        // area makes getChildAt(0) a real row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("双人观影礼券", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()); // the newest
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the rows' double-tap guard lets go
        list.getChildAt(0).findViewById(R.id.ll_status).performClick(); // 去支付
        // peek leaves the intent queued, so the next() call that follows can still take it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        // 59.90 is the gift order's amount, shown once the pay page has loaded that order.
        await(() -> "59.90".equals(text(pay, R.id.tv_pay_amount)));
        PayTask.setResultStatus("9000"); // Alipay, the first way and chosen, answers paid
        // The Alipay answer is reset in finally, so an exception here cannot leave later tests
        // paying with an answer of paid.
        try {
            pay.findViewById(R.id.btn_pay).performClick();
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            PayTask.setResultStatus(null);
        }
        // Success from the pay step leads to the result page for the gift order.
        PayStatusActivity result = RegisterJobTest.next(PayStatusActivity.class);
        await(() -> "13800138000".equals(text(result, R.id.tv_phone))); // the gift order's telephone, read once its coupon order parses
        assertEquals("支付成功", text(result, R.id.public_toolbar_title));
        assertEquals("双人观影礼券", text(result, R.id.tv_title));
        result.findViewById(R.id.btn_order_detail).performClick();
        OrderDetailActivity detail = RegisterJobTest.next(OrderDetailActivity.class);
        // The coupon panel turns visible only after the detail has loaded, so the status and
        // coupon fields are read after that wait.
        await(() -> detail.findViewById(R.id.layout_coupon_detail).getVisibility() == View.VISIBLE);
        assertEquals("已完成", text(detail, R.id.tv_status));
        assertEquals("双人观影礼券", text(detail, R.id.tv_coupon_title));
        assertEquals("全市影院通用，限2D场次", text(detail, R.id.tv_remark)); // the coupon's content as the order's remark
        // Only non-emptiness is checked, because the pay time depends on when the test ran.
        assertFalse(text(detail, R.id.tv_pay_time).isEmpty());
    }

    @Test
    public void aFailedPaymentSaysSo() throws Exception {
        // Status "08" turns the same page's title to failure. The order still loads, because open
        // waits for its number first.
        assertEquals("支付失败", text(open("08"), R.id.public_toolbar_title));
    }

    /** The result page of a wallet top-up or a wallet payment (OrderPaySuccessActivity) shows the failure's reason only when it failed. */
    @Test
    public void theResultPageShowsTheReasonOnlyOfAFailure() {
        // Built straight from an intent, with no order behind it: an amount and PayResult.SUCCESS.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), OrderPaySuccessActivity.class)
                .putExtra("order_amount", "100.00").putExtra("pay_result", OrderPaySuccessActivity.PayResult.SUCCESS);
        OrderPaySuccessActivity done = Robolectric.buildActivity(OrderPaySuccessActivity.class, paid).setup().get();
        // The amount is shown after the currency sign and a space, so 100.00 becomes ¥ 100.00.
        assertEquals("¥ 100.00", ((TextView) done.findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(done.findViewById(R.id.tv_amount).isShown());
        assertFalse(done.findViewById(R.id.ll_fail_layout).isShown());

        // The failure intent carries no amount, only the reason under title_name, which the page
        // shows as its failure title.
        Intent refused = new Intent(RuntimeEnvironment.getApplication(), OrderPaySuccessActivity.class)
                .putExtra("pay_result", OrderPaySuccessActivity.PayResult.FAIL).putExtra("title_name", "钱包余额不足");
        OrderPaySuccessActivity failed = Robolectric.buildActivity(OrderPaySuccessActivity.class, refused).setup().get();
        assertTrue(failed.findViewById(R.id.tv_fail_title).isShown());
        assertEquals("钱包余额不足", ((TextView) failed.findViewById(R.id.tv_fail_title)).getText().toString());
        assertFalse(failed.findViewById(R.id.ll_success_layout).isShown());
        failed.findViewById(R.id.btn_goHome).performClick(); // 返回
        // The back button ends the page.
        assertTrue(failed.isFinishing());
    }
}
