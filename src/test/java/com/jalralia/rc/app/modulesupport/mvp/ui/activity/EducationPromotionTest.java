/*
 * Robolectric tests of the education-promotion incentive form for policy 1021. One test fills
 * every field, saves a draft and reads it back from the server, then consents, confirms the amount
 * dialog and checks the stored record. Another clicks next after each missing field, binds a card
 * partway through, and ends on the server refusing the phone. The third ticks work fields in a
 * QMUI dialog. The open helper routes through ARouter and waits until the user's name shows.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity;
import me.jessyan.armscomponent.commonres.view.NormalEditText;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** E11: the social workers' education-promotion incentive (1021), kept as a draft, then submitted with the card and the uploads. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the refused application comes before the one that goes through
public class EducationPromotionTest extends FormSteps {

    private static ActivityController<EducationPromotionIncentiveActivity> open() throws Exception {
        // ARouter's navigation is recorded on the shadow application, and building the activity
        // from that Intent gives it the route's extras.
        ARouter.getInstance().build("/support/EducationPromotionIncentiveActivity").navigation(RuntimeEnvironment.getApplication());
        ActivityController<EducationPromotionIncentiveActivity> screen = Robolectric.buildActivity(EducationPromotionIncentiveActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Waiting for the real name means the user's details have loaded, so the later field
        // checks do not race them.
        await(() -> "张示例".equals(text(screen.get(), R.id.tv_realname)));
        return screen;
    }

    @Test
    public void keepsADraftThenAppliesWithTheTalentCardAndTheUploads() throws Exception {
        // The number starts with 622200, a talent card per FormSteps, and ends in 1021, the tail
        // the card dialog then shows.
        bindCard("6222000000001021", "示例商业银行南海支行");
        EducationPromotionIncentiveActivity form = open().get();
        assertEquals("南海示例电子有限公司", text(form, R.id.tv_unit));
        await(() -> !text(form, R.id.tv_bank_name).isEmpty());
        tap(form.findViewById(R.id.tv_bank_name));
        pickCard("示例商业银行 (尾号1021)");
        assertEquals("示例商业银行 (尾号1021)", text(form, R.id.tv_bank_name));
        ((NormalEditText) form.findViewById(R.id.edt_tel)).setText("13800138000");

        choose(form, R.id.tv_companyNature, "民办社会工作服务机构");
        choose(form, R.id.tv_areaOrTownCode, "桂城街道");
        ((NormalEditText) form.findViewById(R.id.et_registeNum)).setText("NH2024001");
        choose(form, R.id.tv_degree_name, "硕士");
        ((TextView) form.findViewById(R.id.tv_degree_time)).setText("2021-06-30");
        ((TextView) form.findViewById(R.id.edt_university)).setText("华南示例大学");
        ((TextView) form.findViewById(R.id.edt_major)).setText("社会工作");
        // add fills these pickers through addDataAndClear; the two diploma pickers are a different
        // view type and take addData.
        add(form, R.id.picker_contract_300, R.id.picker_tax_301, R.id.picker_registration_302, R.id.picker_proofOfEmployment_649);
        ((ImageShowPickerView) form.findViewById(R.id.picker_diploma_303)).addData(image("diploma"));
        ((ImageShowPickerView) form.findViewById(R.id.picker_before_diploma_304)).addData(image("before"));

        // Saving uploads the images, so the draft read back holds http URLs keyed by picker code,
        // such as 303 for the diploma picker.
        assertEquals("保存成功", saveDraft(form));
        JSONObject draft = draft("1021");
        assertEquals("硕士", draft.getString("getAcademic"));
        assertEquals("13800138000", draft.getString("telephone"));
        assertTrue(draft.getJSONObject("images").getJSONArray("303").getString(0).startsWith("http"));

        tap(find(form.getWindow().getDecorView(), "我已阅读并同意")); // the consent and the button are reached by their words, as a user finds them
        tap(find(form.getWindow().getDecorView(), "提交"));
        await(() -> inDialog(R.id.btn_enter) != null);
        // A master's degree gives 8000.00元 here, while the doctorate in the other test gives
        // 20000.00元.
        assertTrue(((TextView) inDialog(R.id.tv_detail)).getText().toString().contains("8000.00元"));
        inDialog(R.id.btn_enter).performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        ApplyRecordEntity records = ask(ApiConfiguration.Method.GET_ALL_APPLY_RECORD, ApplyRecordEntity.class,
                "userId", PreferenceUtils.getUserId(), "policyApplyType", "1021");
        assertEquals(1, records.list.size());
        // The record stores the amount as 800000, a hundred times the 8000.00 the dialog showed.
        assertEquals("800000", records.list.get(0).allowanceAmount);
        // The payee bank is the bank's name, not the branch passed when binding.
        assertEquals("示例商业银行", records.list.get(0).payeeAccountBank);
    }

    @Test
    public void checksEachFieldInTurnAndTheServerRefusesAWrongPhone() throws Exception {
        // The controller is kept so the screen can be paused and resumed after a card is bound.
        ActivityController<EducationPromotionIncentiveActivity> screen = open();
        EducationPromotionIncentiveActivity form = screen.get();
        ((NormalEditText) form.findViewById(R.id.edt_tel)).setText("");
        // Each toastAfterClick stops at the first unmet check, so the fields are filled one at a
        // time in the form's order: phone, contract, degree, university, tax proof, registration,
        // card, then the pledge.
        assertEquals("请填写您的联系电话", toastAfterClick(form, R.id.tv_next_step));
        ((NormalEditText) form.findViewById(R.id.edt_tel)).setText("1380013800");
        assertEquals("请添加您与所在单位签订的劳动合同/服务协议原色扫描件/图片", toastAfterClick(form, R.id.tv_next_step));
        add(form, R.id.picker_contract_300);
        assertEquals("请选择新取得学位", toastAfterClick(form, R.id.tv_next_step));
        choose(form, R.id.tv_degree_name, "博士");
        ((TextView) form.findViewById(R.id.tv_degree_time)).setText("2022-01-10");
        assertEquals("请填写颁发学位的院校", toastAfterClick(form, R.id.tv_next_step));
        ((TextView) form.findViewById(R.id.edt_university)).setText("华南示例大学");
        ((TextView) form.findViewById(R.id.edt_major)).setText("社会工作");
        assertEquals("请添加参保证明或个人所得税证明原色扫描件/图片", toastAfterClick(form, R.id.tv_next_step));
        add(form, R.id.picker_tax_301);
        assertEquals("请上传社会工作者登记证书", toastAfterClick(form, R.id.tv_next_step));
        add(form, R.id.picker_registration_302);
        add(form, R.id.picker_proofOfEmployment_649);
        ((ImageShowPickerView) form.findViewById(R.id.picker_diploma_303)).addData(image("diploma"));
        ((ImageShowPickerView) form.findViewById(R.id.picker_before_diploma_304)).addData(image("before"));
        assertEquals("请选择银行卡信息", toastAfterClick(form, R.id.tv_next_step));

        // no talent card yet: the card field opens the add-card form; back on the form the new card is chosen
        tap(form.findViewById(R.id.tv_bank_name));
        assertEquals(InputCardAndNameActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        bindCard("6222000000002021", "示例商业银行桂城支行");
        // Pausing and resuming lets the form load its cards again on resume and pick up the card
        // just bound.
        screen.pause().resume();
        await(() -> text(form, R.id.tv_bank_name).equals("示例商业银行 (尾号2021)"));
        assertEquals("请勾选承诺书", toastAfterClick(form, R.id.tv_next_step));

        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        tap(form.findViewById(R.id.tv_next_step));
        await(() -> inDialog(R.id.btn_enter) != null);
        assertTrue(((TextView) inDialog(R.id.tv_detail)).getText().toString().contains("20000.00元"));
        inDialog(R.id.btn_enter).performClick();
        // The submission reached the server, which refused the phone format, so the form stays
        // open.
        await(() -> "联系电话格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    /** 工作领域 opens 南海区社会工作领域, a QMUI dialog that the screen's QMUI theme lays out: the ticked fields fill the row once confirmed. */
    @Test
    public void theWorkFieldsTickedInTheDialogFillTheRow() throws Exception {
        EducationPromotionIncentiveActivity form = open().get();
        tap(form.findViewById(R.id.tv_workField));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Two fields are ticked and then confirmed; the row shows them comma-separated in tick
        // order.
        GuganSettleTest.touch(find(dialog, "社会福利"));
        GuganSettleTest.touch(find(dialog, "慈善事业"));
        GuganSettleTest.touch(find(dialog, "确定"));
        assertEquals("社会福利,慈善事业", text(form, R.id.tv_workField));
    }
}
