package com.jalralia.rc.app.talentcard_fs.identification;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CognizanceProgressActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** Job D6: following one's identification (the timeline while in review, re-applying once it was stopped). */
@RunWith(RobolectricTestRunner.class)
public class IdentificationProgressTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138001", "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void aSubmittedApplicationShowsItsTimelineAndOnceStoppedOffersToApplyAgain() throws Exception {
        TreeMap<String, String> form = new TreeMap<>();
        form.put("type", "1");
        form.put("userId", PreferenceUtils.getUserId());
        form.put("realName", "李示例");
        form.put("certificateNo", "440606199203150054");
        NetUtils.getRequestForTSpringPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_NH, form, BaseJson.class).blockingFirst();

        // the Nanhai tile's gatekeeper sends an application in review to its progress
        ActivityUtils.INSTANCE.handleClick("01", "01", "NHIdentification", false, null, null);
        CognizanceProgressActivity progress = open(CognizanceProgressActivity.class);
        RecyclerView steps = progress.findViewById(R.id.recyclerview);
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1);
        assertEquals("提交申请", rowTitle(steps, 0));
        assertEquals(View.GONE, progress.findViewById(R.id.btn_modify).getVisibility());

        review("reject", "学历证明不清晰");
        ActivityUtils.INSTANCE.handleClick("01", "01", "NHIdentificationProgress", false, null, null);
        CognizanceProgressActivity stopped = open(CognizanceProgressActivity.class);
        RecyclerView steps2 = stopped.findViewById(R.id.recyclerview);
        TextView again = stopped.findViewById(R.id.btn_modify);
        await(() -> steps2.getAdapter() != null && steps2.getAdapter().getItemCount() == 2 && again.getVisibility() == View.VISIBLE);
        assertEquals("审核不通过", rowTitle(steps2, 1));
        assertEquals("重新认定", again.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        again.performClick();
        open(CheckInfoActivity.class);
        assertEquals("NA", PreferenceUtils.getCognizanceOfCity());
    }

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The title a row of the timeline shows, bound as the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String rowTitle(RecyclerView list, int row) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The server's test-only reviewer decides on the user's Nanhai application. */
    private static void review(String result, String remark) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "api/__test_talent_review").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("userId=" + PreferenceUtils.getUserId() + "&area=nh&result=" + result + "&remark="
                + URLEncoder.encode(remark, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            assertTrue(s.useDelimiter("\\A").next().contains("\"success\":true"));
        }
    }
}
