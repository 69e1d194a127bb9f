package com.jalralia.rc.app.talentcard_fs.identification;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.PersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.VerifyActivity;
import com.jess.arms.base.BaseApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.model.entity.Auth;
import me.jessyan.armscomponent.commonres.model.entity.TempData;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** Job D1: the gatekeeper that starts a city's talent identification (name and certificate, record check, SMS claim), into D2's first form. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationGateTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void router() throws Exception {
        Backend.awaitRouter();
    }

    @Test
    public void newApplicantEntersNameAndIdAndKeepsADraftOfThePersonalForm() throws Exception {
        CheckInfoActivity gate = openGate("13800138001", "FSIdentification");
        assertEquals("优粤佛山卡申领", text(gate, R.id.toolbar_title));
        fill(gate, "李示例", "440606199203150054");
        assertEquals("请勾选已阅读并同意《优粤佛山卡个人信息及隐私保护政策》", toastAfterClick(gate, R.id.tv_next));
        ((CheckBox) gate.findViewById(R.id.checkbox)).setChecked(true);
        tap(gate, R.id.tv_next);
        // the personal form (D2) opens on the gate's name and certificate, and keeps a draft (暂存) of what is added
        PersonIdentificationActivity person = Robolectric.buildActivity(PersonIdentificationActivity.class,
                started(PersonIdentificationActivity.class)).setup().get();
        await(() -> "李示例".equals(text(person, R.id.et_name)) && "440606199203150054".equals(text(person, R.id.et_id)));
        type(person, R.id.et_telephone, "13800138001");
        ShadowToast.reset();
        tap(person, R.id.toolbar_right_text);
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        TreeMap<String, String> query = new TreeMap<>();
        query.put("type", "2");
        query.put("userId", PreferenceUtils.getUserId());
        TempData draft = NetUtils.getRequestForTSpring(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Method.NEW_NEW_TALENT_APPLY, query, TempData.class).blockingFirst();
        Auth auth = JSON.parseObject(draft.getParam1(), Auth.class);
        assertEquals("李示例", auth.getRealName());
        assertEquals("440606199203150054", auth.getCertificateNo());
        assertEquals("13800138001", auth.getTelephone());
    }

    @Test
    public void aRecordUnderAnotherPhoneIsClaimedWithTheCodeSentToThatPhone() throws Exception {
        CheckInfoActivity gate = openGate("13800138001", "CCIdentification");
        fill(gate, "李示例", "440606199203150038");
        ((CheckBox) gate.findViewById(R.id.checkbox)).setChecked(true);
        tap(gate, R.id.tv_next);
        Intent next = started(VerifyActivity.class);
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, next).setup().get();
        assertEquals("验证码将发送到手机139****9000", text(verify, R.id.tv_phone));
        tap(verify, R.id.btn_getVerifyCode);
        await(() -> verify.getVerifyCode() != null);
        type(verify, R.id.et_verify_code, Backend.smsCode("13900139000"));
        tap(verify, R.id.btn_submit);
        Dialog dialog = awaitDialog();
        assertTrue(((TextView) dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.tv_title)).getText().toString().startsWith("您已是4卡人才"));
        dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("?level=4"));
    }

    @Test
    public void theGateRefusesAWrongNumberOrNameAndSendsAnIdentifiedTalentToHisPage() throws Exception {
        CheckInfoActivity gate = openGate("13800138000", "FSIdentification");
        ((CheckBox) gate.findViewById(R.id.checkbox)).setChecked(true);
        fill(gate, "张示例", "440604199001010019"); // a wrong check digit never reaches the server
        assertEquals("身份证号码有误", toastAfterClick(gate, R.id.tv_next));
        fill(gate, "王示例", "440604199001010018");
        tap(gate, R.id.tv_next);
        assertEquals("姓名与证件号码不一致，请核对后重新输入", title(awaitDialog()));
        ShadowDialog.reset();
        fill(gate, "张示例", "440604199001010018");
        tap(gate, R.id.tv_next);
        Dialog dialog = awaitDialog();
        assertTrue(title(dialog).startsWith("您已是5卡人才"));
        dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.btn_confirm).performClick();
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("?level=5"));
    }

    /** Logs in and taps the city's identification tile as the home page does; the server sends a first application to the gate. */
    private static CheckInfoActivity openGate(String phone, String tile) throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, "Talent2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityUtils.INSTANCE.handleClick("01", "01", tile, false, null, null);
        CheckInfoActivity gate = Robolectric.buildActivity(CheckInfoActivity.class, started(CheckInfoActivity.class)).setup().get();
        await(() -> gate.getAuth() != null); // the server's draft, or a fresh one when there is none
        return gate;
    }

    private static void fill(Activity gate, String name, String id) {
        type(gate, R.id.et_name, name);
        type(gate, R.id.et_id, id);
        assertEquals("身份证", text(gate, R.id.tv_id));
    }

    private static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static Dialog awaitDialog() throws Exception {
        await(() -> {
            ShadowLooper.idleMainLooper();
            return ShadowDialog.getLatestDialog() instanceof TwoBtnDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.tv_title)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int id) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toastAfterClick(Activity a, int id) {
        ShadowToast.reset();
        tap(a, id);
        return ShadowToast.getTextOfLatestToast();
    }
}
