/*
 * Robolectric tests that walk the identification and employer-change journeys end to end against
 * the test Backend. openGate logs in and taps a city's tile, helpers such as enter, choose, wheel,
 * pickImage, standard and company fill each screen, and step or shown rebuilds the next screen
 * from the intent the app started. Started intents are popped from the application's queue, so
 * logIn and tile clear that queue first to keep stale starts out of later checks. After a
 * submission, submitted and storedChange read the stored application or change back from the
 * server. Dialogs are found through ShadowDialog and toasts through ShadowToast, and each is reset
 * before the action whose output is checked.
 */
package com.jalralia.rc.app.talentcard_fs.identification;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentCompanyChangeVo;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCIdentificationChangeCompanyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CompanyChangeStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CognizanceProgressActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHCompanyChangeStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHIdentificationChangeCompanyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.PersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.RatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDIdentificationStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.VerifyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.WorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.AllServiceActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.model.entity.AppListBean;
import me.jessyan.armscomponent.commonres.model.entity.Auth;
import me.jessyan.armscomponent.commonres.model.entity.TempData;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity;
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils;
import me.jessyan.armscomponent.commonres.view.NormalEditText;
import me.jessyan.armscomponent.commonres.view.NormalSelector;
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * Jobs D1-D5: a city's identification from its tile in all services: the gatekeeper (name and certificate, record check,
 * SMS claim), then the city's three steps (personal, work, rating) filled on the screens and submitted; D11 for Nanhai and
 * Chancheng: a talent's change of employer (in Nanhai through the fields he chose to change).
 */
@RunWith(RobolectricTestRunner.class)
public class IdentificationGateTest {

    @BeforeClass
    public static void backend() {
        // Static, so the backend starts once for all tests in the class, before the per-test
        // router wait.
        Backend.start();
    }

    @Before
    public void router() throws Exception {
        // Runs before every test, so each test starts only after Backend.awaitRouter has returned.
        Backend.awaitRouter();
    }

    @Test
    public void foshanApplicantGoesThroughTheThreeStepsAndFollowsTheProgressPage() throws Exception {
        // Index 0 is the first tile of the 认定与年审 group, the Foshan card application.
        CheckInfoActivity gate = openGate("13800138001", 0);
        assertEquals("优粤佛山卡申领", text(gate, R.id.toolbar_title));
        fill(gate, "李示例", "440606199203150054");
        // Clicking next before the privacy checkbox is ticked must raise this toast instead of
        // leaving the gate.
        assertEquals("请勾选已阅读并同意《优粤佛山卡个人信息及隐私保护政策》", toastAfterClick(gate, R.id.tv_next));
        tap(gate, R.id.checkbox);
        tap(gate, R.id.tv_next);
        PersonIdentificationActivity person = shown(PersonIdentificationActivity.class);
        // The personal step fills name and number from the gate asynchronously, so both are
        // awaited together.
        await(() -> "李示例".equals(text(person, R.id.et_name)) && "440606199203150054".equals(text(person, R.id.et_id)));
        enter(person, R.id.et_telephone, "13800138001");
        choose(person, R.id.ll_marital_status, "未婚");
        // This field's id comes from the modulesupport module's R class, not from the app's.
        choose(person, com.jalralia.rc.app.modulesupport.R.id.rl_work, "自由职业者");
        wheel(person, R.id.rl_subdistrict);
        choose(person, R.id.rl_ethnic, "汉族");
        wheel(person, R.id.rl_place_of_birth);
        choose(person, R.id.rl_political_status, "群众");
        wheel(person, R.id.rl_address);
        enter(person, R.id.et_address, "桂城街道示例路1号");
        pickImage(person, R.id.picker_avatar);
        pickImage(person, R.id.picker_id);
        // wheel keeps the picker's first entry, and the next line pins the level that entry gives.
        wheel(person, R.id.rl_applyAuthLevel);
        assertEquals("一类人才科技创新类", text(person, R.id.tv_applyAuthLevel));
        tap(person, R.id.rl_talentStandard);
        // standard answers the standards screen with its first entry, and the tip below is the
        // text shown for that choice.
        standard(person);
        assertEquals("本人获得国家最高科学技术奖，可按一类人才（科技创新类）申报", text(person, R.id.tv_standard_tip));
        WorkIdentificationActivity work = step(person, R.id.tv_next, WorkIdentificationActivity.class);
        enter(work, R.id.et_occupation, "工业设计师");
        choose(work, R.id.tv_socialSecurity, "是");
        pickImage(work, R.id.picker_socialInsurance);
        tap(work, R.id.cb_socialInsurance);
        RatingIdentificationActivity rating = step(work, R.id.tv_next, RatingIdentificationActivity.class);
        assertEquals(View.GONE, rating.findViewById(R.id.tv_next).getVisibility()); // 提交 (tv_commit) is its one submitting button
        assertEquals("获得国家最高科学技术奖", text(rating, R.id.tv_talentStandard));
        education(rating);
        assertTrue(commitment(rating).startsWith("本人承诺：\n1、本次申请人才认定所填写的个人信息")); // the text the server keeps, line by line
        tap(rating, R.id.cb_commitment);
        // Submitting opens the progress activity, which in turn starts the page checked next.
        step(rating, R.id.tv_commit, CognizanceProgressActivity.class);
        // Foshan's progress is the H5 talent page of the app list
        assertEquals("/talentCommon/checkTalentDetail.html?city=fs", shown(H5Activity.class).getIntent().getStringExtra("url"));
        // The server's copy of the application must carry what the three steps entered.
        Auth sent = submitted(ApiConfiguration.Method.NEW_NEW_TALENT_APPLY);
        assertEquals("440606199203150054", sent.getCertificateNo());
        assertEquals("自由职业者", sent.getWork());
        assertEquals("本科", sent.getEducation());
    }

