/*
 * Logs in the demo account through the password screen with RegisterJobTest.logIn, moves Backend's
 * server clock past the session lifetime, then makes a signed call. The call must still return the
 * demo user, and the stored token must have changed, which shows the session was refreshed and the
 * call replayed.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jess.arms.base.BaseApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterJobTest;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

/** An expired token (911): the global HTTP handler refreshes the session and replays the call. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallReplayed() throws Exception {
        Backend.awaitRouter();
        // The router must be ready before the log-in screen is built. logIn leaves the session in
        // PreferenceUtils.
        RegisterJobTest.logIn(Robolectric.buildActivity(LoginPswActivity.class).setup().get(), "13800138000", "Talent2024");
        String token = PreferenceUtils.getToken();
        // the server's sessions last two hours
        Backend.advanceServerClock(3 * 3600_000L);

        JSONObject user = NetUtils.INSTANCE.requestSignedPost(
                BaseApplication.getInstance().getAppComponent().repositoryManager(),
                ApiConfiguration.Method.GET_USER_INFO, new TreeMap<>(), JSONObject.class).blockingFirst();

        assertEquals("u1001", user.getString("userId"));
        // The token stored at log-in has been replaced by the refreshed one.
        assertNotEquals(token, PreferenceUtils.getToken());
    }
}
