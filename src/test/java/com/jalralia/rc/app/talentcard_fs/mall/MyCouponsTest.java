/*
 * Exercises the coupon page in Robolectric against the local Backend. The backend starts once per
 * class, and each test logs in through the password login screen. Each test then opens
 * MyCouponActivity and reads its two ViewPager fragments: item 0 is the coupons tab and item 1 the
 * electronic tab. Because loading is asynchronous, every check first polls with await until the
 * views hold the expected text. Redemption goes through the dialog opened from the toolbar's right
 * text, and both tabs' waiting-count labels are re-read afterwards to see which one grew.
 */
package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.MyCouponActivity;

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

/** F5: my coupons split into waiting and used, and a 16-digit card secret redeems one more (seed/coupons.json). */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    @BeforeClass
    public static void backend() {
        // Static because @BeforeClass runs it once for the whole class; every test shares this
        // backend and whatever state earlier tests leave in it.
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // Blocks on the router before logging in, since login and the later ARouter navigation
        // both go through it.
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        // Drops the intents the login queued, so the next-started-activity lookups below see only
        // activities this test starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is not
     * found under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsShowByUseAndACardSecretRedeemsOneMore() throws Exception {
        BuyGoodsTest.tile(5); // 我的券
        MyCouponActivity page = RegisterJobTest.next(MyCouponActivity.class);
        ViewPager pager = page.findViewById(R.id.vp_coupon);
        // The checks rely on getItem returning the fragment instance the pager actually attached;
        // otherwise getView would stay null and the await would time out.
        Fragment coupons = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0); // 优惠券
        Fragment electronic = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1); // 电子券
        // The label uses full-width parentheses, so the exact string must match; the null check
        // comes first because the fragment's view exists only once the pager has created it.
        await(() -> coupons.getView() != null && "待使用（2）".equals(text(coupons.getView(), R.id.tv_unusedCount)));
        assertEquals(1, ((RecyclerView) coupons.getView().findViewById(R.id.rv_usedCoupon)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, coupons.getView().findViewById(R.id.tv_usedCount).getVisibility());
        // The electronic tab has one waiting coupon and, checked next, shows no used-count label
        // at all.
        await(() -> electronic.getView() != null && "待使用（1）".equals(text(electronic.getView(), R.id.tv_unusedCount)));
        assertEquals(View.GONE, electronic.getView().findViewById(R.id.tv_usedCount).getVisibility());

        page.findViewById(R.id.toolbar_right_text).performClick(); // 兑换卡券
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.et_code);
        // Fifteen digits are rejected on the client, so the toast is already there at the next
        // assert without any await.
        code.setText("620012345678901");
        dialog.findViewById(R.id.btn_exchange).performClick();
        assertEquals("请输入16位卡密", ShadowToast.getTextOfLatestToast());
        code.setText("6200123456789012");
        // Advances the main looper's clock by two seconds; without it the second click would land
        // inside the guard and be swallowed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // past the button's double-click guard
        dialog.findViewById(R.id.btn_exchange).performClick();
        await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The coupons count goes from 2 to 3 while the electronic count stays at 1, so the
        // redeemed secret adds an ordinary coupon.
        await(() -> "待使用（3）".equals(text(coupons.getView(), R.id.tv_unusedCount)));
        assertEquals("待使用（1）", text(electronic.getView(), R.id.tv_unusedCount));
    }

    @Test
    public void aUsedCouponShowsItsValidityAndAnElectronicCouponsCodeIsCopiedFromItsQrDialog() throws Exception {
        BuyGoodsTest.tile(5); // 我的券
        MyCouponActivity page = RegisterJobTest.next(MyCouponActivity.class);
        ViewPager pager = page.findViewById(R.id.vp_coupon);
        Fragment coupons = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0); // 优惠券
        Fragment electronic = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1); // 电子券
        // Waits for a laid-out child rather than the adapter's item count, because the click below
        // needs the row view itself.
        await(() -> coupons.getView() != null && ((RecyclerView) coupons.getView().findViewById(R.id.rv_usedCoupon)).getChildCount() == 1);
        ((RecyclerView) coupons.getView().findViewById(R.id.rv_usedCoupon)).getChildAt(0).performClick(); // the used 8折折扣券
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("有效期：2026-01-01-2026-06-30", text(details.getWindow().getDecorView(), R.id.tv_date));
        assertEquals("使用时间：2026-03-15 10:20:00", text(details.getWindow().getDecorView(), R.id.tv_used_time));
        details.findViewById(R.id.iv_close).performClick(); // 关闭
        // Closing dismisses the dialog, and the QR dialog opened next then becomes the latest
        // dialog.
        await(() -> !details.isShowing());

        await(() -> electronic.getView() != null && ((RecyclerView) electronic.getView().findViewById(R.id.rv_unusedCoupon)).getChildCount() == 1);
        ((RecyclerView) electronic.getView().findViewById(R.id.rv_unusedCoupon)).getChildAt(0).findViewById(R.id.bt_use).performClick(); // 观影电子券's 使用
        Dialog qr = ShadowDialog.getLatestDialog();
        // Runs pending layout so the copy row has a measured height and a screen position before
        // they are checked.
        ShadowLooper.idleMainLooper();
        View copy = qr.findViewById(R.id.ll_copy); // 复制券码, below the QR code, stays within the screen
        int[] at = new int[2];
        copy.getLocationOnScreen(at);
        // The bottom edge is the top y plus the height, and it must not pass the display's pixel
        // height.
        assertTrue(copy.getHeight() > 0 && at[1] + copy.getHeight() <= page.getResources().getDisplayMetrics().heightPixels);
        assertEquals("CP0003", text(qr.getWindow().getDecorView(), R.id.tv_code));
        copy.performClick();
        assertEquals("CP0003", ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("券码已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownCardSecretIsRefusedWithTheServersReason() throws Exception {
        // Opens the page by its route path directly instead of through the home tile.
        ARouter.getInstance().build("/app/MyCouponActivity").navigation(RuntimeEnvironment.getApplication());
        MyCouponActivity page = RegisterJobTest.next(MyCouponActivity.class);
        page.findViewById(R.id.toolbar_right_text).performClick(); // 兑换卡券
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText("1234567890123456");
        // Sixteen digits pass the client check, so the request reaches the server, which refuses
        // the secret; the dialog stays open so the user can retype.
        dialog.findViewById(R.id.btn_exchange).performClick();
        await(() -> "卡密不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
    }
}
