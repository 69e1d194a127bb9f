/*
 * Tests invoice titles: the 申请发票 form opened from a product order, and the page that manages a
 * user's titles. The form must fill in the default title, reject a wrong tax number with a toast,
 * accept a correct one, save the title and hand it back to the order. The titles' page must add a
 * title, make it the default and delete the old default. The tests share the backend's invoice
 * data, so their order matters: by name order, "theDefault…" sorts before "titlesPage…" because
 * 'e' comes before 'i', and that lets the deleting test run last.
 */
package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsConfirmActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceAddActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceListActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceWriteActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F4: 申请发票 on an order of goods that take an invoice (seed/goods.json g1) fills in the user's default title, checks the tax number, saves it as a title and hands it back to the order; the titles' own page (seed/invoices.json). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the titles' page deletes the seed default that 申请发票 fills in, so it runs last
public class InvoiceTest {

    /**
     * The backend is started once for both tests, so changes to titles persist between them.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // Each test starts logged in with an empty start queue, so `RegisterJobTest.next` picks up
        // only the screens the test opens.
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The row of the list whose title is this, once the list shows it. */
    private static View row(RecyclerView list, String title) {
        // Measured and laid out again on every call, because rows added or changed by the adapter
        // have no views until layout. The result is the label's parent, or null while no row shows
        // that title.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView name = BuyGoodsTest.find(list, title);
        return name == null ? null : (View) name.getParent();
    }

    /** A finger's tap at the middle of a view of the list. */
    private static void tap(RecyclerView list, View view) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The middle of the view, in the list's coordinates: the window positions' difference plus
        // half the view's size.
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap that the row's own touch handling
        // receives.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void theDefaultTitleIsCheckedSavedAndHandedBack() throws Exception {
        BuyGoodsTest.tile(1); // 人才定制保温杯, which takes an invoice (invoiceMark 0)
        GoodsInfoActivity goods = RegisterJobTest.next(GoodsInfoActivity.class);
        // Buying is tapped only after the product detail has loaded.
        await(() -> goods.getGoodsDetail() != null);
        goods.findViewById(R.id.tv_buy).performClick(); // 立即购买
        GoodsConfirmActivity order = RegisterJobTest.next(GoodsConfirmActivity.class);
        // The invoice row shows for this product because it takes an invoice.
        assertEquals(View.VISIBLE, order.findViewById(R.id.layout_open_invoice).getVisibility());
        order.findViewById(R.id.layout_open_invoice).performClick(); // 申请发票
        // The request is peeked before `next` removes it, so the result can be returned to the
        // order screen later.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        InvoiceWriteActivity page = RegisterJobTest.next(InvoiceWriteActivity.class);
        TextView title = page.findViewById(R.id.et_invoice_rise);
        EditText taxNo = page.findViewById(R.id.et_tax_no); // typed by the user
        // The default title arrives from the server after the form opens.
        await(() -> "佛山示例科技有限公司".equals(title.getText().toString()));
        ((CompoundButton) page.findViewById(R.id.sw_invoice)).setChecked(true); // 开具发票
        // Choosing 个人 must hide the company-only fields, and 单位 is chosen again before the tax
        // number is typed.
        page.findViewById(R.id.rb_1).performClick(); // 个人: none of the fields the form sends only for a company
        assertFalse(page.findViewById(R.id.layout_unfold).isShown() || page.findViewById(R.id.et_address).isShown());
        page.findViewById(R.id.rb_2).performClick(); // 单位

        // A 16-character number is refused with a toast, and the form stays open.
        taxNo.setText("91440600MA4W0000");
        page.findViewById(R.id.bt_save).performClick();
        assertEquals("税号有误，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // An 18-character number is accepted, and saving closes the form.
        taxNo.setText("91440600MA4W000002");
        page.findViewById(R.id.bt_save).performClick();
        await(page::isFinishing);
        // The form's result carries the chosen title as a JSON string under "invoiceItem".
        JSONObject chosen = JSON.parseObject(shadowOf(page).getResultIntent().getStringExtra("invoiceItem"));
        assertEquals("佛山示例科技有限公司", chosen.getString("invoiceTitle"));
        // A non-empty id shows that the title was saved to the server, not only passed back.
        assertFalse(chosen.getString("invoiceId").isEmpty()); // saved as a title of the user's own
        assertEquals("91440600MA4W000002", chosen.getString("taxNum"));
        // The form's result code is its own request-code constant.
        assertEquals(InvoiceWriteActivity.Companion.getRequestCode(), shadowOf(page).getResultCode());
        // Robolectric does not deliver the result by itself, so it is passed to the order screen
        // with the original request.
        shadowOf(order).receiveResult(open, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(() -> "佛山示例科技有限公司".equals(((TextView) order.findViewById(R.id.tv_invoice_content)).getText().toString()));
    }

    @Test
    public void titlesPageAddsATitleMakesItTheDefaultAndDeletesTheOldOne() throws Exception {
        // The titles' page is opened from the 发票信息 tile.
        BuyGoodsTest.tile(6); // 发票信息
        InvoiceListActivity page = RegisterJobTest.next(InvoiceListActivity.class);
        RecyclerView list = page.findViewById(R.id.rectView);
        await(() -> row(list, "佛山示例科技有限公司") != null);
        page.findViewById(R.id.bt_add).performClick();
        InvoiceAddActivity add = RegisterJobTest.next(InvoiceAddActivity.class);
        // With no company fields filled in, the new title is saved as a personal one.
        RegisterJobTest.type(add, R.id.et_invoice_rise, "张三"); // 个人
        add.findViewById(R.id.bt_save).performClick(); // editInvoice
        // Waits until the form has closed and the list has reloaded with the new title.
        await(() -> add.isFinishing() && row(list, "张三") != null);
        assertEquals("个人及政府事业单位", ((TextView) row(list, "张三").findViewById(R.id.tv_invoice_type)).getText().toString());

        // A real tap on the "设为默认" label, so the row's own listener runs as it would for a finger.
        tap(list, BuyGoodsTest.find(row(list, "张三"), "设为默认")); // the word beside the tick: setDefaultInvoice
        await(() -> row(list, "张三").findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
        // Exactly one title carries the default mark, so the old default loses it.
        assertEquals(View.GONE, row(list, "佛山示例科技有限公司").findViewById(R.id.tv_default).getVisibility());

        // The count is taken before deleting, so one fewer can be awaited.
        int titles = list.getAdapter().getItemCount();
        row(list, "佛山示例科技有限公司").findViewById(R.id.tv_delete).performClick();
        // Deletion waits for the confirm dialog, and its "删除" button is found by text.
        View confirm = BuyGoodsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"); // 确定要删除吗？
        confirm.performClick(); // deleteInvoice
        // The list reloads after the deletion and shows one title fewer.
        await(() -> list.getAdapter().getItemCount() == titles - 1);
    }
}
