/*
 * Fills the Nanhai conference, skill-upgrade and talent-return funding forms through their own
 * views, each screen opened by its route. NAME_ASCENDING runs the check* tests, then reads*, then
 * the submits* tests, so renaming a test can move it past the card binding. Each check test leaves
 * out or corrects one field at a time and reads the toast that 下一步 gives, so the assertions pin
 * the order in which each form checks. Each submit test saves with 暂存 and reads the draft back by
 * policy type 1006, 1010 or 1019. It then goes on through the amount dialog, where there is one,
 * and checks the draft again after the hand-over.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.model.JoinLearningMeetingModel;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage;
import com.jess.arms.base.BaseApplication;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity;

/**
 * E7, E8, E10: the Nanhai funding forms filled through their screens, kept as a draft (暂存) on the
 * server and handed over to the SMS confirmation. The server lives for the whole class and the
 * submitting tests bind a payout card, so the checks of empty and wrong fields (check*) run first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NhFundingFormsTest extends FormSteps {

    /**
     * Runs before every test, so each route is opened with ARouter in debug mode.
     */
    @Before
    public void showLostRoutes() {
        ARouter.openDebug(); // a lost route then shows as a toast
    }

    @Test
    public void checksConferenceForm() throws Exception {
        JoinLearningMeetingActivity form = open("/support/JoinLearningMeetingActivity", JoinLearningMeetingActivity.class);
        // The job field is filled from the profile, so waiting for it shows that the form has
        // loaded before any field is cleared.
        await(() -> "研发经理".equals(text(form, R.id.edt_meeting_support_job)));
        // Clearing the phone makes it the first field the form refuses.
        type(form, R.id.et_phone, "");
        assertEquals("请输入联系电话", toastAfterClick(form, R.id.tv_next_step));
        type(form, R.id.et_phone, "13800138000");
        assertEquals("请输入学术会议名称", toastAfterClick(form, R.id.tv_next_step));
        type(form, R.id.edt_meeting_info, "国际材料学术会议");
        type(form, R.id.tv_meeting_date, "2024-3-15");
        form.findViewById(R.id.tv_meeting_level).performClick();
        pickInDialog("全国性（含港澳台）");
        pick(form, R.id.picker_invitation_card, "invitation.jpg");
        pick(form, R.id.picker_activity, "report.jpg");
        // One activity photo is refused and the message asks for at least 2; the second photo
        // added below passes this check.
        assertTrue(toastAfterClick(form, R.id.tv_next_step).contains("至少2张"));
        pick(form, R.id.picker_activity, "photo.jpg");
        pick(form, R.id.picker_schedule, "paper.jpg");
        // Zero is refused; 800 passes the amount check and moves the form on to the cost list.
        type(form, R.id.edt_meeting_money, "0");
        assertEquals("金额必须大于0", toastAfterClick(form, R.id.tv_next_step));
        type(form, R.id.edt_meeting_money, "800");
        assertEquals("请添加用于参加学术会议交通、食宿等方面费用的明细清单（需单位盖章）", toastAfterClick(form, R.id.tv_next_step));
        pick(form, R.id.picker_meeting_cost, "costs.jpg");
        pick(form, R.id.picker_expenditure_voucher, "invoice.jpg");
        // No card is bound yet, because this test runs before any submit test. Tapping the bank
        // field then starts the card entry screen.
        assertEquals("请选择银行卡信息", toastAfterClick(form, R.id.tv_next_step));
        form.findViewById(R.id.tv_bank_name).performClick();
        assertEquals(InputCardAndNameActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksSkillUpgradeForm() throws Exception {
        ImproveSubsidizesActivity form = open("/support/ImproveSubsidizesActivity", ImproveSubsidizesActivity.class);
        // The unit from the profile shows that the form has loaded.
        await(() -> "南海示例电子有限公司".equals(text(form, R.id.tv_unit)));
        type(form, R.id.edt_tel, "");
        assertEquals("请输入联系电话", toastAfterClick(form, R.id.tv_next_step));
        type(form, R.id.edt_tel, "13800138000");
        type(form, R.id.edt_job, "");
        assertEquals("请输入担任职务", toastAfterClick(form, R.id.tv_next_step));
        type(form, R.id.edt_job, "研发经理");
        // Both proofs are missing here; once the two pickers are filled, the check moves on to the
        // qualification level.
        assertEquals("请上传相关证明扫描件/图片", toastAfterClick(form, R.id.tv_next_step));
        pick(form, R.id.picker_scanning_pic, "contract.jpg");
        pick(form, R.id.picker_tax_pic, "tax.jpg");
        assertEquals("请选择职业资格级别", toastAfterClick(form, R.id.tv_next_step));
        form.findViewById(R.id.layout_degree_name).performClick();
        pickInDialog("二级（技师）");
        type(form, R.id.edt_get_time, "2023-5-1");
        type(form, R.id.edt_vqjobtype, "焊工");
        pick(form, R.id.picker_scanning_pic2, "certificate.jpg");
        assertEquals("请选择银行卡信息", toastAfterClick(form, R.id.tv_next_step));
    }

    @Test
    public void checksTalentReturnForm() throws Exception {
        TalentReturnActivity form = open("/support/TalentReturnActivity", TalentReturnActivity.class);
        await(() -> "南海示例电子有限公司".equals(text(form, R.id.et_company_name)));
        // Only the start of the long upload message is compared.
        assertTrue(toastAfterClick(form, R.id.tv_next_step).startsWith("请上传您的户口簿首页和本人页"));
        pick(form, R.id.picker_social_security, "household.jpg");
        pick(form, R.id.picker_degree_security, "diploma.jpg");
        assertTrue(toastAfterClick(form, R.id.tv_next_step).startsWith("请上传与用人单位签订两年及以上的劳动合同"));
        pick(form, R.id.picker_cancel_voucher, "contract.jpg");
        pick(form, R.id.picker_social_insurance, "insurance.jpg");
        assertEquals("请同意《信息承诺授权书》", toastAfterClick(form, R.id.tv_next_step));
        ((CheckBox) form.findViewById(R.id.checkbox_acknowledgement)).setChecked(true);
        assertEquals("请选择银行卡信息", toastAfterClick(form, R.id.tv_next_step));
        form.findViewById(R.id.tv_bank_name_talent).performClick();
        // Without a card, the bank field first opens a dialog, and only its confirm button starts
        // the card entry screen.
        ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        assertEquals(InputCardAndNameActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The conference form's model reads an application back by its id with the form's own params. */
    @Test
    public void readsAnApplicationBackAsTheConferenceFormsParams() {
        // Builds the model directly from the app component's repository manager instead of through
        // a screen.
        JoinLearningMeetingModel model = new JoinLearningMeetingModel(BaseApplication.getInstance().getAppComponent().repositoryManager(), RuntimeEnvironment.getApplication());
        // blockingFirst waits for the first emission. The params are then cast to the conference
        // entity, and that cast throws if the response holds another kind of params.
        SupportImage params = model.uploadSupportImage("pa9001").blockingFirst().getParams();
        assertEquals("张示例", ((JoinConference) params).getRealName());
    }

    @Test
    public void submitsConferenceFunding() throws Exception {
        // The card is bound before the form opens; the form then shows it in its bank field.
        bindTalentCard();
        JoinLearningMeetingActivity form = open("/support/JoinLearningMeetingActivity", JoinLearningMeetingActivity.class);
        await(() -> "示例商业银行 (尾号7896)".equals(text(form, R.id.tv_bank_name)));
        assertEquals("全职人员", text(form, R.id.tv_meeting_working_property));
        assertEquals("南海示例电子有限公司", text(form, R.id.tv_meeting_support_unit));
        type(form, R.id.edt_meeting_info, "国际材料学术会议");
        form.findViewById(R.id.tv_meeting_date).performClick();
        submitPicker(); // today
        // Only the format is checked, because today's date changes from run to run.
        assertTrue(text(form, R.id.tv_meeting_date).matches("\\d{4}-\\d{2}-\\d{2}"));
        form.findViewById(R.id.tv_meeting_level).performClick();
        pickInDialog("国际性");
        pick(form, R.id.picker_invitation_card, "invitation.jpg");
        pick(form, R.id.picker_activity, "report.jpg");
        pick(form, R.id.picker_activity, "photo.jpg");
        pick(form, R.id.picker_schedule, "paper.jpg");
        type(form, R.id.edt_meeting_money, "3000");
        pick(form, R.id.picker_meeting_cost, "costs.jpg");
        pick(form, R.id.picker_expenditure_voucher, "invoice.jpg");

        assertEquals("保存成功", saveDraft(form));
        JSONObject kept = draft("1006");
        // 国际性 is stored as level code 1.
        assertEquals("1", kept.getString("conferenceLevelCode"));
        assertEquals("3000", kept.getString("expenditure"));
        assertEquals("c3", kept.getString("workCompanyId"));
        // Key 12 holds two images; picker_activity is the only picker that was given two.
        assertEquals(2, kept.getJSONObject("images").getJSONArray("12").size());

        tap(find(form.getWindow().getDecorView(), "下一步")); // the button and the consent are reached by their words, as a user finds them
        confirmAmount("3000.00元"); // the expenses paid cap the 20000 yuan of an international meeting
        awaitHandOver();
        // Going through the amount dialog writes the confirmed amount into the same draft.
        assertEquals("3000.00", draft("1006").getString("allowanceAmount"));
    }

    @Test
    public void submitsSkillUpgradeSubsidy() throws Exception {
        bindTalentCard();
        ImproveSubsidizesActivity form = open("/support/ImproveSubsidizesActivity", ImproveSubsidizesActivity.class);
        // Both the unit and the bank card must show before any field is changed.
        await(() -> "南海示例电子有限公司".equals(text(form, R.id.tv_unit)) && !text(form, R.id.tv_bank_name).isEmpty());
        assertEquals("13800138000", text(form, R.id.edt_tel));
        assertEquals("示例商业银行 (尾号7896)", text(form, R.id.tv_bank_name));
        pick(form, R.id.picker_scanning_pic, "contract.jpg");
        pick(form, R.id.picker_tax_pic, "tax.jpg");
        form.findViewById(R.id.layout_degree_name).performClick();
        pickInDialog("一级（高级技师）");
        form.findViewById(R.id.edt_get_time).performClick();
        submitPicker();
        assertEquals("2018-01-18", text(form, R.id.edt_get_time)); // the picker opens on its range's first day
        type(form, R.id.edt_vqjobtype, "电 工");
        pick(form, R.id.picker_scanning_pic2, "certificate.jpg");

        assertEquals("保存成功", saveDraft(form));
        JSONObject kept = draft("1010");
        assertEquals("10", kept.getString("ventureLevelCode"));
        // The space typed into the job type is gone from the saved value.
        assertEquals("电工", kept.getString("vQJobType"));
        assertEquals("c3", kept.getString("workCompanyId"));
        // Picked images are saved as URLs on the local test server.
        assertTrue(kept.getJSONObject("images").getJSONArray("9").getString(0).startsWith("http://127.0.0.1"));
        assertEquals(1, kept.getJSONObject("images").getJSONArray("222").size());

        tap(find(form.getWindow().getDecorView(), "下一步"));
        // With level 一级 the dialog offers 10000.00 yuan, and the same amount is then read from the
        // draft.
        confirmAmount("10000.00元");
        awaitHandOver();
        assertEquals("10000.00", draft("1010").getString("allowanceAmount"));
    }

    @Test
    public void submitsTalentReturnFunding() throws Exception {
        bindTalentCard();
        TalentReturnActivity form = open("/support/TalentReturnActivity", TalentReturnActivity.class);
        await(() -> "示例商业银行 (尾号7896)".equals(text(form, R.id.tv_bank_name_talent)));
        pick(form, R.id.picker_social_security, "household.jpg");
        pick(form, R.id.picker_degree_security, "diploma.jpg");
        pick(form, R.id.picker_cancel_voucher, "contract.jpg");
        pick(form, R.id.picker_social_insurance, "insurance.jpg");
        // The consent is ticked by tapping its words, as a user would.
        tap(find(form.getWindow().getDecorView(), "我已阅读并同意"));

        assertEquals("保存成功", saveDraft(form));
        JSONObject kept = draft("1019");
        assertEquals("c3", kept.getString("workCompanyId"));
        assertEquals("张示例", kept.getString("realName"));
        assertEquals(1, kept.getJSONObject("images").getJSONArray("273").size());
        // An unfilled image key is still saved, as an empty array.
        assertEquals(0, kept.getJSONObject("images").getJSONArray("274").size());

        tap(find(form.getWindow().getDecorView(), "下一步"));
        awaitHandOver();
        // The hand-over keeps the card id that the draft saved.
        assertEquals(kept.getString("bankCardId"), draft("1019").getString("bankCardId"));
    }
}
