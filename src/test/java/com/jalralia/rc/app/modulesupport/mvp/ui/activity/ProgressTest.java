/*
 * Follows applications after submission on the Nanhai, Foshan and Shunde progress pages. apply()
 * imitates a form: it saves the draft through the upload utility, calls the area's submit
 * endpoint, and reads the area's record list to return the first record's id. review() then moves
 * that application to pass, stop or reject. Each test opens a progress page, either directly
 * through openPolicy or through the Nanhai home screen, and checks which results and buttons it
 * shows and where they lead. The settle-down test uses the seed's paid application instead of
 * apply.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EntrepreneurshipEntity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.SetBankCardActivity;
import com.jess.arms.http.BaseJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.PolicyArea;
import me.jessyan.armscomponent.commonres.utils.UploadUtils;
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** E20: follow one application — progress, re-apply, upload a contract, change the payout card. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest extends FormSteps {

    /** An application made as a form makes it: the draft saved, then submitted; returns its id. */
    private static String apply(PolicyArea area, String submit, String records, String type, JSONObject draft) {
        // blockingFirst makes the save finish before the submit, which sends only the user and the
        // policy type and so depends on the stored draft.
        UploadUtils.INSTANCE.savePolicyApplyByArea(type, draft.toJSONString(), area).blockingFirst();
        ask(submit, BaseJson.class, "userId", PreferenceUtils.getUserId(), "policyType", type);
        // The first record in the returned list is taken as the application just submitted.
        return ask(records, ApplyRecordEntity.class, "userId", PreferenceUtils.getUserId(), "policyApplyType", type).list.get(0).id;
    }

    @Test
    public void thePaidNanhaiSettleDownApplicationAsksForItsContract() throws Exception {
        // No apply call here: the page shows the seed's settle-down application, whose id pa9001
        // the contract screen must receive.
        NhProgressActivity progress = openPolicy("nh", "1018", NhProgressActivity.class);
        await(() -> progress.findViewById(R.id.layout_result_page).getVisibility() == View.VISIBLE);
        assertText("申请类型：人才安家补贴", progress, R.id.tv_project_name);
        assertText("申请笔数：第1笔", progress, R.id.tv_project_num);
        assertText("收款账号：示例商业银行（尾号1018）", progress, R.id.tv_result_bank_no);
        TextView contract = progress.findViewById(R.id.btn_settle_down_contract);
        assertEquals(View.VISIBLE, contract.getVisibility());
        assertEquals("上传抵押合同或购房备案合同", contract.getText().toString());

        contract.performClick();
        // The launch is awaited in the application's record of started activities, then taken from
        // it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettleDownContractActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pa9001", intent.getStringExtra("id"));
        // The contract screen opens in modify mode, and the progress page finishes, so pressing
        // back does not return to it.
        assertTrue(intent.getBooleanExtra("isModify", false));
        assertTrue(progress.isFinishing());
    }

    @Test
    public void anFsApplicationInReviewChangesItsCardThenShowsItsPayout() throws Exception {
        bindCard("6222001234567011", "禅城支行");
        bindCard("6222001234567012", "南海支行");
        List<BankCardListVo> cards = NetUtils.INSTANCE.fetchBankCards("张示例").blockingFirst();
        JSONObject draft = new JSONObject();
        draft.put("realName", "张示例");
        draft.put("telephone", "13800138000");
        draft.put("ggrcml", "第三类骨干人才");
        // The application is made with the second-to-last card in the fetched list; the change
        // below moves it to the card ending 7012.
        draft.put("bankCardId", cards.get(cards.size() - 2).getId());
        String id = apply(PolicyArea.FS, ApiConfiguration.Method.NEW_NEW_POLICY_APPLY_FS, ApiConfiguration.Method.FS_APPLY_RECORD, "2006", draft);

        ProgressActivity progress = openPolicy("fs", "2006", ProgressActivity.class);
        // While the application is in review, only the change-card button shows and the result
        // page stays hidden.
        await(() -> progress.findViewById(R.id.btn_set_bank_card).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.findViewById(R.id.layout_result_page).getVisibility());
        progress.findViewById(R.id.btn_set_bank_card).performClick();
        assertTrue(progress.isFinishing());
        SetBankCardActivity change = next(SetBankCardActivity.class);
        // the cards come after the application; a tap before them opens the add-card screen
        await(() -> ((TextView) change.findViewById(R.id.tv_cardOpenBank)).getText().length() > 0);
        change.findViewById(R.id.toolbar_right_text).performClick(); // 暂存 keeps the applicant's name
        await(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertText("张示例", change, R.id.tv_realname);
        change.findViewById(R.id.tv_bank_name).performClick();
        // Idling the looper lets the card list dialog appear before pickCard looks for an entry.
        ShadowLooper.idleMainLooper();
        pickCard("示例商业银行 (尾号7012)");
        change.findViewById(R.id.tv_next_step).performClick();
        await(change::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Passing the application lets the result page show; its account line ending 7012 proves
        // the card change reached the server.
        review(id, "pass", "");
        ProgressActivity paid = openPolicy("fs", "2006", ProgressActivity.class);
        await(() -> paid.findViewById(R.id.layout_result_page).getVisibility() == View.VISIBLE);
        assertText("申请期数：第1期", paid, R.id.tv_project_num);
        assertText("申请资助金额：20000.00元", paid, R.id.tv_apply_money);
        assertText("收款账号：示例商业银行（尾号7012）", paid, R.id.tv_result_bank_no);
    }

    @Test
    public void aStoppedShundeApplicationShowsOnlyTheReasonAndMayStartAgain() throws Exception {
        // The Shunde draft has only the two listed fields filled; stop takes a reason, which the
        // page must show.
        String id = apply(PolicyArea.SD, ApiConfiguration.Method.NEW_NEW_POLICY_APPLY_SD, ApiConfiguration.Method.SD_APPLY_RECORD, "3004", filled("certificateNo", "companyName"));
        review(id, "stop", "未在顺德缴纳社保");

        SDProgressActivity progress = openPolicy("sd", "3004", SDProgressActivity.class);
        await(() -> progress.findViewById(R.id.layout_result_page).getVisibility() == View.VISIBLE);
        assertText("未在顺德缴纳社保", progress, R.id.tv_remark);
        // A stopped application hides the result block and the record list, so the reason and the
        // restart button are all that remain.
        assertEquals(View.GONE, progress.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.recyclerview).getVisibility());
        TextView again = progress.findViewById(R.id.btn_new_save);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        // Starting again opens the Shunde form directly, with no stop on the progress page in
        // between.
        assertEquals(com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.YiliaobutieActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedNanhaiEnterpriseRewardIsAppliedForAgainFromTheLastApplication() throws Exception {
        JSONObject sent = (JSONObject) JSON.toJSON(new EntrepreneurshipEntity()); // every field, as the form sends it
        // filled sets the listed description fields, and the pairs below then overwrite or add
        // typed values on top of the entity's full field set.
        sent.putAll(filled("post", "companyInfo", "structureInfo", "teamInfo", "projectInfo", "marketProspectInfo"));
        String[] typed = {"telephone", "13800138000", "inNanHaiWorkTime", "2017-07-01", "companyName", "南海示例电子有限公司", "workCompanyId", "c3",
                "certificateNumber", "91440605MA4UABCD1X", "registeredCapitalAmount", "2000000", "legalRepresentative", "是",
                "taxNumber", "91440605MA4UABCD1X", "payTaxesAmount", "300000", "bankCardTitle", "示例商业银行 (尾号7896)"};
        // The array is read as key then value. It has an even length, so i + 1 never passes the
        // end.
        for (int i = 0; i < typed.length; i += 2) sent.put(typed[i], typed[i + 1]);
        // The three photos are uploaded first so the application carries server URLs, returned in
        // the order given: licence, tax, tax proof.
        List<String> urls = UploadUtils.INSTANCE.uploadFileList(Arrays.asList(new File(image("licence").getUrl()),
                new File(image("tax").getUrl()), new File(image("taxproof").getUrl()))).blockingFirst();
        // The third group is an empty list, so four groups reach the server carrying three photos.
        sent.put("images", new JSONObject().fluentPut("64", urls.subList(0, 1)).fluentPut("65", urls.subList(1, 2))
                .fluentPut("66", Arrays.asList()).fluentPut("67", urls.subList(2, 3)));
        review(apply(PolicyArea.NH, ApiConfiguration.Method.NEW_NEW_POLICY_APPLY, ApiConfiguration.Method.NH_APPLY_RECORD, "1001", sent), "reject", "纳税证明不清晰");

        // From here the test follows the app's own path: home, all records, the entrepreneurship
        // category, its progress page, then re-apply. Each next screen is built from the intent
        // the previous tap started.
        NhSupportHomeActivity home = open("/support/NhHomeActivity", NhSupportHomeActivity.class);
        await(() -> ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        SupportHomesTest.tap(home, "全部申请记录");
        SupportHomesTest.tap(Robolectric.buildActivity(NhAllApplyRecordActivity.class, started(NhAllApplyRecordActivity.class)).setup().get(), "创办企业配套奖励");
        NhProgressActivity progress = Robolectric.buildActivity(NhProgressActivity.class, started(NhProgressActivity.class)).setup().get();
        await(() -> progress.findViewById(R.id.btn_new_save).getVisibility() == View.VISIBLE);
        assertText("重新申请", progress, R.id.btn_new_save);
        tap(progress.findViewById(R.id.btn_new_save));
        EntrepreneurshipActivity form = Robolectric.buildActivity(EntrepreneurshipActivity.class, started(EntrepreneurshipActivity.class)).setup().get();
        await(() -> "300000".equals(text(form, R.id.et_TaxAmount))); // the last application, read back
        assertEquals("2017-07-01", text(form, R.id.tv_WorkingTime));
        assertEquals("示例", text(form, R.id.tv_market_info));
        // One tax-proof photo read back shows that the form loaded the refused application's
        // images, not only its text.
        assertEquals(1, ((ImageShowPickerView) form.findViewById(R.id.picker_TaxProofLicense)).getDataList().size());
        tap(form.findViewById(R.id.bt_next));
        confirmAmount("30000.00"); // a tenth of the taxes, under the level's cap
        awaitHandOver();
    }
}
