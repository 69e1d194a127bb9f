/*
 * Drives the app's identification screens under Robolectric against a local test backend. Each
 * test logs in, submits an application through the same network call the form uses, and may have
 * the backend's test reviewer decide on it. It then taps a tile of the 认定与年审 group and checks the
 * screen it lands on. The order matters: the application and any review must exist before the tile
 * is tapped, because the screen reads its state from the server. Login, tapping and polling come
 * from IdentificationGateTest and RegisterJobTest; await polls a condition until it holds.
 */
package com.jalralia.rc.app.talentcard_fs.identification;

import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.awaitDialog;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.logIn;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.shown;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.started;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.tap;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.text;
import static com.jalralia.rc.app.talentcard_fs.identification.IdentificationGateTest.tile;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CognizanceProgressActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.PersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDPersonIdentificationActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.model.entity.Auth;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * Jobs D6 and D15: following one's identification from its progress tile (the timeline while in review, withdrawing a
 * Shunde application, re-applying once it was stopped) and redoing it from the talent's web page once it passed.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentificationProgressTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class; every test below talks to it through the app's network
        // stack and through review.
        Backend.start();
    }

    @Before
    public void router() throws Exception {
        // Runs before every test, so navigation started by tile and tap does not race the
        // backend's startup.
        Backend.awaitRouter();
    }

    @Test
    public void aSubmittedApplicationShowsItsTimelineAndOnceStoppedOffersToApplyAgain() throws Exception {
        logIn("13800138001");
        // Must come before the tile tap, since the gatekeeper decides where to send the user from
        // the application it finds on the server.
        apply(ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_NH, "440606199203150134");
        tile("认定与年审", 1); // 南海人才认定: the gatekeeper sends an application in review to its progress
        CognizanceProgressActivity progress = shown(CognizanceProgressActivity.class);
        RecyclerView steps = progress.findViewById(R.id.recyclerview);
        // The timeline loads asynchronously, so the test polls until the adapter exists; exactly
        // one row means only the submission step is recorded.
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1);
        assertEquals("提交申请", rowTitle(steps, 0));
        assertEquals(View.GONE, progress.findViewById(R.id.btn_modify).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.btn_terminate).getVisibility()); // Nanhai's can't be withdrawn

        // The remark given here is what the reopened form must show as the last opinion, checked
        // at the end of the test.
        review("nh", "reject", "学历证明不清晰");
        tile("认定与年审", 5); // 南海认定进度
        CognizanceProgressActivity stopped = shown(CognizanceProgressActivity.class);
        RecyclerView steps2 = stopped.findViewById(R.id.recyclerview);
        TextView again = stopped.findViewById(R.id.btn_modify);
        // Rows and button come from the same load, so all three conditions are awaited together
        // rather than asserted after the first one turns true.
        await(() -> steps2.getAdapter() != null && steps2.getAdapter().getItemCount() == 2 && again.getVisibility() == View.VISIBLE);
        assertEquals("审核不通过", rowTitle(steps2, 1));
        assertEquals("重新认定", again.getText().toString());
        // tappable needs 40dp in pixels, so on a density of 2.0 the button must be at least 80px
        // high.
        assertTrue(tappable(again));
        tap(again);
        CheckInfoActivity gate = shown(CheckInfoActivity.class);
        // Checked right after the tap, before the gate screen has loaded anything of its own.
        assertEquals("NA", PreferenceUtils.getCognizanceOfCity());
        // through the gate to the form again, which shows the last review's opinion
        await(() -> gate.getAuth() != null);
        IdentificationGateTest.fill(gate, "李示例", "440606199203150134");
        tap(gate, R.id.checkbox);
        tap(gate, R.id.tv_next);
        NHPersonIdentificationActivity form = shown(NHPersonIdentificationActivity.class);
        // The progress card appears only once the form has fetched the rejected application, so
        // its opinion text is read after that.
        await(() -> form.findViewById(R.id.cv_progress).isShown());
        assertEquals("学历证明不清晰", text(form, R.id.tv_record_opinion));
    }

    @Test
    public void aShundeApplicationInReviewIsWithdrawnFromItsProgress() throws Exception {
        logIn("13800138000");
        apply(ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD, "440604199001010018");
        tile("认定与年审", 7); // 顺德认定进度
        CognizanceProgressActivity progress = shown(CognizanceProgressActivity.class);
        RecyclerView steps = progress.findViewById(R.id.recyclerview);
        TextView withdraw = progress.findViewById(R.id.btn_terminate);
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1 && withdraw.getVisibility() == View.VISIBLE);
        assertEquals("撤销认定申请", withdraw.getText().toString());
        assertTrue(tappable(withdraw));
        tap(withdraw);
        Dialog confirm = awaitDialog();
        // The confirm button's id lives in the common resources module, not in the app's R.
        confirm.findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        // The progress screen finishes itself once the withdrawal succeeds; waiting for that keeps
        // the next tile tap from landing on the old screen.
        await(progress::isFinishing);

        tile("认定与年审", 7);
        CognizanceProgressActivity stopped = shown(CognizanceProgressActivity.class);
        RecyclerView steps2 = stopped.findViewById(R.id.recyclerview);
        await(() -> steps2.getAdapter() != null && steps2.getAdapter().getItemCount() == 2
                && stopped.findViewById(R.id.btn_modify).getVisibility() == View.VISIBLE);
        assertEquals("申请已撤销", rowTitle(steps2, 1));
        // Once the application is withdrawn, the button is hidden and only re-applying is offered.
        assertEquals(View.GONE, stopped.findViewById(R.id.btn_terminate).getVisibility());
    }

    @Test
    public void aPassedTalentRedoesHisIdentificationFromHisShundePage() throws Exception {
        logIn("13800138001");
        apply(ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD, "440606199203150150");
        // An empty remark is sent as an empty encoded value; the pass makes the tile open the
        // talent's page instead of a progress screen.
        review("sd", "pass", "");
        tile("认定与年审", 3); // 顺德人才认定: a passed talent goes to his page at the level granted
        WebViewActivity page = shown(WebViewActivity.class);
        // Level 1 is the level apply requests through applyAuthLevel.
        assertTrue(page.getIntent().getStringExtra("url").endsWith("?level=1"));
        // the page's 重新认定 calls the app through its bridge
        Method jump = page.jsBridge.getClass().getMethod("jumpActvity", String.class);
        jump.setAccessible(true);
        jump.invoke(page.jsBridge, "personIdentificationSD");
        SDPersonIdentificationActivity form = shown(SDPersonIdentificationActivity.class);
        // Defaults to false, so a missing extra fails the assertion just as a false one does.
        assertTrue(form.getIntent().getBooleanExtra(PersonIdentificationActivity.Companion.getReIdentifyKey(), false));
        // The form fills name and ID number asynchronously from the passed application, so both
        // are polled.
        await(() -> "440606199203150150".equals(text(form, R.id.et_id)) && "李示例".equals(text(form, R.id.et_name)));
    }

    /** Submits an application in the user's name through the form's own call, as the last step does. */
    static void apply(String method, String certificateNo) {
        // The Auth is serialized with fastjson into param1, alongside the same name and number
        // sent as plain fields.
        Auth auth = new Auth();
        auth.setRealName("李示例");
        auth.setCertificateNo(certificateNo);
        auth.setVersion("3");
        // A TreeMap keeps the fields in key order, so the request is built the same way on every
        // run.
        TreeMap<String, String> form = new TreeMap<>();
        form.put("type", "1");
        // Read from preferences, so logIn must have run first or the application goes to the wrong
        // user.
        form.put("userId", PreferenceUtils.getUserId());
        form.put("realName", auth.getRealName());
        form.put("certificateNo", certificateNo);
        form.put("applyAuthLevel", "1");
        form.put("param1", JSON.toJSONString(auth));
        // blockingFirst waits for the first response and throws if the call fails; the body itself
        // is not checked.
        NetUtils.getRequestForTSpringPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), method, form, BaseJson.class)
                .blockingFirst();
    }

    /** A progress page of an application in review (identification, review or evaluation): its step, and no button to apply again. */
    static void inReview(Activity progress) throws Exception {
        // Repeats the first test's in-review checks for any progress screen: one row, 提交申请, and no
        // re-apply button.
        RecyclerView steps = progress.findViewById(R.id.recyclerview);
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1);
        assertEquals("提交申请", rowTitle(steps, 0));
        assertEquals(View.GONE, progress.findViewById(R.id.btn_modify).getVisibility());
    }

    /** Whether a button of the shown screen is laid out a finger's height (40dp) high, its word inside. */
    static boolean tappable(View button) {
        // Runs pending main-thread work first so the button has been laid out and its height is
        // real.
        ShadowLooper.idleMainLooper();
        // isShown also requires every ancestor to be visible and the view to be attached, so a
        // hidden parent makes this false.
        return button.isShown() && button.getHeight() >= 40 * button.getResources().getDisplayMetrics().density;
    }

    /** The title a row of the timeline shows, bound as the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String rowTitle(RecyclerView list, int row) {
        // A fresh holder is created and bound, so the title is read even for a row the list has
        // not laid out or has recycled.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The server's test-only reviewer decides on the user's application in the city. */
    public static void review(String area, String result, String remark) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST carrying the form body below.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "api/__test_talent_review").openConnection();
        c.setDoOutput(true);
        // Only the remark is URL-encoded; userId, area and result are sent as given, which works
        // for the plain values the tests pass.
        c.getOutputStream().write(("userId=" + PreferenceUtils.getUserId() + "&area=" + area + "&result=" + result + "&remark="
                + URLEncoder.encode(remark, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes the Scanner return the whole body as one token, which must
            // report success or the test fails here.
            assertTrue(s.useDelimiter("\\A").next().contains("\"success\":true"));
        }
    }
}
