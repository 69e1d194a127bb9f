/*
 * Robolectric tests that drive the evaluation entry screens against the test Backend. Each test
 * logs in, opens a tile, fills the screen's views, and checks every screen the app starts by
 * popping the application's queue of started intents. Backend is started once for the class, and
 * its router is awaited before each test. The helpers tile and started here, together with typing,
 * choosing, photo and step helpers borrowed from TalentRecordTest, IdentificationGateTest and
 * IdentificationProgressTest, carry every interaction. A started screen is rebuilt with
 * Robolectric.buildActivity from the popped Intent rather than run by the framework.
 */
package com.jalralia.rc.app.talentcard_fs.identification;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.CheckRCPDProxy;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHrcpdCheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHrcpdIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.SDIdentificationSelectActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.SDRcpdPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.RcpdCognizanceProgressActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.SDRcpdRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.SDRcpdWorkIdentificationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;

/** Jobs D12 (Shunde industrial-talent evaluation), D13 (Shunde industrial-talent confirmation: choose a route) and D14 (Nanhai talent evaluation). */
@RunWith(RobolectricTestRunner.class)
public class EvaluationEntryTest {

    @BeforeClass
    public static void backend() {
        // Static, so the backend starts once for all tests in the class, before any @Before method
        // runs.
        Backend.start();
    }

    @Before
    public void router() throws Exception {
        // Runs before every test and after the class-level start, so the router wait always
        // follows Backend.start.
        Backend.awaitRouter();
    }

