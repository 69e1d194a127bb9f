/*
 * Covers the Nanhai settle-down subsidy (1018) after its first instalment is paid. progress()
 * builds the progress page for the seed's paid instalment pa9001. open() taps that page's upload
 * button and waits until the contract form shows the loaded applicant name. Tests check the
 * contract form's order of field checks, its draft saving and hand-over, the next instalment's
 * amount, and the contract model reading an application back by id.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownContractModel;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SettleDownEntity;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage;
import com.jess.arms.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import me.jessyan.armscomponent.commonres.view.NormalEditText;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** E12: the housing contract of a paid settle-down subsidy (1018), opened from its NH progress page, kept as a draft and handed on. */
@RunWith(RobolectricTestRunner.class)
public class SettleDownContractTest extends FormSteps {

    /** The progress page of the seed's paid first instalment pa9001. */
    private static NhProgressActivity progress() {
        Intent progress = new Intent(RuntimeEnvironment.getApplication(), NhProgressActivity.class)
                .putExtra("id", "pa9001").putExtra("policyType", "1018").putExtra("area", "NA");
        return Robolectric.buildActivity(NhProgressActivity.class, progress).setup().get();
    }

    /** pa9001's progress page offers the contract upload. */
    private static SettleDownContractActivity open() throws Exception {
        NhProgressActivity page = progress();
        View upload = page.findViewById(R.id.btn_settle_down_contract);
        // The upload button becomes visible only after the page has loaded the paid instalment.
        await(() -> upload.getVisibility() == View.VISIBLE);
        upload.performClick();
        await(page::isFinishing);
        SettleDownContractActivity form = next(SettleDownContractActivity.class);
        await(() -> "张示例".equals(text(form, R.id.tv_realname)));
        return form;
    }

    @Test
    public void keepsTheMortgageContractAsADraftAndHandsItOnForConfirmation() throws Exception {
        SettleDownContractActivity form = open();
        assertEquals("第1笔", text(form, R.id.tv_quarter));
        assertEquals("三类人才最高补贴金额标准：1,000,000元", text(form, R.id.tv_amount_standard));
        await(() -> form.findViewById(R.id.tv_history).getVisibility() == View.VISIBLE); // the paid instalment
        // laidOut makes the history list lay out its rows, so child 0 exists to be read.
        View paid = laidOut(form.findViewById(R.id.rv_history)).getChildAt(0);
        // Traced: 5,000,000 fen divided by 100 is 50000.00 yuan.
        assertEquals("50000.00元", ((TextView) paid.findViewById(R.id.tv_amount)).getText().toString()); // pa9001's 5,000,000 fen

        put(form, R.id.tv_buy_time, "2023-12-01");
        put(form, R.id.tv_address, "广东省佛山市南海区");
        ((NormalEditText) form.findViewById(R.id.et_detail_address)).setText("桂城示例路1号");
        ((NormalEditText) form.findViewById(R.id.et_total_amount)).setText("1500000");
        choose(form, R.id.tv_type_of_contract, "已办理抵押担保，上传抵押合同");
        // Choosing the mortgage contract hides ll_certificates3.
        assertEquals(View.GONE, form.findViewById(R.id.ll_certificates3).getVisibility());
        add(form, R.id.picker_goufanfapiao);
        add(form, R.id.picker_diyahetong);
        put(form, R.id.tv_diya_start_time, "2023-12-10");
        put(form, R.id.tv_diya_end_time, "2028-12-09");
        put(form, R.id.tv_fuwu_start_time, "2023-12-10");

        assertEquals("保存成功", saveDraft(form));
        JSONObject draft = draft("1018");
        assertEquals("广东省佛山市南海区桂城示例路1号", draft.getString("housePurchaseAddress"));
        // A mortgage contract is saved with status 0; the purchase contract in the last test is
        // saved with 1.
        assertEquals("0", draft.getString("contractStatusCode"));
        assertTrue(draft.getJSONObject("images").getJSONArray("253").getString(0).startsWith("http"));
        // An end time not yet picked is saved as an empty string.
        assertEquals("", draft.getString("serviceEndTime"));

        // The form refuses to continue until the service end time is set.
        assertEquals("请选择您的服务结束时间", toastAfterClick(form, R.id.tv_next_step));
        put(form, R.id.tv_fuwu_end_time, "2028-12-09");
        ARouter.openDebug(); // a lost route then shows as a toast
        toastAfterClick(form, R.id.tv_next_step);
        // Submitting saves the draft again, now with the end date, before handing over.
        await(() -> { JSONObject kept = draft("1018"); return kept != null && "2028-12-09".equals(kept.getString("serviceEndTime")); });
        awaitHandOver();
    }

