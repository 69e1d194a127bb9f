/*
 * Checks the electronic-coupon screens: the coupon list split into three state tabs, the code
 * dialog opened by touching 券码, and a coupon's list of applicable goods, both fresh and after the
 * system restores it. Each test starts logged in with the start queue emptied, and enters through
 * `BuyGoodsTest.tile`. Views that are laid out only on real devices are measured and laid out by
 * hand before their rows are read or touched.
 */
package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ContainerActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.ElectronicCouponActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.GoodsListForCouponFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F6: the electronic coupons tile lists the user's coupons under 未核销 / 已核销 / 已过期 (seed/electronic_coupons.json), 券码 shows a coupon's code; a coupon's goods list. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicCouponsTest {

    /**
     * The backend is started once for every test in the class.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // Waits for the backend's routes, then logs in and empties the start queue, so each test's
        // `next` finds the screen that its own tile opened.
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Returns the list of one pager tab, or null while that tab's fragment has no view yet, so
     * `await` can poll until the tab is built.
     */
    private static RecyclerView list(ViewPager pager, int tab) {
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    @Test
    public void couponsAreListedByTheirState() throws Exception {
        BuyGoodsTest.tile(4); // 电子券
        ElectronicCouponActivity page = RegisterJobTest.next(ElectronicCouponActivity.class);
        ViewPager pager = page.findViewById(R.id.contentViewPager);
        // Tab 0 (未核销) must hold 2 coupons and tab 1 (已核销) 1, and both lists are filled by separate
        // requests.
        await(() -> list(pager, 0) != null && list(pager, 0).getAdapter().getItemCount() == 2
                && list(pager, 1) != null && list(pager, 1).getAdapter().getItemCount() == 1);
        RecyclerView unused = list(pager, 0);
        // The list is laid out at 1080×1920 so that its rows exist and have positions for the
        // touch below.
        unused.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        unused.layout(0, 0, 1080, 1920);
        assertEquals("星巴克中杯券", ((TextView) unused.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Tab 2 (已过期) is built but stays empty.
        assertEquals(0, list(pager, 2).getAdapter().getItemCount());

        // The label is reached by a real touch sent through the list, not by performClick, so the
        // row's own touch handling decides what opens.
        View word = BuyGoodsTest.find(unused.getChildAt(0), "券码"); // a finger on the word under the QR icon shows the code
        int[] at = new int[2], origin = new int[2];
        word.getLocationInWindow(at);
        unused.getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch point is the middle of the label, given in the list's coordinates: its
            // window position minus the list's, plus half its width and height.
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] - origin[0] + word.getWidth() / 2f, at[1] - origin[1] + word.getHeight() / 2f, 0);
            unused.dispatchTouchEvent(event);
            event.recycle();
        }
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog shows the first unused coupon's code.
        assertEquals("EC80010001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_qr_code)).getText().toString());
        assertTrue(BuyGoodsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "券码").isShown()); // the code's label
    }

    @Test
    public void theGoodsACouponAppliesToAreListedAndOpenTheirPage() throws Exception {
        // The tile opens the container screen with a goods-list fragment for one coupon.
        BuyGoodsTest.tile(3); // 满减券适用商品: goodsList?id=cp1
        ContainerActivity page = RegisterJobTest.next(ContainerActivity.class);
        await(() -> {
            RecyclerView goods = page.findViewById(R.id.recyclerView);
            // Only one product applies to this coupon, and the count is polled because the list
            // loads asynchronously.
            return goods != null && goods.getAdapter() != null && goods.getAdapter().getItemCount() == 1; // g1 only: g2 names cp4
        });
        RecyclerView goods = page.findViewById(R.id.recyclerView);
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 1920);
        View row = goods.getChildAt(0);
        assertEquals("人才定制保温杯", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The row shows both the list price and the member price, each with a ¥ sign.
        assertEquals("¥129.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("¥99.00", ((TextView) row.findViewById(R.id.tv_level_price)).getText().toString());
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), next.getComponent().getClassName());
        // The product page receives the product's id in its "data" extra.
        assertEquals("g1", next.getStringExtra("data"));
    }

    @Test
    public void aCouponsGoodsListKeepsItsCouponWhenTheSystemRestoresTheScreen() throws Exception {
        BuyGoodsTest.tile(3); // 满减券适用商品: goodsList?id=cp1
        // Built through its controller so that the lifecycle can be driven, the same way as the
        // restore test for the product page.
        ActivityController<ContainerActivity> first = Robolectric.buildActivity(ContainerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Bundle saved = new Bundle();
        first.pause().stop().saveInstanceState(saved).destroy(); // the system ends the app in the background
        // The restored screen gets the same intent and the saved state, and its restored list must
        // ask for the coupon's goods again.
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, first.getIntent()).setup(saved); // and restores the screen: its list asks for cp1's goods again
        int lists = 0;
        for (Fragment list : page.get().getSupportFragmentManager().getFragments()) {
            // Only goods-list fragments are checked, and each restored one must show its single
            // product.
            if (!(list instanceof GoodsListForCouponFragment)) continue;
            lists++;
            await(() -> {
                RecyclerView goods = list.getView() == null ? null : list.getView().findViewById(R.id.recyclerView);
                return goods != null && goods.getAdapter() != null && goods.getAdapter().getItemCount() == 1; // g1 only
            });
        }
        // Without this check, a restore that brought back no goods-list fragment would pass with
        // nothing tested.
        assertTrue(lists > 0);
    }
}
