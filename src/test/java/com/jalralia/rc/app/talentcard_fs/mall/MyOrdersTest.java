package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.MyOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F8 my orders by status tab, F9 an order's detail, its cancel and confirming receipt (seed/mall_orders.json). */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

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

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theDoneTabListsOnlyCompletedOrdersAndARowOpensItsDetail() throws Exception {
        ARouter.getInstance().build("/app/MyOrderActivity").withInt(MyOrderActivity.EXTRA_TAB, 2)
                .navigation(RuntimeEnvironment.getApplication());
        MyOrderActivity page = RegisterJobTest.next(MyOrderActivity.class);
        ViewPager pager = page.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        Fragment done = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        await(() -> done.getView() != null && ((RecyclerView) done.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = done.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View each = list.getChildAt(i);
            assertEquals("已完成", text(each, R.id.tv_status));
            assertEquals(View.GONE, each.findViewById(R.id.ll_status).getVisibility()); // no 去支付 on a paid order
            if ("订单号：M202601020002".equals(text(each, R.id.tv_order_no))) row = each;
        }
        assertEquals("手机话费充值 30元", text(row, R.id.tv_title));
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M202601020002", next.getStringExtra("orderNo"));
    }

    @Test
    public void anUnpaidOrderShowsItsCountdownAndCancelsToCancelled() throws Exception {
        OrderDetailActivity detail = openDetail("M202601020001");
        assertEquals("待支付", text(detail.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("13800138000", text(detail.getWindow().getDecorView(), R.id.tv_remark));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_countDown).getVisibility());
        detail.findViewById(R.id.btn_cancel).performClick();
        await(detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        OrderDetailActivity again = openDetail("M202601020001");
        assertEquals("已取消", text(again.getWindow().getDecorView(), R.id.tv_status));
        assertEquals(View.GONE, again.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void aShippedMallOrderShowsItsDeliveryAndIsConfirmedAsReceived() throws Exception {
        OrderDetailActivity detail = openDetail("M202601020003");
        View shipped = detail.getSupportFragmentManager().findFragmentByTag("03").getView();
        assertEquals("张三", text(shipped, R.id.tv_receive_name));
        assertEquals("广东省佛山市禅城区岭南大道北1号", text(shipped, R.id.tv_receive_address));
        assertEquals("SF1001", text(shipped, R.id.tv_shipment_number));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.btn_confirm).getVisibility());
        shipped.findViewById(R.id.btn_confirm).performClick(); // 确认收货
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick(); // 确定收货
        await(() -> {
            Fragment now = detail.getSupportFragmentManager().findFragmentByTag("03");
            return now != null && now.getView() != null && "已完成".equals(text(now.getView(), R.id.tv_status));
        });
        assertEquals(View.GONE, detail.getSupportFragmentManager().findFragmentByTag("03").getView().findViewById(R.id.btn_confirm).getVisibility());
    }

    /** Opens an order's detail by its route, as the order list does, once the server's order shows. */
    private static OrderDetailActivity openDetail(String orderNo) throws Exception {
        ARouter.getInstance().build("/app/NewOrderDetailActivity").withString("orderNo", orderNo)
                .navigation(RuntimeEnvironment.getApplication());
        OrderDetailActivity detail = RegisterJobTest.next(OrderDetailActivity.class);
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_no).equals("订单号：" + orderNo));
        return detail;
    }
}
