package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CouponInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsConfirmActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F2 a gift coupon bought from its stock; F1 a product's page and 立即购买, F3 the order's confirmation to the default address, ending on the pay page (seed/goods.json). */
@RunWith(RobolectricTestRunner.class)
public class BuyGoodsTest {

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

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aGiftCouponIsOrderedFromItsStock() throws Exception {
        ActivityUtils.INSTANCE.handleClick("00", "01", "couponId?id=gc1", false, null, null); // a home tile
        CouponInfoActivity coupon = RegisterJobTest.next(CouponInfoActivity.class);
        await(() -> "双人观影礼券".equals(text(coupon, R.id.tv_title)));
        assertEquals("59.90", text(coupon, R.id.tv_money));
        assertEquals("库存：60", text(coupon, R.id.tv_store_count));
        coupon.findViewById(R.id.tv_buy).performClick(); // 立即购买, one
        await(coupon::isFinishing);

        ActivityUtils.INSTANCE.handleClick("00", "01", "couponId?id=gc1", false, null, null);
        CouponInfoActivity again = RegisterJobTest.next(CouponInfoActivity.class);
        await(() -> "库存：59".equals(text(again, R.id.tv_store_count)));
        assertEquals("销量：41", text(again, R.id.tv_sale_count));
    }

    @Test
    public void twoOfAProductAreOrderedToTheDefaultAddressAndPaidForAtTheMemberPrice() throws Exception {
        ActivityUtils.INSTANCE.handleClick("00", "01", "goodsInfo?id=g1", false, null, null); // a home tile
        GoodsInfoActivity goods = RegisterJobTest.next(GoodsInfoActivity.class);
        await(() -> "人才定制保温杯".equals(text(goods, R.id.tv_title)));
        assertEquals("129.00", text(goods, R.id.tv_money));
        assertEquals("¥ 99.00", text(goods, R.id.tv_talent_price));
        assertEquals("库存：20", text(goods, R.id.tv_store_count));
        assertEquals("收货人：张三", text(goods, R.id.tv_receive_name));
        goods.findViewById(R.id.btnIncrease).performClick();
        assertEquals("2", text(goods, R.id.etAmount));
        goods.findViewById(R.id.tv_buy).performClick(); // 立即购买

        GoodsConfirmActivity confirm = RegisterJobTest.next(GoodsConfirmActivity.class);
        assertEquals("X 2", text(confirm, R.id.tv_size));
        assertEquals("合计：¥198.00", text(confirm, R.id.tv_total_amount).trim());
        assertEquals("广东省佛山市禅城区岭南大道北1号", text(confirm, R.id.tv_receive_address));
        confirm.findViewById(R.id.layout_confirm).performClick();

        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        await(() -> "198.00".equals(text(pay, R.id.tv_pay_amount)));
        await(confirm::isFinishing);
    }
}
