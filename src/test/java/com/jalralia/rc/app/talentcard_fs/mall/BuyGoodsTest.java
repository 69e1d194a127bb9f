/*
 * Drives the mall's purchase screens in Robolectric against the local backend, each test starting
 * logged in with no activity waiting in the start queue. `tile` opens the 全部服务 page, switches to
 * its 人才商城 tab and taps one tile of the 商品与券 section by position. `RegisterJobTest.next` then
 * picks up the screen that the tap started. `find` and `image` search the view tree for labels and
 * pictures that have no id of their own. The tests run coupon purchase, product purchase and
 * payment, state restore, the WeChat-bound mall entry and a fuel top-up with a coupon. Each
 * follows the screens' own order of taps, and the backend's stock and orders carry over from one
 * step to the next.
 */
package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper;
import com.jalralia.rc.app.talentcard_fs.app.h5.JsEvents;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ChooseCouponActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.OrderConfirmActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CouponInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsConfirmActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** F2 a gift coupon bought from its stock; F1 a product's page, its picture and 立即购买, F3 the order's confirmation to the default address, its pay page, and its detail's delivery (seed/goods.json); F7 a fuel-card top-up with a coupon; G8 the 人才商城 tile for a user bound to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class BuyGoodsTest {

    /**
     * The backend starts once for the class; the calls to `Backend.start()` inside tests are used
     * only to read its `baseUrl`.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // Waits for the backend's routes before logging in, so that the login request gets an
        // answer.
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        // Empties the queue of started activities, so that the tests' `peekNextStartedActivity`
        // checks see only screens opened after login.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static String text(Activity page, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView; the text
        // is copied to a String so it can be compared with `equals`.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Taps a tile of 全部服务's 人才商城 section (which the home tab's 全部服务 tile opens) by its place in seed/services.json:
     * 0 人才商城, 1 人才定制保温杯, 2 双人观影礼券, 3 满减券适用商品, 4 电子券, 5 我的券, 6 发票信息 (the tiles show only their image).
     */
    static void tile(int place) throws Exception {
        // Starts the 全部服务 screen the same way the home tab's tile does.
        ActivityUtils.INSTANCE.handleClick("00", "01", "allService");
        AllServiceActivity all = RegisterJobTest.next(AllServiceActivity.class);
        View tabs = all.findViewById(R.id.tabLayout), root = all.getWindow().getDecorView();
        // The tabs are filled from a server reply, so this polls until the 人才商城 label exists
        // before tapping it.
        await(() -> find(tabs, "人才商城") != null);
        find(tabs, "人才商城").performClick();
        // Waits until the section's list holds all 7 tiles, so any place from 0 to 6 has a
        // laid-out child to click.
        await(() -> find(root, "商品与券") != null && ((View) find(root, "商品与券").getParent()).<RecyclerView>findViewById(R.id.recyclerview).getChildCount() == 7);
        ((View) find(root, "商品与券").getParent()).<RecyclerView>findViewById(R.id.recyclerview).getChildAt(place).performClick();
    }

    /** The view under root whose text is this. */
    static TextView find(View root, String text) {
        // A depth-first, pre-order search: the view itself is checked first, then its children in
        // order, and the first match wins. The match is on the whole text, so "券码" does not match
        // a longer label that contains it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        // For a view that is not a ViewGroup, the loop condition is false at once and the search
        // falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        // Null means no view under root has exactly this text, and the tests' `await` conditions
        // poll on that.
        return null;
    }

    /** The first picture under root. */
    static ImageView image(View root) {
        // The root itself counts, so a banner that is itself an ImageView returns at once.
        // Otherwise the first ImageView in depth-first order is returned.
        if (root instanceof ImageView) return (ImageView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ImageView found = image(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aGiftCouponIsOrderedFromItsStock() throws Exception {
        // Buying one coupon should lower its stock by one, from 60 to 59.
        tile(2); // 双人观影礼券
        CouponInfoActivity coupon = RegisterJobTest.next(CouponInfoActivity.class);
        await(() -> "双人观影礼券".equals(text(coupon, R.id.tv_title)));
        assertEquals("59.90", text(coupon, R.id.tv_money));
        assertEquals("库存：60", text(coupon, R.id.tv_store_count));
        // The description's container is added only after the detail loads, so its first child is
        // read only after this wait.
        await(() -> coupon.findViewById(R.id.container) != null); // its description below (seed/gift_coupons.json detailContent)
        // The description is HTML handed to the WebView with loadDataWithBaseURL, and the shadow
        // keeps the last such call.
        assertTrue(shadowOf((WebView) coupon.<ViewGroup>findViewById(R.id.container).getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("<p>双人观影礼券</p>"));
        coupon.findViewById(R.id.tv_buy).performClick(); // 立即购买, one
        // The page finishes only once the purchase has gone through, so this wait is the sign that
        // the order was made.
        await(coupon::isFinishing);

        // The page is opened again from the tile so that stock and sales are read fresh from the
        // backend.
        tile(2); // 双人观影礼券
        CouponInfoActivity again = RegisterJobTest.next(CouponInfoActivity.class);
        // 60 − 1 = 59; this polls because the new detail arrives asynchronously.
        await(() -> "库存：59".equals(text(again, R.id.tv_store_count)));
        assertEquals("销量：41", text(again, R.id.tv_sale_count));
    }

    @Test
    public void twoOfAProductAreOrderedToTheDefaultAddressAndPaidForAtTheMemberPrice() throws Exception {
        tile(1); // 人才定制保温杯
        GoodsInfoActivity goods = RegisterJobTest.next(GoodsInfoActivity.class);
        await(() -> "人才定制保温杯".equals(text(goods, R.id.tv_title)));
        // The list price is 129.00, and the member price shown below it is 99.00.
        assertEquals("129.00", text(goods, R.id.tv_money));
        assertEquals("¥ 99.00", text(goods, R.id.tv_talent_price));
        assertEquals("库存：20", text(goods, R.id.tv_store_count));
        assertEquals("收货人：张三", text(goods, R.id.tv_receive_name));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.layout_address).getVisibility()); // his address row, which opens the chooser
        image(goods.findViewById(R.id.banner)).performClick(); // the product's picture (seed/goods.json) opens full size
        // The preview screen is started from a click handler, so the start queue is polled before
        // it is read.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent photo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), photo.getComponent().getClassName());
        // The preview gets the picture's full URL: the backend base URL plus tiles/goods_g1.png.
        assertEquals(Backend.start().baseUrl() + "tiles/goods_g1.png", ((ImageItem) ((List<?>) photo.getSerializableExtra("extra_image_items")).get(0)).path);
        // The amount starts at 1, and one tap of the plus button raises it to 2.
        goods.findViewById(R.id.btnIncrease).performClick();
        assertEquals("2", text(goods, R.id.etAmount));
        goods.findViewById(R.id.tv_buy).performClick(); // 立即购买

        GoodsConfirmActivity confirm = RegisterJobTest.next(GoodsConfirmActivity.class);
        assertEquals("X 2", text(confirm, R.id.tv_size));
        // The total uses the member price: 2 × 99.00 = 198.00, not 2 × 129.00 = 258.00. The text
        // is trimmed because the view may pad it.
        assertEquals("合计：¥198.00", text(confirm, R.id.tv_total_amount).trim());
        assertEquals("广东省佛山市禅城区岭南大道北1号", text(confirm, R.id.tv_receive_address));
        confirm.findViewById(R.id.layout_confirm).performClick();

        // Creating the order is a server round trip, so the pay screen appears only later.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        await(() -> "198.00".equals(text(pay, R.id.tv_pay_amount)));
        // The confirm screen closes itself only after the pay screen has been started.
        await(confirm::isFinishing);

        pay.findViewById(R.id.btn_pay).performClick(); // 支付宝, whose stand-in answers cancelled: the order's detail opens
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderDetailActivity detail = RegisterJobTest.next(OrderDetailActivity.class);
        // The order detail adds its fragment asynchronously, so both the fragment and its view
        // must exist before fields are read.
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("03") != null
                && detail.getSupportFragmentManager().findFragmentByTag("03").getView() != null);
        View order = detail.getSupportFragmentManager().findFragmentByTag("03").getView(); // sent to the address it was ordered to
        // These must equal the default address chosen on the confirm screen, which shows that the
        // order kept that address.
        assertEquals("张三", ((TextView) order.findViewById(R.id.tv_receive_name)).getText().toString());
        assertEquals("13800138000", ((TextView) order.findViewById(R.id.tv_receive_phone)).getText().toString());
        assertEquals("广东省佛山市禅城区岭南大道北1号", ((TextView) order.findViewById(R.id.tv_receive_address)).getText().toString());
    }

    /** Below a product, once it is loaded: its description (seed/goods.json detail) and the goods recommended on it (seed/mall_more.json), which open their own page. */
    @Test
    public void aProductShowsItsDescriptionAndOpensTheGoodsRecommendedOnIt() throws Exception {
        tile(1); // 人才定制保温杯
        GoodsInfoActivity goods = RegisterJobTest.next(GoodsInfoActivity.class);
        // The recommended product's name appearing inside fl_content shows that both the
        // description and the recommendations have loaded.
        await(() -> find(goods.findViewById(R.id.fl_content), "人才定制帆布袋") != null);
        assertTrue(shadowOf((WebView) goods.<ViewGroup>findViewById(R.id.container).getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("<p>人才定制保温杯</p>"));
        // The label sits two levels below the clickable row.
        View row = (View) find(goods.findViewById(R.id.fl_content), "人才定制帆布袋").getParent().getParent();
        assertTrue(row.getWidth() > 0); // below the description, not squeezed out beside it
        row.performClick();
        // The recommendation opens a new GoodsInfoActivity on top of the first one.
        GoodsInfoActivity recommended = RegisterJobTest.next(GoodsInfoActivity.class);
        await(() -> "人才定制帆布袋".equals(text(recommended, R.id.tv_title)));
        assertEquals("49.00", text(recommended, R.id.tv_money));
    }

    @Test
    public void aProductsDescriptionAndRecommendationsComeBackWhenTheSystemRestoresItsPage() throws Exception {
        tile(1); // 人才定制保温杯
        // The activity is built from the started intent instead of through `next`, so that the
        // controller stays at hand to drive its lifecycle.
        ActivityController<GoodsInfoActivity> first = Robolectric.buildActivity(GoodsInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        await(() -> find(first.get().findViewById(R.id.fl_content), "人才定制帆布袋") != null);
        Bundle saved = new Bundle();
        // Pause, stop, save and destroy are done in the system's order, and the saved Bundle
        // receives the page's saved state.
        first.pause().stop().saveInstanceState(saved).destroy(); // the system ends the app in the background
        // The same intent plus the saved Bundle gives the restored page its product id and state,
        // and the restored page must load everything again.
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, first.getIntent()).setup(saved).get(); // and restores the page
        await(() -> find(goods.findViewById(R.id.fl_content), "人才定制帆布袋") != null);
        assertTrue(shadowOf((WebView) goods.<ViewGroup>findViewById(R.id.container).getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("<p>人才定制保温杯</p>"));
    }

    @Test
    public void theMallAppOpensForAUserBoundToWechat() throws Exception {
        // Clears the stored preferences left by the first login, so the second login starts fresh
        // as the other user.
        PreferenceUtils.clearAll();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138003", "Talent2024"); // bound in seed/users.json
        // The second login's own screens are dropped from the start queue, so only the mall's
        // start is read below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tile(0); // 人才商城: authorised, so no 微信授权 dialog; the mall app starts in the H5 container
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent mall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), mall.getComponent().getClassName());
        // The H5 container is started with the app id from the app's configuration.
        assertEquals("YOUR_MPAAS_APP_ID", mall.getStringExtra("appId"));
    }

    @Test
    public void aFuelCardTopUpIsOrderedWithAFuelCouponOff() throws Exception {
        // Opens the fuel page in the H5 container directly, without any tile.
        H5NebulaHelper.INSTANCE.startApp(null, Backend.start().baseUrl() + "h5/gas", null); // the fuel page, in the app's H5 container
        H5Activity web = RegisterJobTest.next(H5Activity.class);
        // The card's rechargeAmount of "10000" shows as 100元 below, so the amount is counted in
        // hundredths.
        JSONObject card = new JSONObject();
        card.put("id", "gas1");
        card.put("rechargeAmount", "10000");
        card.put("oilType", "01");
        JSONObject param = new JSONObject();
        param.put("data", card);
        param.put("phone", "13800138000");
        // Sends the event that the web page would raise, with the card under "data" and the phone
        // number beside it.
        web.getPage().sendEvent(JsEvents.JUMP_TO_GASOLINE_ORDER, param, null);
        OrderConfirmActivity confirm = RegisterJobTest.next(OrderConfirmActivity.class);
        // The available-coupon count arrives after the order screen opens, so the other fields are
        // read only after it shows.
        await(() -> "1张可用".equals(text(confirm, R.id.tv_available_count)));
        assertEquals("中石化加油卡充值 100元", text(confirm, R.id.tv_title));
        assertEquals("100元", text(confirm, R.id.tv_denomination));
        // Before any coupon the price to pay is ¥99 for the 100元 card.
        assertEquals("¥99", text(confirm, R.id.tv_paid_amount));
        await(() -> ((ImageView) confirm.findViewById(R.id.iv_img)).getDrawable() instanceof BitmapDrawable); // the fuel card's picture (seed/recharge.json)

        confirm.findViewById(R.id.rl_choose_coupon).performClick();
        // The start request is peeked before `next` takes it off the queue, because it is needed
        // to hand the result back.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ChooseCouponActivity choose = RegisterJobTest.next(ChooseCouponActivity.class);
        RecyclerView coupons = choose.findViewById(R.id.recyclerView);
        // Robolectric does not lay out this list on its own, so it is measured and laid out at a
        // phone's 1080×1920 to create its rows.
        coupons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        coupons.layout(0, 0, 1080, 1920);
        coupons.getChildAt(0).performClick(); // 加油满50减5元券
        choose.findViewById(R.id.btn_confirm).performClick();
        // Robolectric does not route the finished chooser's result back by itself, so it is
        // delivered to the confirm screen with the original request.
        shadowOf(confirm).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("加油满50减5元券", text(confirm, R.id.tv_available_count));
        await(() -> {
            // The final price is animated upward, so each poll advances the main looper by a
            // second. The expected 94.00 is 99 − 5 from the 满50减5 coupon.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the price counts up to the server's
            return "94.00".equals(text(confirm, R.id.tv_final_price));
        });

        // Creating the order must open the pay screen with the discounted 94.00.
        confirm.findViewById(R.id.bt_create_order).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity pay = RegisterJobTest.next(PayOrderActivity.class);
        await(() -> "94.00".equals(text(pay, R.id.tv_pay_amount)));
    }
}