    @Test
    public void nanhaiApplicantGoesThroughTheThreeStepsToHisTimeline() throws Exception {
        CheckInfoActivity gate = openGate("13800138001", 1);
        fill(gate, "李示例", "440606199203150054");
        tap(gate, R.id.checkbox);
        tap(gate, R.id.tv_next);
        NHPersonIdentificationActivity person = shown(NHPersonIdentificationActivity.class);
        await(() -> "李示例".equals(text(person, R.id.et_name)) && "440606199203150054".equals(text(person, R.id.et_id)));
        choose(person, R.id.ll_marital_status, "未婚");
        // Confirming the wheel's first choice yields the work type asserted on the next line.
        wheel(person, com.jalralia.rc.app.modulesupport.R.id.rl_work);
        assertEquals("全职人员-全职工作人员", text(person, R.id.tv_work));
        tap(person, R.id.rl_workAddress);
        company(person, "南海", "南海示例电子有限公司");
        // Nanhai's personal step uses rl_ ids for these rows, where Chancheng and Shunde use tv_
        // ids.
        personal(person, R.id.rl_ethnic, R.id.rl_place_of_birth, R.id.rl_political_status, R.id.rl_address);
        pickImage(person, R.id.picker_id);
        wheel(person, R.id.rl_applyAuthLevel);
        tap(person, R.id.rl_application_type);
        standard(person);
        // Nanhai's personal step advances with btn_submit and its work step with btn_next; each
        // city names its buttons differently.
        NHWorkIdentificationActivity work = step(person, R.id.btn_submit, NHWorkIdentificationActivity.class);
        enter(work, R.id.et_post, "研发工程师");
        choose(work, R.id.tv_contractType, "劳动合同");
        wheel(work, R.id.tv_contract_end);
        choose(work, R.id.tv_tuixiu, "否");
        pickImage(work, R.id.picker_contact);
        choose(work, R.id.tv_socialSecurity, "是");
        pickImage(work, R.id.picker_socialInsurance);
        tap(work, R.id.cb_socialInsurance);
        choose(work, R.id.tv_incomeTax, "否");
        NHRatingIdentificationActivity rating = step(work, R.id.btn_next, NHRatingIdentificationActivity.class);
        education(rating);
        tap(rating, R.id.cb_commitment);
        CognizanceProgressActivity progress = step(rating, R.id.tv_submit, CognizanceProgressActivity.class);
        RecyclerView steps = progress.findViewById(R.id.recyclerview);
        // After a first submission the timeline holds exactly one entry.
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1);
        Auth sent = submitted(ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_NH);
        assertEquals("南海示例电子有限公司", sent.getWorkAddress());
        assertEquals("研发工程师", sent.getPost());
    }

    @Test
    public void chanchengApplicantFindsTheGatesNameAndIdAndSubmitsTheThreeSteps() throws Exception {
        CheckInfoActivity gate = openGate("13800138001", 2);
        fill(gate, "李示例", "440606199203150054");
        tap(gate, R.id.checkbox);
        tap(gate, R.id.tv_next);
        CCPersonIdentificationActivity person = shown(CCPersonIdentificationActivity.class);
        await(() -> "李示例".equals(text(person, R.id.et_name)) && "440606199203150054".equals(text(person, R.id.et_id)));
        enter(person, R.id.et_email, "li@example.com");
        personal(person, R.id.tv_ethnic, R.id.tv_place_of_birth, R.id.tv_political_status, R.id.tv_address);
        // Two picks on the same certificate picker, one for each side.
        pickImage(person, R.id.picker_id);
        pickImage(person, R.id.picker_id);
        choose(person, R.id.tv_applyAuthLevel, "禅城一类人才");
        tap(person, R.id.tv_talentStandard);
        standard(person);
        // The category is first chosen, then deleted, then chosen again, so the form is submitted
        // with a re-selected standard.
        clearCategory(person); // 删除, then chosen again
        choose(person, R.id.tv_applyAuthLevel, "禅城一类人才");
        tap(person, R.id.tv_talentStandard);
        standard(person);
        CCWorkIdentificationActivity work = step(person, R.id.tv_next, CCWorkIdentificationActivity.class);
        tap(work, R.id.tv_workAddress);
        company(work, "禅城", "禅城示例设计有限公司");
        enter(work, R.id.et_post, "设计师");
        choose(work, R.id.tv_contractType, "劳动合同");
        pickImage(work, R.id.picker_contact);
        choose(work, R.id.tv_socialSecurity, "是");
        pickImage(work, R.id.picker_socialInsurance);
        choose(work, R.id.tv_incomeTax, "否");
        CCRatingIdentificationActivity rating = step(work, R.id.btn_submit, CCRatingIdentificationActivity.class);
        education(rating);
        enter(rating, R.id.et_supportPolicy, "主持完成禅城区重点设计项目");
        tap(rating, R.id.cb_commitment);
        step(rating, R.id.next_step, CognizanceProgressActivity.class);
        assertEquals("/talentCommon/checkTalentDetail.html?city=cc", shown(H5Activity.class).getIntent().getStringExtra("url"));
        assertEquals("禅城示例设计有限公司", submitted(ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_CC).getWorkAddress());
    }

    @Test
    public void shundeApplicantFindsTheGatesNameAndIdAndSubmitsTheThreeSteps() throws Exception {
        CheckInfoActivity gate = openGate("13800138001", 3);
        fill(gate, "李示例", "440606199203150054");
        tap(gate, R.id.checkbox);
        tap(gate, R.id.tv_next);
        SDPersonIdentificationActivity person = shown(SDPersonIdentificationActivity.class);
        await(() -> "李示例".equals(text(person, R.id.et_name)) && "440606199203150054".equals(text(person, R.id.et_id)));
        choose(person, R.id.tv_marital_status, "未婚");
        choose(person, R.id.tv_gender, "男");
        wheel(person, R.id.tv_birthday);
        personal(person, R.id.tv_ethnic, R.id.tv_place_of_birth, R.id.tv_political_status, R.id.tv_address);
        pickImage(person, R.id.picker_id);
        pickImage(person, R.id.picker_id);
        choose(person, R.id.tv_applyAuthLevel, "顺德一类人才");
        tap(person, R.id.tv_chooseTalentStandard);
        standard(person);
        clearCategory(person); // 删除, then chosen again
        choose(person, R.id.tv_applyAuthLevel, "顺德一类人才");
        tap(person, R.id.tv_chooseTalentStandard);
        standard(person);
        SDWorkIdentificationActivity work = step(person, R.id.tv_next, SDWorkIdentificationActivity.class);
        tap(work, R.id.tv_workAddress);
        company(work, "顺德", "顺德示例家电有限公司");
        enter(work, R.id.et_post, "结构设计师");
        choose(work, R.id.tv_contractType, "劳动合同");
        pickImage(work, R.id.picker_contact);
        choose(work, R.id.tv_socialSecurity, "是");
        // After choosing 是 for social security, the Shunde work step has its own checkbox ticked,
        // and no social insurance proof is picked here.
        tap(work, R.id.checkbox);
        choose(work, R.id.tv_incomeTax, "否");
        SDRatingIdentificationActivity rating = step(work, R.id.tv_next, SDRatingIdentificationActivity.class);
        education(rating);
        assertTrue(commitment(rating).contains("\n2、本人同意顺德区人才工作部门"));
        tap(rating, R.id.cb_commitment);
        // The last step's tv_next is labelled 提交, unlike the same id on the earlier steps.
        assertEquals("提交", text(rating, R.id.tv_next)); // step 3/3 submits
        step(rating, R.id.tv_next, CognizanceProgressActivity.class);
        assertEquals("结构设计师", submitted(ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD).getPost());
    }

    @Test
    public void aShundeApplicationToSupplementOpensItsFormAndOneRefusedItsApprovalOpinion() throws Exception {
        // This account's application is posted directly through NetUtils rather than through the
        // form, so the review can be driven from its stored state.
        logIn("13800138002");
        Auth auth = new Auth(); // submitted as the form's last step sends it, with the standard applied under
        auth.setRealName("李示例");
        auth.setCertificateNo("440606199203150193");
        auth.setDeclarationStandard("获得省部级科学技术奖");
        auth.setTerminalType("android"); // as the form's drafts stamp it
        auth.setVersion("3");
        NetUtils.getRequestForTSpringPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD, Auth.Companion.formatAuthData(auth, "SD"), BaseJson.class).blockingFirst();
        // The review sends the application back for supplement with the given opinion.
        IdentificationProgressTest.review("sd", "pushApply", "请补充社保证明");
        tile("认定与年审", 3);
        SDPersonIdentificationActivity form = shown(SDPersonIdentificationActivity.class);
        // A supplement is opened with the isSupplementary extra set to true.
        assertTrue(form.getIntent().getBooleanExtra("isSupplementary", false));
        await(() -> "李示例".equals(text(form, R.id.et_name)) && "440606199203150193".equals(text(form, R.id.et_id)));
        assertEquals("获得省部级科学技术奖", text(form, R.id.tv_fs_standard)); // the standard it was pushed under
        IdentificationProgressTest.apply(ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD, "440606199203150193"); // re-submitted: in review again
        // A second review refuses the re-submitted application, so the same tile now opens the
        // opinion screen.
        IdentificationProgressTest.review("sd", "pushApplyFail", "社保证明与工作单位不一致");
        tile("认定与年审", 3);
        SDIdentificationStatusActivity opinion = shown(SDIdentificationStatusActivity.class);
        assertEquals("核准意见：社保证明与工作单位不一致", text(opinion, R.id.tv_suggestion));
        tap(opinion, R.id.bt_jump); // 确定: applies again on the form filled in from the refused application
        SDPersonIdentificationActivity again = shown(SDPersonIdentificationActivity.class);
        await(() -> "李示例".equals(text(again, R.id.et_name)) && "440606199203150193".equals(text(again, R.id.et_id)));
    }

    @Test
    public void aNanhaiTalentChangesTheEmployerAndPostHeChoseToChange() throws Exception {
        logIn("13800138000");
        // Index 1 of the 单位变更 group is Nanhai's change of employer.
        tile("单位变更", 1); // 南海变更单位
        NHCompanyChangeStatusActivity status = shown(NHCompanyChangeStatusActivity.class);
        assertEquals("工作资料", text(status, R.id.public_toolbar_title)); // its title bar
        // The change button becomes visible only after the status screen has loaded, so it is
        // awaited before being tapped.
        await(() -> status.findViewById(R.id.btn_change).getVisibility() == View.VISIBLE);
        tap(status, R.id.btn_change);
        // The choice dialog's views are searched by their labels.
        View choices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(choices, "确定").getWidth() > 0); // the choices show at their width (the screen's QMUI theme)
        // The label's parent row takes the click, so the row rather than the label is tapped.
        tap((View) find(choices, "工作单位").getParent());
        tap((View) find(choices, "工作岗位").getParent());
        tap(find(choices, "确定"));
        NHIdentificationChangeCompanyActivity form = shown(NHIdentificationChangeCompanyActivity.class);
        assertEquals("全职人员-全职工作人员", text(form, R.id.tv_work)); // his record's, with its contract fields
        // The work type comes from his record and cannot be edited on the change form.
        assertFalse(form.findViewById(R.id.tv_work).isEnabled());
        wheel(form, R.id.tv_contract_end);
        choose(form, R.id.tv_tuixiu, "否");
        pickImage(form, R.id.picker_contact);
        tap(form, R.id.cb_socialInsurance); // social insurance is 是 on his record: its authorisation and proof
        pickImage(form, R.id.picker_social_insurance);
        choose(form, R.id.tv_incomeTax_status, "否");
        tap(form, R.id.tv_work_company);
        company(form, "南海", "南海示例电子有限公司");
        enter(form, R.id.et_job_position, "研发总监");
        tap(form, R.id.btn_submit);
        // Success shows this toast and finishes the form; both are awaited together.
        await(() -> "您的变更工作单位申请提交成功，请耐心等候".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        // The stored change is read back through Nanhai's query with the user's id.
        TalentCompanyChangeVo change = storedChange(ApiConfiguration.Method.NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_NH);
        assertEquals("研发总监", change.getPost());
        assertEquals("劳动合同", change.getAgreementType());
    }

    @Test
    public void aChanchengRecordUnderAnotherPhoneIsClaimedWithTheCodeSentToThatPhoneAndItsEmployerChanged() throws Exception {
        CheckInfoActivity gate = openGate("13800138000", 2);
        fill(gate, "李示例", "440606199203150038");
        ((CheckBox) gate.findViewById(R.id.checkbox)).setChecked(true);
        // The checkbox was set with setChecked rather than tapped, so no click handler ran for it.
        tap(gate, R.id.tv_next);
        VerifyActivity verify = shown(VerifyActivity.class);
        // This number's Chancheng record belongs to another phone, so the gate sends him to verify
        // by code, and the screen shows that phone masked.
        assertEquals("验证码将发送到手机139****9000", text(verify, R.id.tv_phone));
        tap(verify, R.id.btn_getVerifyCode);
        // getVerifyCode stays null until the code request has been answered, so it is awaited
        // before typing.
        await(() -> verify.getVerifyCode() != null);
        // Backend.smsCode returns the code sent to the record's own phone, not to the logged-in
        // one.
        RegisterJobTest.type(verify, R.id.et_verify_code, Backend.smsCode("13900139000"));
        tap(verify, R.id.btn_submit);
        // Claiming the record ends in a two-button dialog stating his card level.
        Dialog dialog = awaitDialog();
        assertTrue(((TextView) dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.tv_title)).getText().toString().startsWith("您已是4卡人才"));
        dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("?level=4"));

        // Index 2 of the 单位变更 group is Chancheng's change of employer, now for the claimed record.
        tile("单位变更", 2); // 禅城变更单位: his claimed record, then its change form
        CompanyChangeStatusActivity status = shown(CompanyChangeStatusActivity.class);
        await(() -> status.findViewById(R.id.btn_change).getVisibility() == View.VISIBLE);
        tap(status, R.id.btn_change);
        CCIdentificationChangeCompanyActivity form = shown(CCIdentificationChangeCompanyActivity.class);
        EditText post = find(form.findViewById(R.id.et_job_position), EditText.class); // the field he types his post into
        assertEquals("设计师", post.getText().toString()); // his record's
        assertEquals("佛山示例科技有限公司", text(form, R.id.tv_work_company)); // and his employer
        tap(form, R.id.tv_work_company);
        company(form, "禅城", "禅城示例设计有限公司");
        // The post is typed straight into the inner EditText found above.
        post.setText("设计总监");
        pickImage(form, R.id.picker_2_13); // his contract
        choose(form, R.id.tv_incomeTax_status, "否"); // social insurance is 是 on his record: its authorisation first
        // Submitting without the authorisation checkbox must be refused with this toast.
        assertEquals("请勾选社保核验授权", toastAfterClick(form, R.id.btn_submit));
        tap(form, R.id.cb_socialInsurance);
        tap(form, R.id.btn_submit);
        await(() -> "您的变更工作单位申请提交成功，请耐心等候".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        TalentCompanyChangeVo change = storedChange(ApiConfiguration.Method.NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_CC);
        assertEquals("禅城示例设计有限公司", change.getCompanyNewName());
        assertEquals("设计总监", change.getPost());
    }

    @Test
    public void theGateRefusesAWrongNumberOrNameAndSendsAnIdentifiedTalentToHisPage() throws Exception {
        // Index 0 again: the Foshan gate for this account.
        CheckInfoActivity gate = openGate("13800138000", 0);
        ((CheckBox) gate.findViewById(R.id.checkbox)).setChecked(true);
        fill(gate, "张示例", "440604199001010019"); // a wrong check digit never reaches the server
        assertEquals("身份证号码有误", toastAfterClick(gate, R.id.tv_next));
        // A valid number with a name that does not match the record passes the local check but is
        // refused by the server in a dialog.
        fill(gate, "王示例", "440604199001010018");
        tap(gate, R.id.tv_next);
        assertEquals("姓名与证件号码不一致，请核对后重新输入", title(awaitDialog()));
        // Reset so that awaitDialog does not return the still-showing mismatch dialog for the next
        // attempt.
        ShadowDialog.reset();
        fill(gate, "张示例", "440604199001010018");
        tap(gate, R.id.tv_next);
        Dialog dialog = awaitDialog();
        // A matching name for an identified talent shows his card level in the dialog.
        assertTrue(title(dialog).startsWith("您已是5卡人才"));
        dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        // Confirming opens the talent page, whose url ends with that level.
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("?level=5"));
    }

    /**
     * Logs in and taps the city's identification tile in all services (认定与年审: 0 优粤佛山卡申领, 1 南海, 2 禅城, 3 顺德);
     * the server sends a first application to the gate.
     */
    private static CheckInfoActivity openGate(String phone, int tile) throws Exception {
        // logIn clears the start queue, so the first start read after the tile is the gate.
        logIn(phone);
        tile("认定与年审", tile);
        CheckInfoActivity gate = shown(CheckInfoActivity.class);
        await(() -> gate.getAuth() != null); // the server's draft, or a fresh one when there is none
        return gate;
    }

    /**
     * Shared by the tests here and in other test classes; the password is the one every account
     * uses.
     */
    static void logIn(String phone) throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, "Talent2024");
        // Cleared so that later started calls never read a start made while logging in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Starts the main screen (which loads the H5 app list), opens all services as its home tab's 全部服务 tile does, goes to
     * 人才认定 and taps the group's tile at that place (tiles are images).
     */
    static void tile(String group, int index) throws Exception {
        // Starting the main screen triggers the app-list load; the screen itself is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The all-services screen builds its tabs from the cached AppListBean list, so the cache
        // is awaited first.
        await(() -> DaoUtil.INSTANCE.getCache(AppListBean.class) != null);
        // Cleared so that the start popped by shown below is the all-services screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityUtils.INSTANCE.handleClick("00", "01", "allService");
        AllServiceActivity all = shown(AllServiceActivity.class);
        // Reset so that dialog lookups after the tile tap cannot return an older dialog.
        ShadowDialog.reset();
        SlidingTabLayout tabs = all.findViewById(R.id.tabLayout);
        // The third tab must be the 人才认定 one before it is selected.
        await(() -> tabs.getTitleView(2) != null && "人才认定".equals(tabs.getTitleView(2).getText().toString()));
        tabs.setCurrentTab(2);
        await(() -> find(all.getWindow().getDecorView(), group) != null);
        // The group's label and its tile list share a parent, so the list is found from the
        // label's parent and laid out to create its tiles.
        RecyclerView tiles = laidOut(((View) find(all.getWindow().getDecorView(), group).getParent()).findViewById(R.id.recyclerview));
        // index must be below the number of tiles laid out; getChildAt returns null otherwise.
        tap(tiles.getChildAt(index));
    }

    /**
     * Types the gate's name and certificate number, then checks that the certificate type is the
     * ID card.
     */
    static void fill(Activity gate, String name, String id) {
        enter(gate, R.id.et_name, name);
        enter(gate, R.id.et_id, id);
        assertEquals("身份证", text(gate, R.id.tv_id));
    }

    /** The ethnic group, household registration, political status and address of a personal step. */
    static void personal(Activity person, int ethnic, int registration, int political, int address) throws Exception {
        choose(person, ethnic, "汉族");
        wheel(person, registration);
        choose(person, political, "群众");
        wheel(person, address);
        enter(person, R.id.et_address, "示例路1号");
        pickImage(person, R.id.picker_avatar);
    }

    /** The rating step's education (本科 with its diploma, no degree) and its qualification row (无). */
    static void education(Activity rating) throws Exception {
        choose(rating, R.id.rl_education, "本科");
        enter(rating, R.id.et_major, "工业设计");
        pickImage(rating, R.id.picker_diploma);
        enter(rating, R.id.et_graduateCollege, "示例大学");
        wheel(rating, R.id.rl_graduateTime);
        // The highest-degree row is answered only when the screen has it and is not the Foshan
        // rating step.
        if (rating.findViewById(R.id.rl_highestDegree) != null && !(rating instanceof RatingIdentificationActivity)) choose(rating, R.id.rl_highestDegree, "无");
        // The qualification rows are a list nested in title_recyclerview, with ids from the
        // modulesupport module.
        RecyclerView rows = laidOut(rating.findViewById(R.id.title_recyclerview).findViewById(com.jalralia.rc.app.modulesupport.R.id.recyclerView));
        // The first row's type field is tapped only once IdentificationUtils.currentTitleData has
        // been loaded.
        await(() -> IdentificationUtils.currentTitleData != null);
        tap(rows.getChildAt(0).findViewById(com.jalralia.rc.app.modulesupport.R.id.tv_type));
        pickInDialog("无");
    }

    /** The change of employer that the user's last request stored, read back through that area's query. */
    static TalentCompanyChangeVo storedChange(String method) {
        // The query holds only the user's id; blockingFirst waits for the server's reply.
        TreeMap<String, String> query = new TreeMap<>();
        query.put("userId", PreferenceUtils.getUserId());
        return NetUtils.getRequestForTSpring(BaseApplication.getInstance().getAppComponent().repositoryManager(), method, query,
                TalentCompanyChangeVo.class).blockingFirst();
    }

    /** The personal step's 删除 beside the category clears the chosen category and standard. */
    static void clearCategory(Activity person) {
        // Precondition: a standard is already chosen, so the deletion below has something to
        // clear.
        assertFalse(text(person, R.id.tv_talentStandard).isEmpty());
        tap(person, R.id.btn_delete_applyAuthLevel);
        assertEquals("", text(person, R.id.tv_applyAuthLevel));
        assertEquals("", text(person, R.id.tv_talentStandard));
    }

    /** Taps the rating step's 承诺书 and returns the commitment its dialog shows. */
    static String commitment(Activity rating) throws Exception {
        // Reset so that the await below inspects only the dialog this tap opens.
        ShadowDialog.reset();
        tap(rating, R.id.tv_commitment);
        String[] shown = new String[1];
        // The dialog's view tree is searched on each poll until a TextView starting with 本人承诺
        // appears, and its text is stored for return.
        await(() -> ShadowDialog.getLatestDialog() != null && (shown[0] = commitmentIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())) != null);
        // Dismissed so that later dialog lookups cannot find it.
        ShadowDialog.getLatestDialog().dismiss();
        return shown[0];
    }

    /**
     * Depth-first search that returns the first TextView text starting with 本人承诺, or null when
     * there is none.
     */
    private static String commitmentIn(View root) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith("本人承诺")) return ((TextView) root).getText().toString();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            String found = commitmentIn(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the step's button and shows the next screen, which must be of that type. */
    static <T extends Activity> T step(Activity form, int button, Class<T> next) throws Exception {
        // Reset so that, when the wrong screen starts, the assertion message carries the toast
        // this click raised, which usually says why the form refused.
        ShadowToast.reset();
        tap(form, button);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails with the latest toast in its message when the started screen is not of the
        // expected type.
        assertEquals("toast " + ShadowToast.getTextOfLatestToast(), next.getName(), started[0].getComponent().getClassName());
        // The next screen is rebuilt from the started intent and taken through setup, which
        // includes resume.
        return Robolectric.buildActivity(next, started[0]).setup().get();
    }

    /** The screen that the app started last, shown. */
    static <T extends Activity> T shown(Class<T> type) throws Exception {
        // Pops the next start, checks its type and builds that screen through setup.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The application the user submitted in the city, as the server holds it. */
    static Auth submitted(String method) {
        // The query asks for type 2 and the user's id; the reply's param1 holds the application as
        // JSON, which fastjson turns into an Auth.
        TreeMap<String, String> query = new TreeMap<>();
        query.put("type", "2");
        query.put("userId", PreferenceUtils.getUserId());
        TempData data = NetUtils.getRequestForTSpring(BaseApplication.getInstance().getAppComponent().repositoryManager(), method, query,
                TempData.class).blockingFirst();
        return JSON.parseObject(data.getParam1(), Auth.class);
    }

    static void enter(Activity a, int id, String value) {
        // NormalEditText is checked first because it is set through its own setText; any other
        // view must be a TextView.
        View v = a.findViewById(id);
        if (v instanceof NormalEditText) ((NormalEditText) v).setText(value);
        else ((TextView) v).setText(value);
        // Runs the tasks the text change posted, so listeners have seen the value before the next
        // step.
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity a, int id) {
        // Reads NormalEditText, NormalSelector or plain TextView; any other view type fails the
        // cast.
        View v = a.findViewById(id);
        if (v instanceof NormalEditText) return ((NormalEditText) v).getText();
        if (v instanceof NormalSelector) return ((NormalSelector) v).getText();
        return ((TextView) v).getText().toString();
    }

    /** Taps a field and the entry of the list dialog it shows. */
    static void choose(Activity a, int field, String item) {
        // The tap opens the field's list dialog, which pickInDialog then searches.
        tap(a, field);
        pickInDialog(item);
    }

    static void pickInDialog(String item) {
        // The rows are searched in the first ListView of the latest dialog.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter and must itself be a TextView for its text
            // to be compared.
            View row = list.getAdapter().getView(i, null, list);
            if (item.equals(((TextView) row).getText().toString())) {
                // The click passes the row's position as both position and id.
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached when no row's text equals the item, which fails the test.
        throw new AssertionError("no item " + item);
    }

    /** Taps a field and the 确定 of the wheel picker it shows, keeping its first choice. */
    static void wheel(Activity a, int field) throws Exception {
        // Reset so that the await below waits for the picker this tap opens, not an earlier
        // dialog.
        ShadowDialog.reset();
        tap(a, field);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming at once keeps whatever entry the wheel starts on.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Taps a picker's add cell (choosing 照片 where it also takes PDF files) and answers as the image picker does. */
    static void pickImage(Activity form, int pickerId) throws Exception {
        View picker = form.findViewById(pickerId);
        // A picker that also takes PDF files wraps an ImagePdfShowPickerView, whose child 1 is its
        // cell list; other pickers are searched for their first RecyclerView.
        ImagePdfShowPickerView pdf = find(picker, ImagePdfShowPickerView.class);
        RecyclerView cells = pdf != null ? (RecyclerView) pdf.getChildAt(1) : find(picker, RecyclerView.class);
        cells.getAdapter().notifyDataSetChanged(); // a previous pick's io-thread add may not have reached the cells yet
        laidOut(cells);
        // Counting before the pick lets the await at the end detect the new image.
        int before = picked(picker);
        ShadowDialog.reset();
        // The add cell is the last laid-out cell, and its image view takes the tap.
        tap(cells.getChildAt(cells.getChildCount() - 1).findViewById(me.jessyan.armscomponent.commonres.R.id.iv_image_show_picker_pic));
        // A picker that also takes PDF files first asks for the kind, answered with 照片.
        if (pdf != null) pickInDialog("照片");
        // The file name joins the picker id and the count before the pick, so successive picks
        // write distinct files; a picker holding one image writes p<id>_1.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + pickerId + "_" + before + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 16 by 16 PNG is enough for the form to store the file path.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        // The picker's start is popped from the application's queue so that a later started call
        // does not read it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The form's request is answered with result code 1004 and a one-item list under
        // extra_result_items.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        // Waits until the picker's list has grown, since the add may finish on another thread.
        await(() -> picked(picker) > before);
    }

    private static int picked(View picker) throws Exception {
        // getDataList is found by reflection because the pickers share no type here; a picker
        // without it fails the test.
        return ((List<?>) picker.getClass().getMethod("getDataList").invoke(picker)).size();
    }

    /** In the talent standards the form opened, taps the first one; the form gets it back. */
    static void standard(Activity form) throws Exception {
        // The standards list is laid out and its first row tapped; answer then hands the screen's
        // result back to the form.
        answer(form, SearchTalentStandardActivity.class, screen -> tap(laidOut(screen.findViewById(me.jessyan.armscomponent.commonres.R.id.recyclerView)).getChildAt(0)));
    }

    /** In the company picker the form opened, searches and taps the company, then confirms. */
    static void company(Activity form, String search, String name) throws Exception {
        answer(form, SettingCompanyActivity.class, screen -> {
            // Typing the search text triggers the company search, whose results are awaited next.
            enter(screen, me.jessyan.armscomponent.commonres.R.id.et_search_company, search);
            RecyclerView list = screen.findViewById(me.jessyan.armscomponent.commonres.R.id.recyclerView);
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // The company's name label is found first, and then its nearest ancestor with a click
            // listener is tapped.
            View row = find(laidOut(list), name);
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            tap(row);
            // The confirm button sets the screen's result that answer hands back.
            tap(screen, me.jessyan.armscomponent.commonres.R.id.btn_confirm);
        });
    }

    /**
     * Unlike the standard functional interfaces, on may throw checked exceptions, so actions can
     * await.
     */
    interface Answer {
        void on(Activity screen) throws Exception;
    }

    /** Shows the screen that the form started for a result, acts on it and hands its result back to the form. */
    private static void answer(Activity form, Class<? extends Activity> type, Answer action) throws Exception {
        // The form's most recent start for a result must be the expected screen.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // The same start is also popped from the application's queue, so later started calls skip
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(type, started.intent).create().start().postCreate(null).get(); // the form stays current
        action.on(screen);
        // The screen's result code and intent go back to the form as if the screen had finished.
        shadowOf(form).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs the work the form posted on receiving the result before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    static RecyclerView laidOut(RecyclerView list) {
        // Exactly 1080 wide and at most 1920 high, so only the rows that fit are created as child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that returns the root itself when it matches, or null when nothing
        // matches.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static TextView find(View root, String text) {
        // Depth-first search for a TextView whose whole text equals the given text; partial
        // matches are not found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        // Waits until the app has started something, pops it and asserts its class.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static Dialog awaitDialog() throws Exception {
        await(() -> {
            // Each poll runs the main looper first, so a dialog shown by a posted task can appear.
            ShadowLooper.idleMainLooper();
            // Only a showing TwoBtnDialog counts; any other dialog keeps the wait going.
            return ShadowDialog.getLatestDialog() instanceof TwoBtnDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.tv_title)).getText().toString();
    }

    static void tap(View v) {
        // Runs main-looper tasks scheduled up to two seconds ahead, so work the screen delays has
        // run before the click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        v.performClick();
        // Runs the tasks the click posted before the caller checks its effects.
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static String toastAfterClick(Activity a, int id) {
        // Reset so that the returned text comes from this click; it is null when the click raised
        // no toast.
        ShadowToast.reset();
        tap(a, id);
        return ShadowToast.getTextOfLatestToast();
    }
}
