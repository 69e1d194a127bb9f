/*
 * Runs the pay flow in Robolectric against the shared test server. Each test logs in as the seed
 * user through the login screen, opens the pay page by its ARouter route, and then checks two
 * things: which screens the app starts, and the order as the server reports it through the app's
 * own network call. The per-class setup starts the server once. The per-test setup must call
 * awaitRouter before logging in. The quick-pay test turns the server's bank-payment switch on and
 * turns it off again in a finally block, so later tests in the same JVM get the default unpaid
 * answer.
 */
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
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayVerifyCodeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayWaitingActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;

import java.net.URL;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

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
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** F10: the pay page shows the server's order and pay ways; Alipay (its stand-in answers cancelled) and WeChat Pay (no WeChat here) end on the page's own paths; F11 quick pay with a bank card. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    /** The seed user's unpaid order (seed/orders.json). */
    private static final String ORDER = "M202601010001";
    /** The seed user's unpaid fuel-card order of 48.00 (seed/mall_orders.json). */
    private static final String FUEL = "M202601020001";

    /**
     * Runs once for the class, before any test's Application exists, so the server's base URL is
     * already in the talent.server property when the app starts.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // This must come before the login. Logging in goes through ARouter and PreferenceUtils,
        // whose statics would otherwise still hold the previous test's Application.
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        // Empties the started-activity queue of whatever the login launched, so that next(...) and
        // getNextStartedActivity return only screens the test itself opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the order's pay page by its route, as the order list's 去支付 does, once it shows the amount and the pay ways. */
    private static PayOrderActivity open(String orderNo, String amount) throws Exception {
        // The order number is passed under the key the page publishes, so the page and the test
        // always agree on the extra's name.
        ARouter.getInstance().build("/app/PayActivity").withString(PayOrderActivity.Companion.getOrderNoKey(), orderNo)
                .navigation(RuntimeEnvironment.getApplication());
        PayOrderActivity page = RegisterJobTest.next(PayOrderActivity.class);
        RecyclerView ways = page.findViewById(R.id.recyclerview);
        // Polls until the four pay ways are bound. The tests depend on their order: 0 is Alipay
        // (chosen by default), 1 is WeChat Pay, and 2 is quick pay.
        await(() -> ways.getAdapter() != null && ways.getAdapter().getItemCount() == 4);
        assertEquals(amount, ((TextView) page.findViewById(R.id.tv_pay_amount)).getText().toString());
        // A RecyclerView creates no child rows until it is measured and laid out. Without this
        // step, getChildAt(1) or getChildAt(2) in the tests would return null.
        ways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ways.layout(0, 0, 1080, 1920);
        return page;
    }

    /** The order as the server holds it, read through the app's own call. */
    private static OrderDetail order(String orderNo) {
        // blockingFirst waits for the first emission, so each call is a fresh, synchronous read of
        // the server's current state. The tests call it again for each assertion rather than
        // keeping one result.
        return NetUtils.getOrderByOrderNo(BaseApplication.getInstance().getAppComponent().repositoryManager(), orderNo, OrderDetail.class)
                .blockingFirst();
    }

    @Test
    public void cancelledAlipayPaymentLeavesTheOrderUnpaidAndOpensItsDetail() throws Exception {
        // open asserts that the amount text is exactly "19.90", the seed order's amount as the
        // page formats it.
        PayOrderActivity page = open(ORDER, "19.90");
        page.findViewById(R.id.btn_pay).performClick(); // 支付宝 is the first way and chosen
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the lambda stores it in a
        // one-element array as it polls; a lambda cannot assign a local variable.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(OrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(ORDER, next[0].getStringExtra("orderNo"));
        assertTrue(page.isFinishing());
        // The page reports the cancel to the server asynchronously, so the status is polled until
        // it reads "13" rather than checked once.
        await(() -> "13".equals(order(ORDER).getPayStatus())); // the page reports the cancel
        // The server keeps the chosen way as ALIPAY, and the order status stays "00" after the
        // cancel.
        assertEquals("ALIPAY", order(ORDER).getPayType());
        assertEquals("00", order(ORDER).getOrderStatus());
    }

    @Test
    public void wechatPayWithoutWechatAsksToInstallIt() throws Exception {
        PayOrderActivity page = open(ORDER, "19.90");
        RecyclerView ways = page.findViewById(R.id.recyclerview);
        // Row 1 is WeChat Pay. Idling the main looper lets the checkbox click settle as the
        // selection before pay is tapped.
        ways.getChildAt(1).findViewById(com.jess.arms.R.id.checkbox).performClick(); // 微信支付
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.btn_pay).performClick();
        // The toast is awaited because it follows the pay call and does not appear synchronously
        // with the click.
        await(() -> "请安装最新版微信".equals(ShadowToast.getTextOfLatestToast()));
        // The page stays open, so the user can pick another way.
        assertFalse(page.isFinishing());
        // The server already holds WECHATPAY as the pay type, so the choice reached the server
        // even though WeChat could not be opened.
        assertEquals("WECHATPAY", order(ORDER).getPayType());
    }

    @Test
    public void quickPayWithABoundCardAndAnSmsCodePaysOnceTheBankDoes() throws Exception {
        // The card is bound straight through the card API with the logged-in user's id, so the
        // card list checked further down holds exactly this one card.
        Map<String, String> card = new TreeMap<>(); // a debit card bound as the add-card form does
        card.put("method", "bindMyBankCard");
        card.put("userId", PreferenceUtils.getUserId());
        card.put("creditNo", "6222001234567896");
        card.put("realName", "张三");
        card.put("identityCards", "440602199001011234");
        card.put("phoneNum", "13800138000");
        me.jessyan.armscomponent.commonsdk.utils.NetUtils.INSTANCE.requestPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Domain.CARD_BASE_URL, card, BaseJson.class).blockingFirst();
        // Uses the fuel-card order of 48.00, not ORDER, for quick pay.
        PayOrderActivity page = open(FUEL, "48.00");
        ((RecyclerView) page.findViewById(R.id.recyclerview)).getChildAt(2).findViewById(com.jess.arms.R.id.checkbox).performClick(); // 快捷支付
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.btn_pay).performClick();

        PayCardActivity cards = RegisterJobTest.next(PayCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row label joins the bank's name with the last four digits of the bound number
        // 6222001234567896, which gives 7896.
        assertEquals("示例商业银行 (尾号7896)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        cards.findViewById(R.id.btn_pay).performClick();
        // peekNextStartedActivity waits without taking the intent off the queue, so next(...) can
        // still take it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        PayVerifyCodeActivity verify = RegisterJobTest.next(PayVerifyCodeActivity.class);
        RegisterJobTest.type(verify, R.id.et_phone, "13800138000");
        verify.findViewById(R.id.tv_getVerify_code).performClick();
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server just issued for this phone, so it matches the one the page
        // asked for.
        RegisterJobTest.type(verify, R.id.et_verify_code, Backend.smsCode("13800138000"));
        // Must be set before pay is tapped, because the server answers the bank query when the
        // payment is checked.
        bankPays(true); // the bank stand-in answers unpaid unless told otherwise
        try {
            verify.findViewById(R.id.btn_pay).performClick();
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            RegisterJobTest.next(PayWaitingActivity.class);
            // Advancing the main looper by eight seconds runs the waiting page's timer, which then
            // starts the result page.
            ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
            Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PayStatusActivity.class.getName(), result.getComponent().getClassName());
            // getNextStartedActivity has already consumed the intent, so the result page is built
            // from it directly rather than through next(...).
            PayStatusActivity shown = Robolectric.buildActivity(PayStatusActivity.class, result).setup().get();
            await(() -> FUEL.equals(((TextView) shown.findViewById(R.id.tv_order_no)).getText().toString()));
            assertEquals("支付成功", ((TextView) shown.findViewById(R.id.public_toolbar_title)).getText().toString()); // as the server has it
            // The server now holds the order as paid ("01") by UPMPPAY, the pay type quick pay
            // records.
            assertEquals("01", order(FUEL).getPayStatus());
            assertEquals("UPMPPAY", order(FUEL).getPayType());
        } finally {
            // Turns the switch back off even when an assertion fails, so other tests see unpaid
            // orders.
            bankPays(false);
        }
    }

    /** No word from the bank within 8 s: the result page says what the server has, here an order still unpaid. */
    @Test
    public void noPaymentNoticeWithinEightSecondsShowsTheOrderAsTheServerHasIt() throws Exception {
        // Opens the waiting page directly for ORDER, which is still unpaid, with no payment made.
        ARouter.getInstance().build("/app/PayWaitingActivity").withString("orderNo", ORDER).navigation(RuntimeEnvironment.getApplication());
        RegisterJobTest.next(PayWaitingActivity.class);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        PayStatusActivity result = RegisterJobTest.next(PayStatusActivity.class);
        await(() -> ORDER.equals(((TextView) result.findViewById(R.id.tv_order_no)).getText().toString()));
        // The title follows the server's status. With no payment it reads 支付失败.
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.public_toolbar_title)).getText().toString());
    }

    /**
     * openStream sends a GET to the server's test switch, and close discards the body. An HTTP
     * failure throws, which fails the calling test.
     */
    private static void bankPays(boolean paid) throws Exception {
        new URL(Backend.start().baseUrl() + "api/__test_unionpay?paid=" + paid).openStream().close();
    }
}
