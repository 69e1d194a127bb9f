package com.jalralia.rc.app.talentcard_fs;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jess.arms.base.BaseApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.model.entity.OrderDetail;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F10: the pay page shows the server's order and pay ways; Alipay (its stand-in answers cancelled) and WeChat Pay (no WeChat here) end on the page's own paths. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    /** The seed user's unpaid order (seed/orders.json). */
    private static final String ORDER = "M202601010001";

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

    /** Opens the order's pay page by its route, as the order list's 去支付 does, once it shows the amount and the pay ways. */
    private static PayOrderActivity open() throws Exception {
        ARouter.getInstance().build("/app/PayActivity").withString(PayOrderActivity.Companion.getOrderNoKey(), ORDER)
                .navigation(RuntimeEnvironment.getApplication());
        PayOrderActivity page = RegisterJobTest.next(PayOrderActivity.class);
        RecyclerView ways = page.findViewById(R.id.recyclerview);
        await(() -> ways.getAdapter() != null && ways.getAdapter().getItemCount() == 4);
        assertEquals("19.90", ((TextView) page.findViewById(R.id.tv_pay_amount)).getText().toString());
        ways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ways.layout(0, 0, 1080, 1920);
        return page;
    }

    /** The order as the server holds it, read through the app's own call. */
    private static OrderDetail order() {
        return NetUtils.getOrderByOrderNo(BaseApplication.getInstance().getAppComponent().repositoryManager(), ORDER, OrderDetail.class)
                .blockingFirst();
    }

    @Test
    public void cancelledAlipayPaymentLeavesTheOrderUnpaidAndOpensItsDetail() throws Exception {
        PayOrderActivity page = open();
        page.findViewById(R.id.btn_pay).performClick(); // 支付宝 is the first way and chosen
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(OrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(ORDER, next[0].getStringExtra("orderNo"));
        assertTrue(page.isFinishing());
        await(() -> "13".equals(order().getPayStatus())); // the page reports the cancel
        assertEquals("ALIPAY", order().getPayType());
        assertEquals("00", order().getOrderStatus());
    }

    @Test
    public void wechatPayWithoutWechatAsksToInstallIt() throws Exception {
        PayOrderActivity page = open();
        RecyclerView ways = page.findViewById(R.id.recyclerview);
        ways.getChildAt(1).findViewById(com.jess.arms.R.id.checkbox).performClick(); // 微信支付
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.btn_pay).performClick();
        await(() -> "请安装最新版微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals("WECHATPAY", order().getPayType());
    }
}
