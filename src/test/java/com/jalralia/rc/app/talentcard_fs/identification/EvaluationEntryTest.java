package com.jalralia.rc.app.talentcard_fs.identification;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHrcpdCheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHrcpdIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.SDIdentificationSelectActivity;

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

/** Jobs D13 (Shunde industrial-talent confirmation: choose a route) and D14 (Nanhai talent evaluation: name and certificate). */
@RunWith(RobolectricTestRunner.class)
public class EvaluationEntryTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    @Test
    public void aNanhaiTalentStartsTheEvaluationWithHisRecord() throws Exception {
        NHrcpdCheckInfoActivity check = Robolectric.buildActivity(NHrcpdCheckInfoActivity.class,
                tile("13800138000", "talentEvaluation", NHrcpdCheckInfoActivity.class)).setup().get();
        type(check, R.id.et_name, "王示例");
        type(check, R.id.tv_id, "身份证");
        type(check, R.id.et_id, "440604199001010018");
        ShadowToast.reset();
        check.findViewById(R.id.tv_next).performClick(); // the record check refuses a name that is not the certificate's
        await(() -> "姓名与证件号码不一致，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.et_name, "张示例");
        check.findViewById(R.id.tv_next).performClick();
        Intent next = started(NHrcpdIdentificationActivity.class);
        assertEquals("张示例", next.getStringExtra("realName"));
        assertEquals("0", next.getStringExtra("certificateType"));
        assertEquals("t1001nh", JSON.parseObject(next.getStringExtra("data")).getString("id"));
    }

    @Test
    public void theShundeConfirmationOpensTheTalentPageOrOffersTheRoutes() throws Exception {
        tile("13800138000", "SDTalentConfirm", null);
        assertTrue(started(null).getStringExtra("url").endsWith("?level=4")); // a Shunde talent sees his level

        SDIdentificationSelectActivity select = Robolectric.buildActivity(SDIdentificationSelectActivity.class,
                tile("13800138001", "SDTalentConfirm", SDIdentificationSelectActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        select.findViewById(R.id.iv_rcrd).performClick(); // 人才认定 goes through the Shunde gatekeeper
        started(CheckInfoActivity.class);
    }

    /** Logs in and taps the home tile; returns the screen it opens when one is named. */
    private static Intent tile(String phone, String tile, Class<? extends Activity> opens) throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityUtils.INSTANCE.handleClick("01", "01", tile, false, null, null);
        return opens == null ? null : started(opens);
    }

    private static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (type != null) assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
