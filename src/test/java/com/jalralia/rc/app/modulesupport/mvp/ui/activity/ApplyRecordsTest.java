/*
 * Robolectric tests that file applications on the test back-end and open the Shunde or Nanhai home
 * page. They follow its records link into the all-records list and tap an entry. They then check
 * that the Intent opening the progress screen carries the area and the application id. Login and
 * the shared back-end come from FormSteps before each test.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.SDSupportHomeActivity;
import com.jess.arms.http.BaseJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.armscomponent.commonres.model.entity.PolicyArea;
import me.jessyan.armscomponent.commonres.utils.UploadUtils;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

/** E18, E19: the record lists show the applications the user has on the server, and a tap opens one's progress. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRecordsTest extends FormSteps {

    /** Submits a Shunde application with these fields filled through the app's own draft and submit calls. */
    private static String applySd(String policyType, String... fields) {
        // The submit below sends only the policy type, so the filled fields go in through this
        // draft save; blockingFirst finishes it before that call.
        UploadUtils.INSTANCE.savePolicyApplyByArea(policyType, filled(fields).toJSONString(), PolicyArea.SD).blockingFirst();
        BaseJson<?> reply = ask(ApiConfiguration.Method.NEW_NEW_POLICY_APPLY_SD, BaseJson.class, "policyType", policyType);
        // The reply data is written back to JSON so that its id can be read whatever type fastjson
        // produced.
        return JSON.parseObject(JSON.toJSONString(reply.getData())).getString("id");
    }

    @Test
    public void shundeRecordsListMyApplicationsAndOpenTheirProgress() throws Exception {
        applySd("3002", "getEducation", "getFrom", "getTime", "companyName");
        // Only this id is kept, because the 晋升补贴 entry tapped later must be this 3003 application.
        String id = applySd("3003", "titleName", "titleLevel", "titleGetTime", "companyName");
        SDSupportHomeActivity home = open("/support/SDSupportHomeActivity", SDSupportHomeActivity.class);
        SupportHomesTest.tap(home, "申请记录");
        // started waits for the Intent the tap produced; building the activity from it gives the
        // list screen the extras the home page set.
        AllApplyRecordActivity records = Robolectric.buildActivity(AllApplyRecordActivity.class, started(AllApplyRecordActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_apply_record);
        // The count matches the two applications just filed, and it is reached only once the list
        // has loaded from the server.
        await(() -> list.getAdapter().getItemCount() == 2);
        SupportHomesTest.tap(records, "晋升补贴");
        Intent progress = started(SDProgressActivity.class);
        assertEquals("sd", progress.getStringExtra("area"));
        assertEquals(id, progress.getStringExtra(NhProgressActivity.idKey));
    }

    @Test
    public void nanhaiRecordsListMyApplicationAndOpenItsProgress() throws Exception {
        NhSupportHomeActivity home = open("/support/NhHomeActivity", NhSupportHomeActivity.class);
        // the link answers once the policies are in
        await(() -> ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        SupportHomesTest.tap(home, "全部申请记录");
        NhAllApplyRecordActivity records = Robolectric.buildActivity(NhAllApplyRecordActivity.class, started(NhAllApplyRecordActivity.class)).setup().get();
        SupportHomesTest.tap(records, "人才安家补贴");
        Intent progress = started(NhProgressActivity.class);
        // pa9001 and 1018 come from a record the back-end already holds, since this test files
        // nothing itself.
        assertEquals("pa9001", progress.getStringExtra(ProgressActivity.idKey));
        assertEquals("1018", progress.getStringExtra("policyType"));
    }
}