    @Test
    public void aNanhaiTalentStartsTheEvaluationWithHisRecordAndSubmitsIt() throws Exception {
        NHrcpdCheckInfoActivity check = TalentRecordTest.openTile("13800138000", 5, NHrcpdCheckInfoActivity.class);
        type(check, R.id.et_name, "王示例");
        TalentRecordTest.choose(check, R.id.tv_id, "身份证"); // 证件类别 opens the type list
        type(check, R.id.et_id, "440604199001010018");
        // Cleared so that the await below can match only a toast raised by this click.
        ShadowToast.reset();
        check.findViewById(R.id.tv_next).performClick(); // the record check refuses a name that is not the certificate's
        await(() -> "姓名与证件号码不一致，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // Retyped with the matching name, so the same certificate number now passes the record
        // check.
        type(check, R.id.et_name, "张示例");
        check.findViewById(R.id.tv_next).performClick();
        Intent next = started(NHrcpdIdentificationActivity.class);
        // The data extra holds a JSON object, and its id names the Nanhai record the form is
        // opened for.
        assertEquals("t1001nh", JSON.parseObject(next.getStringExtra("data")).getString("id"));

        // the evaluation form starts from his Nanhai record, and is sent once his certificate photos are added
        NHrcpdIdentificationActivity form = Robolectric.buildActivity(NHrcpdIdentificationActivity.class, next).setup().get();
        // The form loads the record asynchronously, so the name is awaited before the number is
        // read without waiting.
        await(() -> "张示例".equals(TalentRecordTest.text(form, R.id.et_name)));
        assertEquals("440604199001010018", TalentRecordTest.text(form, R.id.et_id));
        // With no photo picked, step returns the refusal text instead of advancing.
        assertEquals("请添加您的证件照片正反面", TalentRecordTest.step(form));
        TalentRecordTest.pickPhoto(form, R.id.picker_id);
        // A second pick supplies the other side of the certificate; each call waits until the
        // picker's count grows.
        TalentRecordTest.pickPhoto(form, R.id.picker_id);
        // The returned text is not checked here; the WebViewActivity start on the next line shows
        // the form was sent.
        TalentRecordTest.step(form);
        started(WebViewActivity.class); // sent for evaluation: the talent page opens
    }

    @Test
    public void theShundeConfirmationOpensTheTalentPageOrOffersTheRoutes() throws Exception {
        // With no screen named, tile returns null, and started(null) below pops the next start
        // without checking its class.
        tile("13800138000", "SDTalentConfirm", null);
        assertTrue(started(null).getStringExtra("url").endsWith("?level=4")); // a Shunde talent sees his level

        // A second account, whose same tile opens the route choice instead of the talent page.
        SDIdentificationSelectActivity select = Robolectric.buildActivity(SDIdentificationSelectActivity.class,
                tile("13800138001", "SDTalentConfirm", SDIdentificationSelectActivity.class)).setup().get();
        // Runs main-looper tasks scheduled up to two seconds ahead, so the screen's delayed setup
        // has run before the tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        select.findViewById(R.id.iv_rcrd).performClick(); // 人才认定 goes through the Shunde gatekeeper
        started(CheckInfoActivity.class);
    }

    @Test
    public void aFoshanTalentAsksForTheShundeIndustrialEvaluationThroughItsThreeSteps() throws Exception {
        SDRcpdPersonIdentificationActivity person = TalentRecordTest.openTile("13800138000", 6, SDRcpdPersonIdentificationActivity.class);
        await(() -> "张示例".equals(TalentRecordTest.text(person, R.id.et_name))); // his Foshan record
        assertEquals("440604199001010018", TalentRecordTest.text(person, R.id.et_id));
        assertEquals("请添加您的证件照片正反面", TalentRecordTest.step(person));
        TalentRecordTest.pickPhoto(person, R.id.picker_id);
        TalentRecordTest.pickPhoto(person, R.id.picker_id);
        TalentRecordTest.step(person);

        // Each step's next screen is built from the intent the previous step started.
        SDRcpdWorkIdentificationActivity work = TalentRecordTest.next(SDRcpdWorkIdentificationActivity.class);
        assertEquals("佛山示例科技有限公司", TalentRecordTest.text(work, R.id.tv_workAddress));
        TalentRecordTest.step(work);

        SDRcpdRatingIdentificationActivity rating = TalentRecordTest.next(SDRcpdRatingIdentificationActivity.class);
        // laidOut measures and lays out the list, so its first row exists as a child view that can
        // be tapped.
        RecyclerView titles = IdentificationGateTest.laidOut(rating.findViewById(R.id.title_recyclerview).findViewById(R.id.recyclerView));
        TalentRecordTest.choose(titles.getChildAt(0).findViewById(R.id.tv_type), "无"); // no professional title
        // With the title row answered, the step now refuses because the achievement field is
        // empty.
        assertEquals("请填写您的业绩成果", TalentRecordTest.step(rating));
        IdentificationGateTest.enter(rating, R.id.et_yjcg, "主持研发家电节能控制系统，获省级科技进步奖");
        TalentRecordTest.pickPhoto(rating, R.id.picker_yjcg);
        TalentRecordTest.pickPhoto(rating, R.id.picker_pdsqb);
        rating.findViewById(R.id.cb_commitment).performClick();
        TalentRecordTest.step(rating);
        started(RcpdCognizanceProgressActivity.class); // sent for evaluation: its progress page opens
        // Running the status check directly must start the same progress page a second time.
        new CheckRCPDProxy(RuntimeEnvironment.getApplication(), "SD").execute(); // where it stands: in evaluation
        started(RcpdCognizanceProgressActivity.class);
        // Reopened from the third tile of the 评定与确认 group, the progress screen must show the
        // application in review.
        IdentificationGateTest.tile("评定与确认", 2); // 顺德评定进度
        IdentificationProgressTest.inReview(IdentificationGateTest.shown(RcpdCognizanceProgressActivity.class));
    }

    /** Logs in and taps the home tile; returns the screen it opens when one is named. */
    private static Intent tile(String phone, String tile, Class<? extends Activity> opens) throws Exception {
        // Every account in these tests logs in with the same password through RegisterJobTest's
        // login helper.
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, "Talent2024");
        // Cleared so that the starts made while logging in are not mistaken for the tile's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityUtils.INSTANCE.handleClick("01", "01", tile, false, null, null);
        // When opens is given, started checks that the tile opened that screen, and its intent is
        // returned so the caller can build it.
        return opens == null ? null : started(opens);
    }

    /**
     * Pops the next started intent, waiting until there is one, and checks its class unless type
     * is null.
     */
    private static Intent started(Class<? extends Activity> type) throws Exception {
        // A one-element array lets the lambda store the popped intent so it can be returned.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (type != null) assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