    @Test
    public void thePaidInstalmentLeadsToTheNextOne() throws Exception {
        // The next instalment's form needs a payout card to pick.
        bindTalentCard();
        NhProgressActivity page = progress();
        View again = page.findViewById(R.id.btn_new_save);
        await(() -> again.getVisibility() == View.VISIBLE);
        tap(again);
        assertTrue(page.isFinishing());
        ActivityController<SettleDownSecondActivity> shown = Robolectric.buildActivity(SettleDownSecondActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Field entity = SettleDownSecondActivity.class.getDeclaredField("entity"); // replaced once the saved form has loaded
        entity.setAccessible(true);
        // The field's value is read before setup so that the wait below can see it replaced; any
        // new object counts, since the check is by reference.
        Object empty = entity.get(shown.get());
        SettleDownSecondActivity form = shown.setup().get();
        await(() -> "张示例".equals(text(form, R.id.tv_realname)) && entity.get(form) != empty); // typing before that would be overwritten
        put(form, R.id.et_telephone, "13800138000", R.id.et_housePurchaseAddress, "桂城示例路2号", R.id.et_companyName, "南海示例电子有限公司");
        pickPayoutCard(form, "示例商业银行 (尾号7896)");
        tap(form.findViewById(R.id.tv_next_step));
        await(form::isFinishing);

        ApplyRecordEntity.ListBean second = ask(ApiConfiguration.Method.NH_APPLY_RECORD, ApplyRecordEntity.class,
                "userId", PreferenceUtils.getUserId(), "policyApplyType", "1018").list.get(0);
        // Traced: 200,000 yuan divided by 4 is 50,000 yuan, stored in fen as 5000000.
        assertEquals("5000000", second.allowanceAmount); // the second of four parts of a level-3 talent's 200,000 yuan
        // The saved params are read back by the new application's id, so the typed address must
        // have reached the server.
        JSONObject params = ask(ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID, JSONObject.class, "policyApplyId", second.id).getJSONObject("params");
        assertEquals("桂城示例路2号", params.getString("housePurchaseAddress"));
    }

    /** The contract form's model reads pa9001 back by its id with the form's own params. */
    @Test
    public void readsAnApplicationBackAsTheSettleDownParams() {
        SettleDownContractModel model = new SettleDownContractModel(BaseApplication.getInstance().getAppComponent().repositoryManager(), RuntimeEnvironment.getApplication());
        // The cast below fails unless the model returns the params as a SettleDownEntity.
        SupportImage params = model.uploadImage("pa9001").blockingFirst().getParams();
        assertEquals("张示例", ((SettleDownEntity) params).getRealName());
    }

    @Test
    public void checksEachFieldInTurnAndAPurchaseContractDropsTheMortgageImages() throws Exception {
        SettleDownContractActivity form = open();
        // Each tap shows the message for the first field still missing, so the fields are filled
        // one per tap, in the order the form checks them.
        assertEquals("购房时间", toastAfterClick(form, R.id.tv_next_step));
        put(form, R.id.tv_buy_time, "2024-03-01");
        assertEquals("房屋所在城市", toastAfterClick(form, R.id.tv_next_step));
        put(form, R.id.tv_address, "广东省佛山市南海区");
        assertEquals("购房发票总金额", toastAfterClick(form, R.id.tv_next_step));
        ((NormalEditText) form.findViewById(R.id.et_total_amount)).setText("980000");
        assertEquals("合同类型", toastAfterClick(form, R.id.tv_next_step));
        choose(form, R.id.tv_type_of_contract, "已办理抵押担保，上传抵押合同");
        assertEquals("请上传购房发票", toastAfterClick(form, R.id.tv_next_step));
        add(form, R.id.picker_goufanfapiao);
        assertEquals("请上传抵押合同", toastAfterClick(form, R.id.tv_next_step));
        add(form, R.id.picker_diyahetong);
        assertEquals("请选择您的抵押开始时间", toastAfterClick(form, R.id.tv_next_step));

        // without a mortgage the purchase contract and its record are asked for
        choose(form, R.id.tv_type_of_contract, "未办理抵押担保，上传购房合同");
        // Switching to the purchase contract hides the mortgage date fields, and their checks stop
        // as well.
        assertEquals(View.GONE, form.findViewById(R.id.ll_diya).getVisibility());
        assertEquals("请上传购房合同", toastAfterClick(form, R.id.tv_next_step));
        add(form, R.id.picker_goufanhetong);
        assertEquals("请上传购房备案证明", toastAfterClick(form, R.id.tv_next_step));
        add(form, R.id.picker_beian);
        toastAfterClick(form, R.id.tv_next_step);
        // With both purchase photos added, the check passes, and the saved draft carries contract
        // status 1.
        await(() -> { JSONObject kept = draft("1018"); return kept != null && "1".equals(kept.getString("contractStatusCode")); });
        // the submit re-reads every picker; 暂存 leaves the hidden mortgage contract out
        assertEquals("保存成功", saveDraft(form));
        JSONObject images = draft("1018").getJSONObject("images");
        // The mortgage group is empty even though a photo was added to it earlier; the purchase
        // contract and its record hold one photo each.
        assertTrue(images.getJSONArray("253").isEmpty());
        assertEquals(1, images.getJSONArray("271").size());
        assertEquals(1, images.getJSONArray("346").size());
    }
}
