package com.jalralia.rc.app.talentcard_fs.mall;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceWriteActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** F4: 申请发票 fills in the user's default title, checks the tax number, saves it as a title and hands it back to the order (seed/invoices.json). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
    }

    @Test
    public void theDefaultTitleIsCheckedSavedAndHandedBack() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InvoiceWriteActivity.class).putExtra("invoiceItem", ""); // as the order's 发票 row does
        InvoiceWriteActivity page = Robolectric.buildActivity(InvoiceWriteActivity.class, open).setup().get();
        TextView title = page.findViewById(R.id.et_invoice_rise), taxNo = page.findViewById(R.id.et_tax_no);
        await(() -> "佛山示例科技有限公司".equals(title.getText().toString()));
        ((CompoundButton) page.findViewById(R.id.sw_invoice)).setChecked(true); // 开具发票

        taxNo.setText("91440600MA4W0000");
        page.findViewById(R.id.bt_save).performClick();
        assertEquals("税号有误，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        taxNo.setText("91440600MA4W000002");
        page.findViewById(R.id.bt_save).performClick();
        await(page::isFinishing);
        JSONObject chosen = JSON.parseObject(shadowOf(page).getResultIntent().getStringExtra("invoiceItem"));
        assertEquals("佛山示例科技有限公司", chosen.getString("invoiceTitle"));
        assertFalse(chosen.getString("invoiceId").isEmpty()); // saved as a title of the user's own
        assertEquals("91440600MA4W000002", chosen.getString("taxNum"));
        assertEquals(InvoiceWriteActivity.Companion.getRequestCode(), shadowOf(page).getResultCode());
    }
}
