package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderPaySuccessActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayStatusActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F12: the payment result shows the server's order, says success or failure as the pay step reported, and leads to the order; the wallet's result page. */
@RunWith(RobolectricTestRunner.class)
public class PayStatusTest {
    /** The seed user's order paid from the wallet (seed/mall_orders.json). */
    private static final String PAID = "M202601020002";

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

    private static PayStatusActivity open(String status) throws Exception {
        ARouter.getInstance().build("/app/PayStatusActivity").withString("orderNo", PAID).withString("status", status)
                .navigation(RuntimeEnvironment.getApplication());
        PayStatusActivity page = RegisterJobTest.next(PayStatusActivity.class);
        await(() -> PAID.equals(text(page, R.id.tv_order_no)));
        return page;
    }

    private static String text(PayStatusActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidOrderShowsItsAmountWayAndPhoneAndOpensItsDetail() throws Exception {
        PayStatusActivity page = open("01");
        assertEquals("支付成功", text(page, R.id.public_toolbar_title));
        assertEquals("30.00", text(page, R.id.tv_pay_amount));
        assertEquals("手机话费充值 30元", text(page, R.id.tv_title));
        assertEquals("钱包支付", text(page, R.id.tv_payway));
        assertEquals("13800138000", text(page, R.id.tv_phone));
        page.findViewById(R.id.btn_order_detail).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAID, next.getStringExtra("orderNo"));
    }

    @Test
    public void aFailedPaymentSaysSo() throws Exception {
        assertEquals("支付失败", text(open("08"), R.id.public_toolbar_title));
    }

    /** The result page of a wallet top-up or a wallet payment (OrderPaySuccessActivity) shows the failure's reason only when it failed. */
    @Test
    public void theResultPageShowsTheReasonOnlyOfAFailure() {
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), OrderPaySuccessActivity.class)
                .putExtra("order_amount", "100.00").putExtra("pay_result", OrderPaySuccessActivity.PayResult.SUCCESS);
        OrderPaySuccessActivity done = Robolectric.buildActivity(OrderPaySuccessActivity.class, paid).setup().get();
        assertEquals("¥ 100.00", ((TextView) done.findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(done.findViewById(R.id.tv_amount).isShown());
        assertFalse(done.findViewById(R.id.ll_fail_layout).isShown());

        Intent refused = new Intent(RuntimeEnvironment.getApplication(), OrderPaySuccessActivity.class)
                .putExtra("pay_result", OrderPaySuccessActivity.PayResult.FAIL).putExtra("title_name", "钱包余额不足");
        OrderPaySuccessActivity failed = Robolectric.buildActivity(OrderPaySuccessActivity.class, refused).setup().get();
        assertTrue(failed.findViewById(R.id.tv_fail_title).isShown());
        assertEquals("钱包余额不足", ((TextView) failed.findViewById(R.id.tv_fail_title)).getText().toString());
        assertFalse(failed.findViewById(R.id.ll_success_layout).isShown());
        failed.findViewById(R.id.btn_goHome).performClick(); // 返回
        assertTrue(failed.isFinishing());
    }
}
