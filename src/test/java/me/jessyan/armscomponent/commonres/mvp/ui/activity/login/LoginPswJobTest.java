/*
 * Drives the password log-in screen, reached by opening the SMS-code screen and tapping its
 * log-in-way button, using LoginJobsTest's static helpers. The main test walks the refusals in
 * order (consent unticked, WeChat without the app, a low-security password, a wrong password)
 * before the correct password. It then expects RESULT_OK, the stored session and one LoginEvent. A
 * second test runs the screen through to destroy and checks that no receiver for the WeChat
 * refresh action is left registered.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.login;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginJobsTest.DEMO_PHONE;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginJobsTest.assertLoggedIn;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginJobsTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginJobsTest.awaitToast;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginJobsTest.click;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginJobsTest.tick;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalralia.rc.app.talentcard_fs.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** B2: log in with password on LoginPswActivity, reached from LoginActivity's 密码登录, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPswJobTest {

    /**
     * Each class starts Backend in its own class setup, because this class does not run
     * LoginJobsTest's.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void passwordLogInRefusesBadInputThenLogsInWithTheEncryptedPassword() throws Exception {
        LoginJobsTest.Events events = new LoginJobsTest.Events();
        EventBus.getDefault().register(events);
        Activity code = LoginJobsTest.codeScreen();
        // The switch finishes the code screen and starts LoginPswActivity. The started intent is
        // checked by class name before it is opened.
        click(code, R.id.iv_login_way);
        assertTrue(code.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginPswActivity.class.getName(), next.getComponent().getClassName());
        Activity a = LoginJobsTest.open(next);
        assertTrue(a.findViewById(R.id.edt_password).isShown());

        type(a, R.id.edt_phone_num, DEMO_PHONE);
        // This is the correct password, but it is refused here only because consent is not yet
        // ticked.
        type(a, R.id.edt_password, "Talent2024");
        click(a, R.id.view_login);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请勾选"));
        tick(a);
        click(a, R.id.iv_wechat_login);
        assertEquals("您未安装微信应用", ShadowToast.getTextOfLatestToast());
        // The toast is checked straight after the click with no wait, so this refusal comes before
        // any server reply.
        type(a, R.id.edt_password, "abcd1234");
        click(a, R.id.view_login);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前密码安全性较低"));
        // This password passes the local check but is wrong. The server's refusal is awaited, and
        // no token may be stored.
        type(a, R.id.edt_password, "Talent2025");
        click(a, R.id.view_login);
        awaitToast("账号或密码错误");
        assertTrue(TextUtils.isEmpty(PreferenceUtils.getToken()));

        type(a, R.id.edt_password, "Talent2024");
        click(a, R.id.view_login);
        await(a::isFinishing);
        // The screen sets RESULT_OK before finishing after a successful log-in.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertLoggedIn(events);
    }

    @Test
    public void closedPasswordScreenLeavesNoWechatReceiverBehind() {
        // The intent is used only to match receiver filters. After create through destroy, no
        // receiver the screen registered may still match the action.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        Robolectric.buildActivity(LoginPswActivity.class).setup().pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).isEmpty());
    }
}
