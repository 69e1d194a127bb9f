/*
 * Robolectric tests of the dynamic-form policy flow. HandlePolicyProxy opens a form whose rows
 * come from the server. The test fills and submits it, reads it back through the app's signed
 * calls, and checks the status screen before and after the test reviewer decides. A third test
 * walks the form's checks one missing item at a time.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jess.arms.http.BaseJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** E17: a dynamic-form policy filled in from the server's fields and submitted; its status page as the reviewer moves it. */
@RunWith(RobolectricTestRunner.class)
public class CommonPolicyTest extends FormSteps {

    private static View row(Activity form, int position) {
        // Idling first lets pending adapter and layout work run, so the holder at that position
        // exists instead of being null.
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) form.findViewById(R.id.rv_params)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String latestId(String type) {
        // The first entry of the Foshan record list is taken as the newest application of that
        // type.
        return ask(ApiConfiguration.Method.FS_APPLY_RECORD, ApplyRecordEntity.class, "userId", PreferenceUtils.getUserId(),
                "policyApplyType", type).list.get(0).id;
    }

    @Test
    public void fillsTheServersFormSubmitsAndFollowsTheReview() throws Exception {
        bindCard("6222001234567001", "佛山分行");
        CommonPolicyActivity form = openPolicy("fs", "2101", CommonPolicyActivity.class);
        assertText("张示例", form, R.id.et_name);
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
        TextView card = form.findViewById(R.id.tv_bank_name);
        // The tail is matched by pattern: 6222001234567001 shows tail 7001, and 7002 from the
        // other bound card also fits, since either may be shown.
        await(() -> card.getText().toString().matches("示例商业银行 \\(尾号700\\d\\)"));

        // The rows follow the server's field order: 0 is a select list, 1 a remark and 2 an
        // attachment picker, matching serviceType, remark and workProof below.
        row(form, 0).findViewById(R.id.rl_select).performClick();
        pickInDialog("健康体检");
        ((TextView) row(form, 1).findViewById(R.id.et_remark)).setText("周末体检");
        ((ImagePdfShowPickerView) row(form, 2).findViewById(R.id.picker_attachment)).addData(Collections.singletonList(image("proof")));
        form.findViewById(R.id.tv_next).performClick();
        // The form finishes only after a successful submit, so this waits for the server's answer.
        await(form::isFinishing);

        String id = latestId("2101");
        JSONObject params = ask(ApiConfiguration.Method.NEW_FS_GET_POLICY_APPLY_BY_ID, JSONObject.class, "policyApplyId", id).getJSONObject("params");
        assertEquals("健康体检", params.getString("serviceType"));
        assertEquals("周末体检", params.getString("remark"));
        // The attachment was uploaded, so the saved value is a back-end file URL, not the local
        // cache path.
        assertTrue(params.getString("workProof").contains("/files/"));

        CommonPolicyStatusActivity status = openPolicy("fs", "2101", CommonPolicyStatusActivity.class);
        assertText("您的申请已提交，正在审核中", status, R.id.tv_tips);
        assertText("申请项目：人才服务券", status, R.id.tv_project_name);
        assertText("收款账号：" + card.getText(), status, R.id.tv_account);
        assertEquals(View.GONE, status.findViewById(R.id.bt_new_apply).getVisibility());

        // The review changes only the server, so the status page is opened again to read the new
        // tips.
        review(id, "pass", "");
        assertText("恭喜，您的申请已经通过啦", openPolicy("fs", "2101", CommonPolicyStatusActivity.class), R.id.tv_tips);
    }

    @Test
    public void aRejectionShowsTheReasonAndOffersTheFormAgain() throws Exception {
        // Filed straight through the signed call, skipping the form; params is a JSON string whose
        // contractProof is itself a JSON array holding one back-end file URL.
        ask(ApiConfiguration.Method.NEW_NORMAL_POLICY_APPLY, BaseJson.class, "userId", PreferenceUtils.getUserId(), "policyCode", "3101",
                "policyName", "人才公寓申请", "comeFrom", "sd", "realname", "张示例", "telephone", "13800138000",
                "params", "{\"familySize\":\"2人\",\"contractProof\":\"[\\\"" + Backend.start().baseUrl() + "files/x\\\"]\"}");
        // The record is found through the Shunde list because the application was filed with
        // comeFrom sd.
        review(ask(ApiConfiguration.Method.SD_APPLY_RECORD, ApplyRecordEntity.class, "userId", PreferenceUtils.getUserId(),
                "policyApplyType", "3101").list.get(0).id, "reject", "劳动合同已过期");

        CommonPolicyStatusActivity status = openPolicy("sd", "3101", CommonPolicyStatusActivity.class);
        assertText("抱歉，您的申请审核不通过", status, R.id.tv_tips);
        assertText("原因：\n劳动合同已过期", status, R.id.tv_time);
        assertEquals(View.GONE, status.findViewById(R.id.tv_project_name).getVisibility());
        status.findViewById(R.id.bt_new_apply).performClick();
        assertTrue(status.isFinishing());
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonPolicyActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("sd", again.getStringExtra("comeFrom"));
        assertEquals("3101", JSON.parseObject(again.getStringExtra("data")).getString("policyCode"));
    }

    @Test
    public void theFormStopsAtTheFirstMissingItem() throws Exception {
        bindCard("6222001234567002", "佛山分行");
        CommonPolicyActivity form = openPolicy("gm", "4001", CommonPolicyActivity.class);
        await(() -> ((TextView) form.findViewById(R.id.tv_bank_name)).getText().length() > 0);
        ((TextView) form.findViewById(R.id.et_phone)).setText("");
        // Each click stops at the first unmet item: the phone, then the work-time row, then the
        // labour contract. The form stays open throughout.
        assertEquals("请输入手机号码", toastAfterClick(form, R.id.tv_next));
        ((TextView) form.findViewById(R.id.et_phone)).setText("13800138000");
        assertEquals("请填写到高明工作时间", toastAfterClick(form, R.id.tv_next));
        ((TextView) row(form, 0).findViewById(R.id.et_remark)).setText("2024-03");
        assertEquals("请上传劳动合同", toastAfterClick(form, R.id.tv_next));
        assertFalse(form.isFinishing());
    }
}
