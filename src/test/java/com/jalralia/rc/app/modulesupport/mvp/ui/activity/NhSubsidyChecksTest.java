/*
 * Opens each Nanhai subsidy form with its data loaded, then clears, blanks or fills one field at a
 * time. After each change it asserts the toast that the next button gives, which pins the order in
 * which each form checks. A talent card is bound before every test, so the card is never the field
 * being refused. refused() wraps the toast check, and keys() types through key events where the
 * title form needs it.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.jalralia.rc.app.modulesupport.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** E3-E6: what each Nanhai subsidy form refuses at 下一步, in the order it checks, on a server with no drafts. */
@RunWith(RobolectricTestRunner.class)
public class NhSubsidyChecksTest extends FormSteps {

    /** As NhSubsidyFormsTest: the seed talent with a talent card to be paid on. */
    @Before
    public void talentCard() {
        bindTalentCardAndOpenDebug();
    }

    private static void refused(Activity form, int nextId, String message) {
        // Fails unless the toast shown after tapping nextId is exactly message.
        assertEquals(message, toastAfterClick(form, nextId));
    }

    /** Types on the keyboard into a field, key by key, as a user does. */
    private static void keys(Activity form, int id, String text) {
        View field = form.findViewById(id);
        // Focus first, so the key events go to this field.
        field.requestFocus();
        // getEvents returns null when a character cannot be typed on the virtual keyboard, so only
        // plain ASCII text can be given here. Each character becomes its own key events.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
        // Runs the posted work, so the form has taken the typed text before the next check.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void entrepreneurshipRewardChecks() throws Exception {
        EntrepreneurshipActivity form = openLoaded("/support/EntrepreneurshipActivity", EntrepreneurshipActivity.class);
        // A single space is refused just like an empty phone number.
        type(form, R.id.et_telephone, " ");
        refused(form, R.id.bt_next, "请输入联系电话");
        type(form, R.id.et_telephone, "13800138000");
        pickWheel(form, R.id.rl_graduateTime);
        refused(form, R.id.bt_next, "请输入营业执照编号"); // the company brought no licence number
        type(form, R.id.et_LicenseNumber, "91440605MA4UABCD1X");
        type(form, R.id.et_RegisteredCapital, "500000"); // yuan, against a floor of 1,000,000
        refused(form, R.id.bt_next, "注册资金不得低于¥1,000,000.00");
        // The capital tip is shown alongside the refusal.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_RegisteredCapital_tips).getVisibility());
        // Exactly 1,000,000 passes, so the floor is inclusive.
        type(form, R.id.et_RegisteredCapital, "1000000");
        refused(form, R.id.bt_next, "请选择是否所创企业法定代表人");
        tap(form.findViewById(R.id.tv_LegalPerson));
        pickInDialog("否");
        type(form, R.id.et_TaxNumber, "91440605MA4UABCD1X");
        pick(form, R.id.picker_BusinessLicense, "licence");
        pick(form, R.id.picker_TaxLicense, "tax");
        refused(form, R.id.bt_next, "请添加股权证明或公司章程原色扫描件/图片"); // not the legal representative
        pick(form, R.id.picker_CompanyLicense, "equity");
        // Opening the supplement adds the tax amount and its proof to the checks.
        tap(form.findViewById(R.id.tv_add_data));
        refused(form, R.id.bt_next, "企业年度纳税额不能为空");
        type(form, R.id.et_TaxAmount, "300000");
        refused(form, R.id.bt_next, "请添加企业年度纳税证明原色扫描件/图片");
        tap(form.findViewById(R.id.tv_close_add_data)); // closing the supplement drops it from the checks
        assertEquals("", text(form, R.id.et_TaxAmount));
        // With the supplement closed, the next field asked for is the company description.
        refused(form, R.id.bt_next, "请填写企业基本情况");
    }

