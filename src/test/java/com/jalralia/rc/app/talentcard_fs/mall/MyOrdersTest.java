/*
 * Drives the order screens in Robolectric against the local Backend. It covers the status tabs, an
 * order's detail with cancelling and confirming receipt, a card picture dialog, paying an order
 * again from the list, VIP service orders, after-sales filing and gift-voucher exchange. The tests
 * change the server's state, for example by cancelling orders, confirming receipt and filing
 * returns, so later requests see those changes. Helpers share the work: openDetail routes to a
 * detail and waits for its order number; shown reads a tab's adapter list; layOut forces a
 * phone-sized layout so RecyclerView rows exist; choose drives a picker dialog; topUpOrder places
 * an order through the network layer; pullDown fakes a drag gesture.
 */
package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseApplication;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.OrderItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VipOrderListActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.ExchangeOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CustomerServiceActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CustomerServiceDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.UpdataCustomerServiceActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.MyOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.MyOrderAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.XuniApapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ImageDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** F8 my orders by status tab, F9 an order's detail, its cancel and confirming receipt (seed/mall_orders.json); F15 gift-voucher exchange, F16 after-sales, F18 VIP service orders (seed/mall_more.json). */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @BeforeClass
    public static void backend() {
        // Runs once per class; every test here talks to this one backend.
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // Each test starts from a fresh login of the seeded user, after the router is ready.
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        // Clears the login's queued intents so only activities the test starts are seen later.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theDoneTabListsOnlyCompletedOrdersAndARowOpensItsDetail() throws Exception {
        // EXTRA_TAB 2 asks the page to open on its third tab, the completed orders; the next
        // assert checks the pager honoured it.
        ARouter.getInstance().build("/app/MyOrderActivity").withInt(MyOrderActivity.EXTRA_TAB, 2)
                .navigation(RuntimeEnvironment.getApplication());
        MyOrderActivity page = RegisterJobTest.next(MyOrderActivity.class);
        ViewPager pager = page.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        Fragment done = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        await(() -> done.getView() != null && ((RecyclerView) done.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = done.getView().findViewById(R.id.recyclerView);
        // Forces a 1080x1920 layout; without it the list has no child views and the loop below
        // would check nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null, goods = null;
        // Only the rows that fit the laid-out height are checked; if either order number is not
        // among them, row or goods stays null and the lines below throw.
        for (int i = 0; i < list.getChildCount(); i++) {
            View each = list.getChildAt(i);
            assertEquals("已完成", text(each, R.id.tv_status));
            assertEquals(View.GONE, each.findViewById(R.id.ll_status).getVisibility()); // no 去支付 on a paid order
            if ("订单号：M202601020002".equals(text(each, R.id.tv_order_no))) row = each;
            if ("订单号：M202601090001".equals(text(each, R.id.tv_order_no))) goods = each;
        }
        // Each row nests its own goods list; its first line is the single item of that mall order.
        View line = ((RecyclerView) goods.findViewById(R.id.recyclerview)).getChildAt(0); // the mall order's goods: its sellPrice, times its count
        // The unit price is printed with one decimal and the subtotal with two: 49.0 x 1 gives the
        // subtotal ¥49.00 checked next.
        assertEquals("¥49.0 x 1", text(line, R.id.tv_count_x_price));
        assertEquals("小计：¥49.00", text(line, R.id.tv_xiaoji));
        // Backend.start() is called here for its baseUrl(), so the expected cover URL follows
        // whatever address the backend serves on.
        assertEquals(Backend.start().baseUrl() + "tiles/goods_g11.png", // the picture of the goods it was made from
                ((XuniApapter) ((RecyclerView) goods.findViewById(R.id.recyclerview)).getAdapter()).getList().get(0).getGoodsCoverUrl());
        assertEquals("手机话费充值 30元", text(row, R.id.tv_title));
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the bare order number, without the label prefix the row shows.
        assertEquals("M202601020002", next.getStringExtra("orderNo"));
    }

    @Test
    public void anUnpaidOrderShowsItsCountdownAndCancelsToCancelled() throws Exception {
        OrderDetailActivity detail = openDetail("M202601020001");
        assertEquals("待支付", text(detail.getWindow().getDecorView(), R.id.tv_status));
        // For a top-up order the remark field shows the phone number that was recharged.
        assertEquals("13800138000", text(detail.getWindow().getDecorView(), R.id.tv_remark));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_countDown).getVisibility());
        detail.findViewById(R.id.btn_cancel).performClick();
        // A successful cancel finishes the detail, and the toast is read only after that.
        await(detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // Opening the same order again fetches it fresh, so the new status and the hidden pay and
        // cancel buttons come from the server.
        OrderDetailActivity again = openDetail("M202601020001");
        assertEquals("已取消", text(again.getWindow().getDecorView(), R.id.tv_status));
        assertEquals(View.GONE, again.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void anOrdersCardPictureShowsOnItsOwnPanelAndItsCloseMarkClosesIt() throws Exception {
        OrderDetailActivity detail = openDetail("M202601050009"); // the seed's video card, its code a picture
        View[] link = new View[1];
        // The fragment and its view arrive asynchronously, so each link in the chain is
        // null-checked, and the button is kept in link[0] because a lambda cannot assign a local
        // variable.
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("03") != null && detail.getSupportFragmentManager().findFragmentByTag("03").getView() != null
                && (link[0] = detail.getSupportFragmentManager().findFragmentByTag("03").getView().findViewById(R.id.iv_link)) != null && link[0].isShown());
        link[0].performClick();
        ImageDialog card = (ImageDialog) ShadowDialog.getLatestDialog();
        // The dialog's own window is transparent, so the panel behind the picture must come from
        // the layout's background.
        assertNotNull(((View) card.findViewById(R.id.iv_qr).getParent()).getBackground()); // the window is transparent: the layout draws the panel
        card.findViewById(R.id.iv_close).performClick();
        assertFalse(card.isShowing());
    }

    @Test
    public void aShippedMallOrderShowsItsDeliveryAndIsConfirmedAsReceived() throws Exception {
        OrderDetailActivity detail = openDetail("M202601020003");
        // Read without waiting; openDetail has already waited until the server's data for this
        // order was bound.
        View shipped = detail.getSupportFragmentManager().findFragmentByTag("03").getView();
        assertEquals("张三", text(shipped, R.id.tv_receive_name));
        assertEquals("广东省佛山市禅城区岭南大道北1号", text(shipped, R.id.tv_receive_address));
        assertEquals("SF1001", text(shipped, R.id.tv_shipment_number));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.btn_confirm).getVisibility());
        shipped.findViewById(R.id.btn_confirm).performClick(); // 确认收货
        // This btn_confirm belongs to the confirmation dialog, not to the page's button of the
        // same id.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick(); // 确定收货
        // The fragment is looked up again on every poll rather than reusing shipped, so a fragment
        // that has replaced it after the reload is still found.
        await(() -> {
            Fragment now = detail.getSupportFragmentManager().findFragmentByTag("03");
            return now != null && now.getView() != null && "已完成".equals(text(now.getView(), R.id.tv_status));
        });
        assertEquals(View.GONE, detail.getSupportFragmentManager().findFragmentByTag("03").getView().findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void aPaymentAfterTheCancelledTabWasShownReloadsEveryTabWithoutACrash() throws Exception {
        // Java evaluates the initializers left to right, so paid is placed first and cancelled is
        // the newer order.
        String paid = topUpOrder(), cancelled = topUpOrder(); // two orders of the user's own, the later one cancelled
        OrderDetailActivity detail = openDetail(cancelled);
        detail.findViewById(R.id.btn_cancel).performClick();
        await(detail::isFinishing);
        ARouter.getInstance().build("/app/MyOrderActivity").navigation(RuntimeEnvironment.getApplication());
        MyOrderActivity page = RegisterJobTest.next(MyOrderActivity.class);
        SlidingTabLayout tabs = page.findViewById(R.id.sliding_tabs);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter();
        tabs.getTitleView(3).performClick(); // 已取消
        // Waits until the cancelled tab shows the new cancellation at the top and the completed
        // tab has loaded too, so both lists exist before they are saved.
        await(() -> shown(pages.getItem(3)) != null && !shown(pages.getItem(3)).isEmpty() && cancelled.equals(shown(pages.getItem(3)).get(0).getOrderNo())
                && shown(pages.getItem(2)) != null && !shown(pages.getItem(2)).isEmpty());
        // These references are kept so the later check can detect a reload by object identity.
        List<OrderItem> done = shown(pages.getItem(2)), gone = shown(pages.getItem(3));
        tabs.getTitleView(0).performClick(); // back to 全部: its newest two are the user's own
        await(() -> shown(pages.getItem(0)) != null && shown(pages.getItem(0)).size() > 1);
        RecyclerView all = pages.getItem(0).getView().findViewById(R.id.recyclerView);
        layOut(all);
        // Row 0 is the newer, cancelled order, so the older unpaid one is at index 1.
        assertEquals("订单号：" + paid, text(all.getChildAt(1), R.id.tv_order_no));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the rows' double-tap guard lets go
        // ll_status holds the row's pay-now action.
        all.getChildAt(1).findViewById(R.id.ll_status).performClick(); // 去支付
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        // The top-up definition pr1 costs 29.90, which the payment page shows as its amount.
        await(() -> "29.90".equals(text(pay.getWindow().getDecorView(), R.id.tv_pay_amount)));
        // Sets the payment result this test needs; the finally block resets it even if the await
        // fails, so other tests are not affected.
        PayTask.setResultStatus("9000"); // this test's own call: Alipay (the first way, chosen) answers paid
        try {
            pay.findViewById(R.id.btn_pay).performClick();
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            PayTask.setResultStatus(null);
        }
        assertEquals(PayStatusActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Compared with != rather than equals: a reload only counts if the adapter now holds a
        // different list object than the ones saved earlier.
        await(() -> shown(pages.getItem(2)) != null && shown(pages.getItem(2)) != done // 已完成 and 已取消 reload, their views kept
                && shown(pages.getItem(3)) != null && shown(pages.getItem(3)) != gone);
        // After the reload the cancelled order is still first on its tab.
        assertEquals(cancelled, shown(pages.getItem(3)).get(0).getOrderNo());
    }

    @Test
    public void anOrderCancelledWhileTheCancelledTabIsEmptyShowsThereWhenTheTabIsPulled() throws Exception {
        // Logs in again as a second seeded user with no orders, so the cancelled tab starts out
        // empty.
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138001", "Talent2024"); // a user with no orders yet
        String order = topUpOrder();
        ARouter.getInstance().build("/app/MyOrderActivity").withInt(MyOrderActivity.EXTRA_TAB, 3).navigation(RuntimeEnvironment.getApplication());
        MyOrderActivity page = RegisterJobTest.next(MyOrderActivity.class);
        Fragment gone = ((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter()).getItem(3); // 已取消
        // Waits for the empty-state text, which proves the tab has finished its first, empty load.
        await(() -> gone.getView() != null && shows(gone.getView(), "无相关订单"));
        OrderDetailActivity detail = openDetail(order);
        detail.findViewById(R.id.btn_cancel).performClick();
        await(detail::isFinishing);
        // Cancelling from the detail does not refresh this tab, so its list is still empty until
        // the pull below.
        assertTrue(shown(gone).isEmpty()); // the detail's event reloads only the tabs that list the order

        // The pull-to-refresh gesture makes the tab request its orders again.
        pullDown(page, gone.getView().findViewById(R.id.smartRefreshLayout));
        await(() -> !shown(gone).isEmpty());
        assertEquals(order, shown(gone).get(0).getOrderNo());
        // The empty-state view must be hidden once orders arrive, not just sit behind the list.
        assertFalse(shows(gone.getView(), "无相关订单"));
    }

    /** Whether a text is on the screen, in a view that is shown. */
    private static boolean shows(View screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // For TextViews this matches text that contains the search string, ignoring case; isShown
        // then skips hidden views such as a GONE empty-state label.
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View each : found) if (each.isShown()) return true;
        return false;
    }

    /** A finger's pull from the top of a view down by twice the distance that refreshes. */
    public static void pullDown(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The finger starts 10 px below the view's top edge, halfway across it; step is 100 dp in
        // pixels, for example 200 px at density 2.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 10, step = 100 * view.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The events run DOWN at y, MOVE to y+step, MOVE to y+2·step, and UP at y+2·step,
            // because min(i, 2) caps the offset; they are 50 ms apart, from 0 to 150 ms.
            MotionEvent event = MotionEvent.obtain(down, down + 50 * i, actions[i], x, y + step * Math.min(i, 2), 0);
            // Dispatching through the activity sends each event down the view tree as a real touch
            // would; each event is recycled right after use.
            screen.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A phone top-up order of the user's own, placed as the top-up page places it; its number. */
    private static String topUpOrder() {
        Map<String, String> order = new TreeMap<>();
        order.put("method", "createPhoneRechargeOrder");
        // The user id comes from the stored preferences the login wrote, so the order belongs to
        // whoever is logged in.
        order.put("userId", PreferenceUtils.getUserId());
        order.put("phoneNum", "13800138000");
        order.put("definitionId", "pr1"); // 30元 for 29.90
        // blockingFirst waits on the calling thread for the response and throws if the request
        // fails.
        return NetUtils.INSTANCE.requestPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Domain.ACTIVE_DOMAIN,
                order, PhoneOrderRecharge.DataBean.class).blockingFirst().getOrderNo();
    }

    /** The orders a tab's page lists; null while the page has no view. */
    private static List<OrderItem> shown(Fragment tab) {
        // Casts to MyOrderAdapter, so it only works for the order tab pages, whose list has this
        // id.
        return tab.getView() == null ? null : ((MyOrderAdapter) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter()).getInfos();
    }

    /** Opens an order's detail by its route, as the order list does, once the server's order shows. */
    private static OrderDetailActivity openDetail(String orderNo) throws Exception {
        ARouter.getInstance().build("/app/NewOrderDetailActivity").withString("orderNo", orderNo)
                .navigation(RuntimeEnvironment.getApplication());
        OrderDetailActivity detail = RegisterJobTest.next(OrderDetailActivity.class);
        // Waiting for the matching order number ensures the server's response for this order has
        // been bound before any check.
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_no).equals("订单号：" + orderNo));
        return detail;
    }

    /** Lays a list out on a phone-sized screen so that its rows exist. */
    private static void layOut(View list) {
        // Rows of a RecyclerView exist only after it has been measured and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps a picker row of the screen (its buttons share a double-tap guard), picks the row of that title in its dialog and confirms it. */
    private static void choose(View screen, int picker, String title) {
        // Runs pending main-thread work before the tap, and again after confirming, so the picked
        // value is applied before the next step.
        ShadowLooper.idleMainLooper();
        screen.findViewById(picker).performClick();
        ViewGroup panel = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title).getParent();
        // Checks that the dialog's title's parent draws its own background and that the title is
        // that parent's first child.
        assertTrue(panel.getBackground() != null && panel.getChildAt(0).getId() == R.id.tv_dialog_title); // its own panel on the clear window, the title first
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layOut(rows);
        // Clicks each row whose title matches; if none matches, nothing is picked and the
        // submission later fails validation.
        for (int i = 0; i < rows.getChildCount(); i++) if (title.equals(text(rows.getChildAt(i), R.id.tv_title))) rows.getChildAt(i).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cbtn_enter).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aVipServiceOrderWaitingToBePaidUsesTheCreditLineAndOpensItsPayment() throws Exception {
        // Opens the VIP order list the same way the home tile does.
        ActivityUtils.INSTANCE.handleClick("01", "01", VipOrderListActivity.class.getName(), false, null, null); // the VIP中心 tile
        VipOrderListActivity page = RegisterJobTest.next(VipOrderListActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The used amount equals the 120.00 the waiting order asks for on its payment page below.
        assertEquals("120.00", text(page.getWindow().getDecorView(), R.id.tv_usedcreditamount));
        assertEquals("4880.00", text(page.getWindow().getDecorView(), R.id.tv_nowcreditamount));
        layOut(list);
        View waiting = list.getChildAt(0);
        assertEquals("商务出行代订", text(waiting, R.id.tv_title));
        // Only the waiting order offers a pay button.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btn_go_pay).getVisibility()); // the repaid one
        waiting.findViewById(R.id.btn_go_pay).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        await(() -> "120.00".equals(text(pay.getWindow().getDecorView(), R.id.tv_pay_amount)));
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.cbtn_mascot).performClick(); // 联系人才秘书, with the user's apply-card flag (seed: 1)
        ShadowLooper.idleMainLooper(); // its double-tap guard lets go
        // The web page's URL carries the user's apply-card flag as a query parameter.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").endsWith("/h5/view/secret/secretUI?isApplyCard=1"));
    }

    @Test
    public void anAfterSalesRequestNeedsItsChoicesIsFiledOnceAndShowsInItsDetail() throws Exception {
        // the order as the order pages hand it on: its mall order and what was paid (fen)
        MallMainOrderVo order = JSON.parseObject("{\"mainOrderNo\":\"M202601090001\",\"batchs\":[{\"batchOrderNo\":\"B202601090001\",\"businessOrderStatus\":\"02\","
                + "\"subOrders\":[{\"id\":\"S202601090001\",\"itemTitile\":\"人才定制帆布袋\",\"itemStandard\":\"米白色\",\"count\":1,\"itemTalentPrice\":3900,"
                + "\"itemOriginalPrice\":4900}]}]}", MallMainOrderVo.class);
        // The paid amount is also passed in fen, as a float.
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class)
                .putExtra(CustomerServiceActivity.MALL_MAIN_ORDER_EXTRA, order).putExtra(CustomerServiceActivity.PAY_AMOUNT_EXTRA, 3900f);
        CustomerServiceActivity page = Robolectric.buildActivity(CustomerServiceActivity.class, apply).setup().get();
        View screen = page.getWindow().getDecorView();
        assertEquals("39.00", text(screen, R.id.et_return_price));
        page.findViewById(R.id.btn_submit).performClick();
        // The service type is validated first, so it is the first message while both pickers are
        // empty.
        assertEquals("请选择售后类型", ShadowToast.getTextOfLatestToast()); // the pickers still say 请选择
        choose(screen, R.id.arl_service_type, "已收到货");
        choose(screen, R.id.arl_reason_type, "产品质量问题");
        ((TextView) page.findViewById(R.id.et_content)).setText("杯底开裂");
        page.findViewById(R.id.btn_submit).performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second activity is built from the same intent; the server now refuses a second request
        // for the same order.
        View again = Robolectric.buildActivity(CustomerServiceActivity.class, apply).setup().get().getWindow().getDecorView();
        choose(again, R.id.arl_service_type, "已收到货");
        choose(again, R.id.arl_reason_type, "其他");
        again.findViewById(R.id.btn_submit).performClick();
        await(() -> "该订单已申请售后".equals(ShadowToast.getTextOfLatestToast()));

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceDetailActivity.class)
                .putExtra(CustomerServiceDetailActivity.AFTER_SALES_ID_EXTRA, "ASM202601090001");
        CustomerServiceDetailActivity history = Robolectric.buildActivity(CustomerServiceDetailActivity.class, detail).setup().get();
        RecyclerView rows = history.findViewById(R.id.tv_fill_number); // the list its view binding binds
        await(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        // The first history line joins the chosen type, reason, refund amount in yuan and the
        // typed explanation.
        assertEquals("售后类型：已收到货；退货原因：产品质量问题；退款金额：39.00元；说明：杯底开裂", text(rows.getChildAt(0), R.id.tv_content));

        // Calls the backend's test endpoint to approve the request; opening the stream sends the
        // GET and closing it releases the connection.
        new URL(Backend.start().baseUrl() + "api/__test_return_review?id=ASM202601090001").openStream().close(); // the reviewer approves
        // A fresh detail built after the approval lists a second line, which links to the
        // logistics form.
        CustomerServiceDetailActivity approved = Robolectric.buildActivity(CustomerServiceDetailActivity.class, detail).setup().get();
        RecyclerView lines = approved.findViewById(R.id.tv_fill_number);
        await(() -> lines.getAdapter().getItemCount() == 2);
        layOut(lines);
        lines.getChildAt(1).findViewById(R.id.tv_content).performClick(); // its link: 物流资料
        UpdataCustomerServiceActivity logistics = RegisterJobTest.next(UpdataCustomerServiceActivity.class);
        RegisterJobTest.type(logistics, R.id.et_search_company, "SF2002");
        logistics.findViewById(R.id.btn_confirm).performClick();
        // The approved detail is still open; its list grows to three lines only after it reloads
        // in response to the submission.
        await(() -> logistics.isFinishing() && lines.getAdapter().getItemCount() == 3); // the open detail reloads
        layOut(lines);
        assertEquals("退货物流单号：SF2002", text(lines.getChildAt(2), R.id.tv_content));
    }

    @Test
    public void aGiftVoucherIsExchangedForItsGoodsSentToTheDefaultAddress() throws Exception {
        // the voucher as the voucher list hands it on (seed/mall_more.json gift_vouchers)
        String voucher = "{\"id\":\"gv1\",\"giftCouponTitle\":\"帆布袋兑换券\",\"itemVos\":[{\"items\":[{\"id\":\"g11\",\"title\":\"人才定制帆布袋\",\"count\":\"1\"}]}]}";
        ExchangeOrderActivity page = Robolectric.buildActivity(ExchangeOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeOrderActivity.class).putExtra("json", voucher)).setup().get();
        // Waits for the default address to load; the exchange button needs a recipient.
        await(() -> "收货人：张三".equals(text(page.getWindow().getDecorView(), R.id.tv_receive_name)));
        // The exchange places an order and opens its detail page.
        page.findViewById(R.id.tv_exchange).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderDetailActivity detail = RegisterJobTest.next(OrderDetailActivity.class);
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("03") != null
                && detail.getSupportFragmentManager().findFragmentByTag("03").getView() != null);
        View sent = detail.getSupportFragmentManager().findFragmentByTag("03").getView();
        // The new order is waiting to be shipped, to the default address shown earlier.
        assertEquals("待发货", text(sent, R.id.tv_status));
        assertEquals("广东省佛山市禅城区岭南大道北1号", text(sent, R.id.tv_receive_address));
    }
}
