/*
 * Walks registration from the log-in screen. The toolbar's right text opens the registration
 * screen, a code is requested and read back from Backend, a corrupted code is refused, and the
 * real one creates the account and returns the phone as "tel". A second registration of the same
 * number is then refused, and the new account logs in on the password screen. The public helpers
 * await, next, type and logIn are reused by TokenRefreshTest.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalralia.rc.app.talentcard_fs.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** B3: from the login screen to 注册, an SMS code from the server, the account created, then a password log-in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Runs the main looper until the condition holds (network replies arrive on Rx io threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The activity that the app started last, created and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        // Consumes the next started intent. If no activity was started, the intent is null and the
        // call fails. If a different activity was started, the assertion fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Creates the activity from that intent and takes it through setup().
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Logs in on the password screen as a user does; the app stores the session, then closes the screen. */
    public static void logIn(LoginPswActivity screen, String phone, String password) throws Exception {
        type(screen, R.id.edt_phone_num, phone);
        type(screen, R.id.edt_password, password);
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.view_login).performClick();
        await(screen::isFinishing);
        assertEquals(phone, PreferenceUtils.getUserName());
        assertFalse(TextUtils.isEmpty(PreferenceUtils.getToken()));
    }

    @Test
    public void registersWithTheSmsCodeAndLogsInWithTheNewAccount() throws Exception {
        Backend.awaitRouter();
        ARouter.getInstance().build("/common/LoginActivity").navigation();
        LoginActivity login = next(LoginActivity.class);
        login.findViewById(R.id.toolbar_right_text).performClick();
        RegisterActivity register = next(RegisterActivity.class);

        String phone = "13900001111";
        type(register, R.id.edt_phone_num, phone);
        // Clicking register before requesting a code gives the request-code toast, without
        // creating an account.
        register.findViewById(R.id.tv_login).performClick();
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.tv_getVerify_code).performClick();
        // The test waits for the send button to be disabled before reading the code from Backend.
        await(() -> !register.findViewById(R.id.tv_getVerify_code).isEnabled());
        String code = Backend.smsCode(phone);
        type(register, R.id.edt_password, "Talent2025x");
        // a wrong code is refused by the server's check, and nothing is created
        type(register, R.id.edt_code_one, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        register.findViewById(R.id.tv_login).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the registration screen stays open.
        assertFalse(register.isFinishing());
        type(register, R.id.edt_code_one, code);
        register.findViewById(R.id.tv_login).performClick();
        await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The result intent returns the registered number under "tel".
        assertEquals(phone, shadowOf(register).getResultIntent().getStringExtra("tel"));

        // the same number can't be registered twice
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.edt_phone_num, phone);
        again.findViewById(R.id.tv_getVerify_code).performClick();
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // The log-in screen opened at the start is still used: its log-in-way button starts the
        // password screen, which next then opens.
        login.findViewById(R.id.iv_login_way).performClick();
        logIn(next(LoginPswActivity.class), phone, "Talent2025x");
        assertTrue(PreferenceUtils.getUserInfo().getUserId().length() > 0);
    }
}