    @Test
    public void socialSecuritySubsidyChecks() throws Exception {
        SubsidyActivity form = openLoaded("/support/SubsidyActivity", SubsidyActivity.class);
        type(form, R.id.edt_tel, "");
        refused(form, R.id.tv_next_step, "请输入联系电话");
        type(form, R.id.edt_tel, "13800138000");
        // The town is asked for before any proof.
        refused(form, R.id.tv_next_step, "请选择所在镇街");
        tap(form.findViewById(R.id.rl_subdistrict));
        pickInDialog("大沥镇");
        // After the town, proof of at least twelve months of insurance or tax is asked for next.
        refused(form, R.id.tv_next_step, "请添加企业注销前连续缴纳12个月及以上的参保证明或个人所得税证明");
        pick(form, R.id.picker_social_security, "insurance");
        refused(form, R.id.tv_next_step, "请添加您的企业注销凭证");
        pick(form, R.id.picker_cancel_voucher, "cancelled");
        refused(form, R.id.tv_next_step, "请选择创办企业时间");
        pickWheel(form, R.id.tv_create_time);
        type(form, R.id.et_company_addr, "佛山市南海区大沥镇1号");
        type(form, R.id.edt_register_money, "0");
        // Zero registered capital is refused.
        refused(form, R.id.tv_next_step, "金额必须大于0");
        type(form, R.id.edt_register_money, "500000");
        type(form, R.id.edt_subsidy_number, "91440605MA4UABCD1X");
        pick(form, R.id.picker_license_img, "licence");
        type(form, R.id.edt_subsidy_taxes, "0");
        // Zero tax is refused too; 50000 moves the check on to the tax proof.
        refused(form, R.id.tv_next_step, "金额必须大于0");
        type(form, R.id.edt_subsidy_taxes, "50000");
        refused(form, R.id.tv_next_step, "请上传企业纳税证相关证明扫描件/图片");
    }

    @Test
    public void educationUpgradeChecks() throws Exception {
        EducationImproveActivity form = openLoaded("/support/EducationImproveActivity", EducationImproveActivity.class);
        type(form, R.id.edt_tel, "");
        refused(form, R.id.tv_next_step, "请输入联系电话");
        type(form, R.id.edt_tel, "13800138000");
        type(form, R.id.et_job, "");
        refused(form, R.id.tv_next_step, "请输入担任职务");
        type(form, R.id.et_job, "研发经理");
        // The contract is asked for before any degree field.
        refused(form, R.id.tv_next_step, "请添加您与所在单位签订的劳动合同/服务协议原色扫描件/图片");
        pick(form, R.id.picker_contract, "contract");
        refused(form, R.id.tv_next_step, "请选择新取得学位");
        tap(form.findViewById(R.id.tv_degree_name));
        pickInDialog("硕士");
        // Each degree field is refused in turn: the degree, its time, then the granting unit.
        refused(form, R.id.tv_next_step, "请选择取得学位时间");
        pickWheel(form, R.id.tv_degree_time);
        refused(form, R.id.tv_next_step, "请输入学位授予单位");
        type(form, R.id.edt_university, "华南理工大学");
        type(form, R.id.edt_major, "材料科学与工程");
        refused(form, R.id.tv_next_step, "请添加参保证明或个人所得税证明原色扫描件/图片");
        pick(form, R.id.picker_tax, "tax");
        pick(form, R.id.picker_diploma, "diploma");
        // With the tax proof and diploma added, the previous certificate is the first thing still
        // missing.
        refused(form, R.id.tv_next_step, "请添加您前一级学历或学位证书原色扫描件/图片");
    }

    @Test
    public void titleUpgradeChecks() throws Exception {
        JobImproveActivity form = openLoaded("/support/JobImproveActivity", JobImproveActivity.class);
        type(form, R.id.edt_tel, "");
        refused(form, R.id.tv_next_step, "请输入联系电话");
        // keys() replaces type() here, so the phone and job are entered key by key.
        keys(form, R.id.edt_tel, "13800138000");
        type(form, R.id.edt_job, "");
        refused(form, R.id.tv_next_step, "请输入担任职务");
        keys(form, R.id.edt_job, "cto");
        refused(form, R.id.tv_next_step, "请添加您与所在单位签订的劳动合同原色扫描件/图片");
        pick(form, R.id.picker_scanning_pic, "contract");
        pick(form, R.id.picker_tax_pic, "tax");
        refused(form, R.id.tv_next_step, "请选择职称类别");
        assertEquals("请输入正确职称", toastAfterClick(form, R.id.tv_position)); // no title to pick a level of
        tap(form.findViewById(R.id.edt_degree_name));
        // Tapping the title name starts a search screen for a result; the reply carries the picked
        // title under the extra named title.
        Intent search = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("title", "会计专业"));
        pickWheel(form, R.id.tv_position);
        // The level wheel for 会计专业 gives this text.
        assertEquals("正高-高级会计师（正高）", text(form, R.id.tv_position));
        tap(form.findViewById(R.id.edt_degree_name)); // another title clears the level picked for the first
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("title", "统计专业"));
        // The second title leaves no level chosen, so the check asks for one again.
        refused(form, R.id.tv_next_step, "请选择职称");
        pickWheel(form, R.id.tv_position);
        assertEquals("副高-高级统计师", text(form, R.id.tv_position));
        // With a level picked, the next field asked for is the date the title was obtained.
        refused(form, R.id.tv_next_step, "请选择取得职称时间");
    }
}
