/*
 * Tests the settings hub and the account-security screens against the back-end, each after a fresh
 * log-in with the phone and password held in static fields. A test that changes the phone or the
 * password writes the new value into those fields and logs in again, so the following tests of the
 * class, which share one server, can still log in. The class also gives other test classes their
 * helpers. next, started and assertStarted take intents from the application's queue of started
 * activities in order, and tap clears the repeat-click guard and old toasts. find, click and shows
 * search a view tree depth first, and userInfoCode checks a token with a raw HTTP call.
 */
package com.jalralia.rc.app.talentcard_fs.account;

import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.await;
import static me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.AboutUsActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.AlarmSettingActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MySettingActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.PermissionActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SecurityActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ChangePhoneNewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ModifyPhoneNumActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.ChangeLoginPswActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.VerificationCodeModifyPwdActivity;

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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonres.view.dialog.NormalDialog;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/** B4, B5 (with 消息提醒 and 关于我们), B8, B9, B10, B12: the settings hub, log-out, the bound phone, the login password (changed with the old one, or reset by SMS), WeChat binding and app permissions against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {
    /**
     * PHONE is the seed user's phone, and ProfileJobsTest reads it too; WECHAT_PHONE belongs to
     * the seed user already bound to WeChat.
     */
    static final String PHONE = "13800138000", WECHAT_PHONE = "13800138003";
    /** The seed user's phone and password as the tests of this class leave them (one server a class). */
    private static String phone = PHONE, password = "Talent2024";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        Backend.awaitRouter();
        // Logs in with the current phone and password fields, so a change made by an earlier test
        // is followed.
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), phone, password);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Always logs in as PHONE with the given password, whatever the phone field holds;
     * ProfileJobsTest uses it.
     */
    static void logIn(String password) throws Exception {
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), PHONE, password);
    }

    /** Opens a screen as UiUtils.startActivity does from the page before it. */
    static <T extends Activity> T open(Class<T> type) {
        // An explicit intent naming the class, the same form as a start from the app's previous
        // page.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Clicks a view once the repeat-click guard has passed. */
    static void tap(Activity a, int id) {
        // Advances the main looper's clock by two seconds and runs what falls due, so the guard
        // left by the previous tap has lapsed. The toasts are then reset, so the latest toast can
        // only come from this tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Runs the work the click posted, so a synchronous answer is visible as soon as tap
        // returns.
        ShadowLooper.idleMainLooper();
    }

    /** 设置 ▸ 账号与安全. */
    static SecurityActivity security() throws Exception {
        tap(open(MySettingActivity.class), R.id.rl_my_security);
        return next(SecurityActivity.class);
    }

    /** 设置 ▸ 账号与安全 ▸ one of its rows, and the screen that row starts. */
    static <T extends Activity> T fromSecurity(int row, Class<T> type) throws Exception {
        // Each call opens a fresh settings page and a fresh SecurityActivity.
        tap(security(), row);
        return next(type);
    }

    static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = started();
        // Fails if the next started screen is not the expected one; building the screen from that
        // intent passes its extras along.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A six-digit code other than the one the server sent to that phone. */
    static String wrongCode(String phone) throws Exception {
        // Whichever of "000000" and "111111" the server did not send; if it sent 482913, this
        // returns "000000".
        return "000000".equals(Backend.smsCode(phone)) ? "111111" : "000000";
    }

    static Intent started() throws Exception {
        // The one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call consumes one start;
        // polling covers screens started only after a server answer.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void assertStarted(Class<? extends Activity> type) throws Exception {
        assertEquals(type.getName(), started().getComponent().getClassName());
    }

    static void awaitToast(String text) throws Exception {
        // Matches only the latest toast, so an earlier toast with the same text does not count
        // once tap has reset the toasts.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The server's answer code to the user-info call under this token. */
    static int userInfoCode(String token) throws Exception {
        // Calls the user-info endpoint directly, with the raw token as the Authorization header.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "api/get_user_info").openConnection();
        c.setRequestProperty("Authorization", token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter reads the whole body as one token; fastjson's getIntValue gives 0
            // when "code" is absent.
            return JSON.parseObject(s.useDelimiter("\\A").next()).getIntValue("code");
        }
    }

    @Test
    public void settingsOpenTheirPagesAndLogOutEndsTheSessionOnTheServer() throws Exception {
        MySettingActivity settings = open(MySettingActivity.class);
        tap(settings, R.id.rl_my_security);
        // Each tap reuses the same settings page, and each next consumes the screen that tap
        // started.
        assertEquals(phone, ((TextView) next(SecurityActivity.class).findViewById(R.id.tv_username)).getText().toString());
        tap(settings, R.id.rl_my_permission);
        assertStarted(PermissionActivity.class);
        // Notifications are turned off before the alarm page opens, so its status reads 已关闭.
        shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        tap(settings, R.id.rl_message_alarm);
        AlarmSettingActivity alarm = next(AlarmSettingActivity.class);
        assertEquals("已关闭", ((TextView) alarm.findViewById(R.id.tv_notification_status)).getText().toString());
        tap(alarm, R.id.rl_notification);
        Intent system = started(); // the system's notification page of the app
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(alarm.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        tap(settings, R.id.rl_my_about);
        assertEquals("版本 1.0.0", ((TextView) next(AboutUsActivity.class).findViewById(R.id.tv_version)).getText().toString());

        // The token is kept so the server can be asked about it after log-out.
        String token = PreferenceUtils.getToken();
        assertEquals(200, userInfoCode(token));
        tap(settings, R.id.btn_logout);
        assertStarted(MainActivity.class);
        assertTrue(TextUtils.isEmpty(PreferenceUtils.getToken()));
        assertFalse(PreferenceUtils.isLoggedIn());
        // Polled, because the server learns of the log-out asynchronously; 115 is the answer the
        // tests expect for an ended token.
        await(() -> userInfoCode(token) == 115);
    }

    @Test
    public void changingTheLoginPasswordNeedsTheOldOneAndEndsTheSession() throws Exception {
        ChangeLoginPswActivity page = fromSecurity(R.id.rl_change_login, ChangeLoginPswActivity.class);
        assertTitleBar(page, "修改登录密码");
        type(page, R.id.et_change_password, password);
        // "Talent2025" has no special symbol, so the length-and-character rule refuses it.
        type(page, R.id.et_change_new_password, "Talent2025");
        type(page, R.id.et_change_verify_password, "Talent2025");
        tap(page, R.id.btn_confirm);
        assertEquals("新密码长度为8-20位字符,包含至少一个大小写字母、特殊符号", ShadowToast.getTextOfLatestToast());
        // A valid new password whose confirmation no longer matches, so the mismatch check fires
        // next.
        type(page, R.id.et_change_new_password, "Talent@2025");
        tap(page, R.id.btn_confirm);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_change_verify_password, "Talent@2025");
        type(page, R.id.et_change_password, "Talent2023");
        // The new passwords now match but the old one is wrong, so the server refuses the change
        // and the session is kept.
        tap(page, R.id.btn_confirm);
        awaitToast("原密码错误");
        assertFalse(TextUtils.isEmpty(PreferenceUtils.getToken()));

        String token = PreferenceUtils.getToken();
        type(page, R.id.et_change_password, password);
        tap(page, R.id.btn_confirm);
        // On success the log-in screen is started first, carrying the phone as "username", and
        // MainActivity after it.
        Intent login = started(); // the log-in screen over the main one
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(phone, login.getStringExtra("username"));
        assertStarted(MainActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.isEmpty(PreferenceUtils.getToken()));
        // The old token is refused at once, without polling, after a password change.
        assertEquals(115, userInfoCode(token));
        // Records the new password, then logs in with it, so the tests that follow and their
        // @Before log-in still work.
        password = "Talent@2025";
        logIn();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        tap(fromSecurity(R.id.rl_change_login, ChangeLoginPswActivity.class), R.id.tv_not_remember_psw);
        VerificationCodeModifyPwdActivity page = next(VerificationCodeModifyPwdActivity.class);
        assertTitleBar(page, "修改登录密码");
        // Finishing before any code has been requested is refused locally.
        tap(page, R.id.btn_finish);
        assertEquals("您还未获取验证码", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.btn_change_getVerifyCode);
        awaitToast("发送成功");
        // The code from wrongCode is known to differ from the one the server just sent.
        type(page, R.id.et_verify_code, wrongCode(phone));
        type(page, R.id.et_change_new_password, "Reset@2026");
        type(page, R.id.et_change_verify_password, "Reset@2026");
        tap(page, R.id.btn_finish);
        awaitToast("验证码错误");
        assertFalse(TextUtils.isEmpty(PreferenceUtils.getToken()));

        // The code the back-end actually sent to this phone.
        type(page, R.id.et_verify_code, Backend.smsCode(phone));
        tap(page, R.id.btn_finish);
        assertStarted(LoginActivity.class);
        assertStarted(MainActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        password = "Reset@2026";
        logIn();
    }

    @Test
    public void boundPhoneChangesAfterCodesToTheOldAndTheNewPhone() throws Exception {
        ModifyPhoneNumActivity old = fromSecurity(R.id.view_modify_phone_num, ModifyPhoneNumActivity.class);
        assertTitleBar(old, "更换手机号码");
        assertEquals(phone, ((TextView) old.findViewById(R.id.tv_content_phone_num)).getText().toString());
        tap(old, R.id.btn_next);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        tap(old, R.id.tv_verify_code);
        // getVerifyCode is set once the code request has been answered.
        await(() -> old.getVerifyCode() != null);
        type(old, R.id.et_verify_code, wrongCode(phone));
        tap(old, R.id.btn_next);
        awaitToast("验证码错误");
        type(old, R.id.et_verify_code, Backend.smsCode(phone));
        tap(old, R.id.btn_next);
        ChangePhoneNewActivity page = next(ChangePhoneNewActivity.class);
        assertTitleBar(page, "修改绑定手机");
        // The old-phone screen closes once the new-phone screen opens.
        assertTrue(old.isFinishing());
        tap(page, R.id.tv_bind_disable); // 无法绑定？: why a new phone is refused, then 关闭
        View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(tips, "无法绑定？"));
        click(tips, "关闭");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Typing a phone that is already bound makes the page ask the server and show tv_isExist.
        type(page, R.id.et_new_phone, phone); // a bound phone is refused before any code is sent
        await(page::isPhoneBound);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_isExist).getVisibility());
        // With the phone marked as bound, the code request is refused with a toast.
        tap(page, R.id.tv_verify_code);
        assertEquals("该手机号已被绑定，请更换", ShadowToast.getTextOfLatestToast());
        String newPhone = "13912345678";
        type(page, R.id.et_new_phone, newPhone);
        await(() -> !page.isPhoneBound());
        assertEquals(View.GONE, page.findViewById(R.id.tv_isExist).getVisibility());
        tap(page, R.id.tv_verify_code);
        await(() -> page.getVerifyCode() != null);
        type(page, R.id.et_verify_code, wrongCode(newPhone));
        tap(page, R.id.btn_bind);
        await(() -> page.findViewById(R.id.tv_verify_error).getVisibility() == View.VISIBLE);
        type(page, R.id.et_verify_code, Backend.smsCode(newPhone));
        tap(page, R.id.btn_bind);
        await(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog && ShadowDialog.getLatestDialog().isShowing()); // the answer, not the loading dialog
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "修改手机号码成功，请使用新手机号码重新登录"));
        click(dialog, "确定");
        assertStarted(MainActivity.class);
        assertFalse(PreferenceUtils.isLoggedIn());
        // Records the new phone, then logs in with it, so the tests that follow use it.
        phone = newPhone;
        logIn();
    }

    @Test
    public void wechatIsBoundOnlyThroughWechatAndUnboundOnTheServer() throws Exception {
        SecurityActivity page = security();
        // The seed user has no WeChat binding, so the social row stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_social_app).getVisibility());
        tap(page, R.id.arl_wechat);
        // No WeChat app is installed in Robolectric, so binding is refused on the spot.
        assertEquals("您未安装微信应用", ShadowToast.getTextOfLatestToast());

        PreferenceUtils.clearAll(); // the seeded user bound to WeChat (seed/users.json)
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), WECHAT_PHONE, "Talent2024");
        SecurityActivity bound = security();
        assertEquals(View.VISIBLE, bound.findViewById(R.id.ll_social_app).getVisibility());
        assertEquals("ID：佛山人才小王", ((TextView) bound.findViewById(R.id.tv_wechat_name)).getText().toString());
        tap(bound, R.id.arl_wechat);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 取消绑定
        assertStarted(MainActivity.class);
        awaitToast("解绑成功");
        PreferenceUtils.clearAll();
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), WECHAT_PHONE, "Talent2024");
        // A fresh log-in shows the binding is gone on the server, not only on this device.
        assertEquals(View.GONE, security().findViewById(R.id.ll_social_app).getVisibility());
    }

    @Test
    public void permissionsShowWhatIsAllowedAndOpenTheAppsSystemSettings() throws Exception {
        // Camera is granted and location is not, so the two rows below read differently.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionActivity page = open(PermissionActivity.class);
        assertTitleBar(page, "系统权限管理");
        assertEquals("允许访问", ((TextView) page.findViewById(R.id.tv_cameraPermissionStatus)).getText().toString());
        assertEquals("未允许访问", ((TextView) page.findViewById(R.id.tv_locationPermissionStatus)).getText().toString());
        tap(page, R.id.rl_location);
        Intent settings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app by its package: URI.
        assertEquals("package:" + page.getPackageName(), settings.getDataString());
    }

    /** The title bar that the app gives each screen: the screen's title and the back view beside it. */
    public static void assertTitleBar(Activity screen, String title) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.public_toolbar_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.public_toolbar_back).isShown());
    }

    /** Whether a text view in the tree shows exactly this text. */
    static boolean shows(View root, String text) {
        // Searches with clicking off, so it returns true as soon as a TextView with exactly this
        // text is found.
        return click(root, text, false);
    }

    static void click(View root, String text) {
        // Fails unless a matching TextView was found and its performClick reported that a listener
        // ran.
        assertTrue(click(root, text, true));
        ShadowLooper.idleMainLooper();
    }

    /** The first view of that type in the tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Pre-order depth-first search: the root is tested before its children, and null means no
        // view of that type.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean click(View root, String text, boolean click) {
        // In click mode a match whose performClick returns false gives false here, so the search
        // goes on to later views with the same text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return !click || root.performClick();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text, click)) return true;
        }
        return false;
    }
}
