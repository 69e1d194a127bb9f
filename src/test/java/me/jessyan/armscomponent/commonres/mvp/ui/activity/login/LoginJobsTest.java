/*
 * Drives the SMS-code log-in screen under Robolectric. The screen is reached through its router
 * path, and its fields are filled through type, click and tick, each of which idles the main
 * looper so that posted work runs before the next assertion. Server replies arrive off the main
 * thread, so await polls the looper until a condition holds, and awaitToast waits for a given
 * latest toast. An Events subscriber is registered on the default EventBus before the screen
 * opens, and assertLoggedIn then checks the stored session and the events it collected. The static
 * helpers are also used by the password log-in test in this package.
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
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * B1: log in with phone + SMS code on LoginActivity, reached by its ARouter path, against the
 * back-end stand-in. The helpers here serve B2 (LoginPswJobTest) too; each job has its own class
 * (own JVM), since the session is written through statics that the first Application binds.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Both log-in tests sign in with this number, and assertLoggedIn expects the user id "u1001"
     * for it.
     */
    static final String DEMO_PHONE = "13800138000";

    /**
     * Runs once per class before any test, so every test class that talks to the server starts
     * Backend itself.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Collects the LoginEvents posted on the app's event bus. */
    public static class Events {
        /**
         * Each posted LoginEvent is appended in arrival order, and assertLoggedIn requires exactly
         * one.
         */
        final List<LoginEvent> logins = new ArrayList<>();

        @Subscriber
        public void onLogin(LoginEvent event) {
            logins.add(event);
        }
    }

    /**
     * The intent must name an Activity subclass in its component, which is loaded by name so that
     * any started intent can be opened. setup() takes the activity through create, start and
     * resume before returning it.
     */
    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** LoginActivity as the app reaches it: its ARouter path. */
    static Activity codeScreen() throws Exception {
        // The router must be ready before a path is built, so this wait comes first.
        Backend.awaitRouter();
        ARouter.getInstance().build("/common/LoginActivity").navigation(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda store the intent, because a lambda may only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue of started activities, so
        // polling until it is non-null both waits for the start and takes the intent.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return open(next[0]);
    }

    /**
     * Runs up to 200 rounds with a 50 ms sleep in each, about 10 seconds in all. Every round idles
     * the main looper before checking, so callbacks posted from background threads have run. On
     * timeout the message carries the latest toast, which shows the last thing the screen
     * reported.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only the latest toast is compared, so a matching toast that a later one replaced does not
     * satisfy the wait.
     */
    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The looper is idled after setText so that work posted by text watchers has run before the
     * caller continues.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Ticks the consent checkbox. Until it is ticked, the log-in button answers with the "请勾选"
     * toast.
     */
    static void tick(Activity a) {
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        ShadowLooper.idleMainLooper();
    }

    /** The session the screen stored is the server's for the demo account, and LoginEvent went out once. */
    static void assertLoggedIn(Events events) {
        // The token must be non-empty, the user must be the demo account, and the size check makes
        // a second LoginEvent fail the test.
        assertFalse(TextUtils.isEmpty(PreferenceUtils.getToken()));
        assertEquals("u1001", PreferenceUtils.getUserInfo().getUserId());
        assertEquals(1, events.logins.size());
        assertTrue(events.logins.get(0).isLoggedIn());
    }

    @Test
    public void smsCodeLogInRefusesBadInputThenLogsInWithTheSentCode() throws Exception {
        Events events = new Events();
        // Registering before the screen opens ensures that no LoginEvent can be posted before the
        // subscriber is listening.
        EventBus.getDefault().register(events);
        Activity a = codeScreen();
        assertTrue(a.findViewById(R.id.toolbar_title).isShown());
        assertEquals("登录", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString()); // the screen clears its own title
        type(a, R.id.edt_phone_num, DEMO_PHONE);
        click(a, R.id.tv_getVerify_code);
        awaitToast("发送成功");
        // The code is read from the server only after the send toast, so the server has already
        // generated it for this number.
        String code = Backend.smsCode(DEMO_PHONE);

        type(a, R.id.edt_code_one, code);
        // The right code with consent unticked is still refused.
        click(a, R.id.view_login);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请勾选"));
        tick(a);
        // An empty code is refused with the six-digit message.
        type(a, R.id.edt_code_one, "");
        click(a, R.id.view_login);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        // Chooses a code that always differs from the sent one: if the sent code is 000000 the
        // test types 111111, otherwise 000000. The server's refusal is awaited, and the token must
        // stay empty.
        type(a, R.id.edt_code_one, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.view_login);
        awaitToast("验证码错误");
        assertTrue(TextUtils.isEmpty(PreferenceUtils.getToken()));
        // WeChat quick log-in without the WeChat app
        click(a, R.id.iv_wechat_login);
        assertEquals("您未安装微信应用", ShadowToast.getTextOfLatestToast());

        // The sent code with consent ticked logs in, and the screen finishes itself.
        type(a, R.id.edt_code_one, code);
        click(a, R.id.view_login);
        await(a::isFinishing);
        assertLoggedIn(events);
    }
}
