/*
 * Drives four Nanhai subsidy forms along one path: each test opens a form already loaded, fills
 * every field, saves a draft with 暂存 and reads the server's copy back, then reopens the form and
 * checks that the draft fills it again before submitting. saveDraft and submit wrap the two server
 * round-trips. A test must call saveDraft before reopening, because the second open reads what
 * that save stored. submit then reads the amount the form kept with the draft. The @Before step
 * binds a talent card, so every form has a payout card before it opens.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;

/**
 * E3-E6: the Nanhai subsidy forms as a talent fills them: the draft (暂存) kept by the server and read back on
 * reopening, then 下一步 through the amount dialog to the hand-over to the app module's SMS confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class NhSubsidyFormsTest extends FormSteps {

    /** The seed talent u1001 (Nanhai level 3, 南海示例电子有限公司) with a talent card to be paid on. */
    @Before
    public void talentCard() {
        // The card must exist before any form opens: the entrepreneurship form shows the card's
        // bank name on load, and its draft records the card as bankCardId.
        bindTalentCardAndOpenDebug();
    }

    /** 暂存: the form uploads its photos and the server keeps the draft, read back through the app's own load call. */
    private static JSONObject saveDraft(Activity form, String policyType) throws Exception {
        // Any text other than 保存成功 fails here, before the draft is fetched under its policy type.
        assertEquals("保存成功", saveDraft(form));
        JSONObject draft = draft(policyType);
        // Every URL in every picker group must start with the local server's prefix, so a file
        // path left unuploaded in the draft fails the test.
        for (Object group : draft.getJSONObject("images").values()) {
            for (Object url : (List<?>) group) assertTrue(url.toString().startsWith("http://127.0.0.1"));
        }
        return draft;
    }

    /** 下一步, found by its word, and the amount dialog's button: the form saves the amount with the draft and hands over to the SMS check. */
    private static String submit(Activity form, int nextId, String policyType) throws Exception {
        // Clearing toasts first leaves only those raised by this submission.
        ShadowToast.reset();
        // The button is found by its label and its id is then compared, so a 下一步 label on an
        // unexpected view fails the test instead of being tapped.
        TextView next = find(form.getWindow().getDecorView(), "下一步");
        assertEquals(nextId, next.getId());
        tap(next);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_enter) != null); // the amount dialog, not the loading one
        // Tapping the amount dialog's enter button is what saves the amount with the draft and
        // starts the hand-over awaited next.
        tap(ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_enter));
        awaitHandOver();
        // The amount comes from the server's draft, not from the dialog, so the test checks what
        // the form actually stored.
        return draft(policyType).getString("allowanceAmount");
    }

    @Test
    public void entrepreneurshipRewardIsDraftedAndHandedOver() throws Exception {
        // The bank name checked next comes from the card bound in @Before.
        EntrepreneurshipActivity form = openLoaded("/support/EntrepreneurshipActivity", EntrepreneurshipActivity.class);
        assertEquals("示例商业银行 (尾号7896)", text(form, R.id.tv_bank_name));
        // The company pick waits for a result; the test answers it directly, and the id c3 it
        // passes must come back as the draft's workCompanyId.
        tap(form.findViewById(R.id.layout_company)); // the company as the company search answers a form
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("company", "南海示例电子有限公司").putExtra("companyId", "c3"));
        assertEquals("南海示例电子有限公司", text(form, R.id.tv_EnterpriseName));
        // This wheel pick is the one the draft later stores as inNanHaiWorkTime 2017-07-01.
        pickWheel(form, R.id.rl_graduateTime);
        type(form, R.id.et_LicenseNumber, "91440605MA4UABCD1X");
        type(form, R.id.et_RegisteredCapital, "2000000");
        tap(form.findViewById(R.id.tv_LegalPerson));
        pickInDialog("否");
        type(form, R.id.et_TaxNumber, "91440605MA4UABCD1X");
        pick(form, R.id.picker_BusinessLicense, "licence");
        pick(form, R.id.picker_TaxLicense, "tax");
        pick(form, R.id.picker_CompanyLicense, "equity");
        tap(form.findViewById(R.id.tv_add_data));
        type(form, R.id.et_TaxAmount, "300000");
        pick(form, R.id.picker_TaxProofLicense, "taxproof");
        // Four pickers got one photo each, so the draft must hold four image groups.
        JSONObject draft = saveDraft(form, "1001");
        assertEquals("c3", draft.getString("workCompanyId"));
        assertEquals("2017-07-01", draft.getString("inNanHaiWorkTime"));
        assertEquals("card5001", draft.getString("bankCardId"));
        assertEquals(4, draft.getJSONObject("images").size());

        // Reopening runs the form's own load. Waiting on the tax amount lets that load finish
        // before the other fields are checked.
        EntrepreneurshipActivity again = openLoaded("/support/EntrepreneurshipActivity", EntrepreneurshipActivity.class);
        await(() -> "300000".equals(text(again, R.id.et_TaxAmount)));
        assertEquals("否", text(again, R.id.tv_LegalPerson));
        assertEquals(1, ((ImageShowPickerView) again.findViewById(R.id.picker_CompanyLicense)).getDataList().size());
        // These five description fields were left empty when the draft was saved; they are typed
        // only now, because submitting needs them.
        for (int id : new int[]{R.id.tv_company_info, R.id.tv_structure_info, R.id.tv_team_info, R.id.tv_project_info, R.id.tv_market_info}) {
            type(again, id, "示例说明");
        }
        // Traced: 300000 typed as taxes, divided by 10, gives 30000.00, formatted with two
        // decimals.
        assertEquals("30000.00", submit(again, R.id.bt_next, "1001")); // a tenth of the taxes, under the level's cap
    }

    @Test
    public void socialSecuritySubsidyIsDraftedAndHandedOver() throws Exception {
        // The company name is filled in from the talent's profile before anything is typed.
        SubsidyActivity form = openLoaded("/support/SubsidyActivity", SubsidyActivity.class);
        assertEquals("南海示例电子有限公司", text(form, R.id.et_company_name));
        tap(form.findViewById(R.id.rl_subdistrict));
        // The town is picked by name, but the draft stores it as the code checked in
        // localPlaceCode.
        pickInDialog("狮山镇");
        pick(form, R.id.picker_social_security, "insurance");
        pick(form, R.id.picker_cancel_voucher, "cancelled");
        pickWheel(form, R.id.tv_create_time);
        type(form, R.id.et_company_addr, "佛山市南海区狮山镇3号");
        type(form, R.id.edt_register_money, "500000");
        type(form, R.id.edt_subsidy_number, "91440605MA4UABCD1X");
        pick(form, R.id.picker_license_img, "licence");
        type(form, R.id.edt_subsidy_taxes, "50000");
        pick(form, R.id.picker_taxes_prove, "taxes");
        // Four pickers got one photo each, so four image groups are expected.
        JSONObject draft = saveDraft(form, "1004");
        assertEquals("440605124000", draft.getString("localPlaceCode"));
        assertEquals("南海示例电子有限公司", draft.getString("foundedBusinessName"));
        assertEquals(4, draft.getJSONObject("images").size());

        SubsidyActivity again = openLoaded("/support/SubsidyActivity", SubsidyActivity.class);
        // Seeing the town's name again shows that the reopened form turned the stored code back
        // into its label.
        await(() -> "狮山镇".equals(text(again, R.id.tv_subdistrict)));
        assertEquals("50000", text(again, R.id.edt_subsidy_taxes));
        // Traced: the 50000 typed as taxes, halved, gives 25000.00.
        assertEquals("25000.00", submit(again, R.id.tv_next_step, "1004")); // half the taxes paid
    }

    @Test
    public void educationUpgradeIsDraftedAndHandedOver() throws Exception {
        EducationImproveActivity form = openLoaded("/support/EducationImproveActivity", EducationImproveActivity.class);
        // The unit and job come from the profile; the test then replaces both to prove the draft
        // keeps the talent's choice.
        assertEquals("南海示例电子有限公司", text(form, R.id.tv_unit));
        assertEquals("研发经理", text(form, R.id.et_job));
        tap(form.findViewById(R.id.tv_unit)); // another company, as the company search answers
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("company", "佛山示例制造有限公司").putExtra("companyId", "c2"));
        type(form, R.id.et_job, "总工程师");
        pick(form, R.id.picker_contract, "contract");
        tap(form.findViewById(R.id.tv_degree_name));
        // The degree is picked by its label, and the draft stores it as the code checked in
        // getAcademicCode.
        pickInDialog("博士");
        pickWheel(form, R.id.tv_degree_time);
        type(form, R.id.edt_university, "华南理工大学");
        type(form, R.id.edt_major, "材料科学与工程");
        pick(form, R.id.picker_tax, "tax");
        pick(form, R.id.picker_diploma, "diploma");
        pick(form, R.id.picker_before_diploma, "master");
        JSONObject draft = saveDraft(form, "1008");
        assertEquals("6", draft.getString("getAcademicCode"));
        assertEquals("华南理工大学", draft.getString("cetificationSchool"));
        assertEquals("c2", draft.getString("workCompanyId")); // the company and job the talent chose, not the profile's
        assertEquals("总工程师", draft.getString("post"));
        assertEquals(4, draft.getJSONObject("images").size());

        EducationImproveActivity again = openLoaded("/support/EducationImproveActivity", EducationImproveActivity.class);
        // Waiting on the degree label lets the reopened form finish loading before the major and
        // diploma are checked.
        await(() -> "博士".equals(text(again, R.id.tv_degree_name)));
        assertEquals("材料科学与工程", text(again, R.id.edt_major));
        assertEquals(1, ((ImageShowPickerView) again.findViewById(R.id.picker_diploma)).getDataList().size());
        assertEquals("30000.00", submit(again, R.id.tv_next_step, "1008")); // the doctorate's standard
    }

    @Test
    public void titleUpgradeIsDraftedAndHandedOver() throws Exception {
        JobImproveActivity form = openLoaded("/support/JobImproveActivity", JobImproveActivity.class);
        assertEquals("南海示例电子有限公司", text(form, R.id.tv_unit));
        pick(form, R.id.picker_scanning_pic, "contract");
        pick(form, R.id.picker_tax_pic, "tax");
        tap(form.findViewById(R.id.edt_degree_name)); // the title as /common/SearchTitleActivity answers
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        // The title search must be opened with pageType 0; the answer carries the title and its
        // position in the list.
        assertEquals(0, search.intent.getIntExtra("pageType", -1));
        shadowOf(form).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("title", "工程技术人员").putExtra("position", 0));
        // Once a title is set, the level wheel's pick shows the label checked below, and the draft
        // stores it as ventureLevelCode 8.
        pickWheel(form, R.id.tv_position);
        assertEquals("正高-高级工程师（教授级）", text(form, R.id.tv_position));
        pickWheel(form, R.id.edt_get_time);
        pick(form, R.id.picker_scanning_pic2, "certificate");
        pick(form, R.id.picker_previous, "previous");
        JSONObject draft = saveDraft(form, "1009");
        assertEquals("8", draft.getString("ventureLevelCode"));
        assertEquals("工程技术人员", draft.getString("updateToDateTitle"));
        assertEquals(4, draft.getJSONObject("images").size());

        JobImproveActivity again = openLoaded("/support/JobImproveActivity", JobImproveActivity.class);
        await(() -> "正高-高级工程师（教授级）".equals(text(again, R.id.tv_position)));
        assertEquals(1, ((ImageShowPickerView) again.findViewById(R.id.picker_previous)).getDataList().size());
        assertEquals("20000.00", submit(again, R.id.tv_next_step, "1009")); // the senior title's standard
    }
}
