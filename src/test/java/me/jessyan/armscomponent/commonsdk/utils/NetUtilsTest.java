/*
 * Checks how NetUtils reacts to failing server replies. Each test registers its instance on the
 * default EventBus and issues a call that must fail with HttpException. It then idles the main
 * looper so posted events are delivered, and counts what arrived. ForceLogOutEvent and
 * DevelopingEvent go into events, and app-manager messages whose what is 5 record their delivering
 * thread in hides. JUnit makes a new instance for each test, so the two lists start empty in every
 * test.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Message;

import com.jalralia.rc.app.talentcard_fs.Backend;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.HttpException;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.model.event.DevelopingEvent;
import me.jessyan.armscomponent.commonsdk.model.event.ForceLogOutEvent;

/**
 * What NetUtils does with the back-end's envelope: a stale or lost session forces a log-out, a feature in development
 * posts its notice.
 */
@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    /**
     * Events in arrival order, which the tests check by index.
     */
    private final List<Object> events = new ArrayList<>();
    private final List<Thread> hides = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Subscriber
    private void onLogOut(ForceLogOutEvent event) {
        events.add(event);
    }

    @Subscriber
    private void onDeveloping(DevelopingEvent event) {
        events.add(event);
    }

    /**
     * POST mode delivers on the posting thread, so the recorded thread shows where the message was
     * sent. Only messages with what 5 are counted.
     */
    @Subscriber(tag = "appmanager_message", mode = ThreadMode.POST)
    private void onAppMessage(Message message) {
        if (message.what == 5) {
            hides.add(Thread.currentThread());
        }
    }

    private IRepositoryManager repository() {
        return BaseApplication.getInstance().getAppComponent().repositoryManager();
    }

    /**
     * Returns the HttpException from a failing call. Any other exception propagates and fails the
     * test. fail always throws, so return null only satisfies Java's definite-return rule.
     */
    private HttpException failure(io.reactivex.Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (HttpException e) {
            return e;
        }
        fail("the call succeeded");
        return null;
    }

    @Test
    public void staleSessionForcesLogOut() {
        EventBus.getDefault().register(this);
        // The saved token is what the call sends, and the server does not accept it.
        PreferenceUtils.saveToken("stale-token");
        failure(NetUtils.INSTANCE.requestEncodedPostOptional(repository(),
                ApiConfiguration.Method.GET_USER_INFO, new TreeMap<>(), BaseJson.class, true));
        // Idling delivers events posted to the main thread before the count.
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof ForceLogOutEvent);
    }

    @Test
    public void aLostSessionForcesLogOutFromEachKindOfTokenCall() throws Exception {
        Backend.awaitRouter(); // PreferenceUtils writes to this test's preferences
        EventBus.getDefault().register(this);
        PreferenceUtils.saveToken("lost-session");
        // Two different token-call paths, each of which must post its own ForceLogOutEvent.
        failure(NetUtils.INSTANCE.requestSignedPost(repository(),
                ApiConfiguration.Method.GET_USER_INFO, new TreeMap<>(), BaseJson.class));
        failure(NetUtils.INSTANCE.requestTokenListPost(repository(),
                ApiConfiguration.Method.NEW_GET_COMPANEY_LIST, new TreeMap<>(), Object.class));
        ShadowLooper.idleMainLooper();
        assertEquals(2, events.size()); // each logs out
        assertTrue(events.get(0) instanceof ForceLogOutEvent && events.get(1) instanceof ForceLogOutEvent);
    }

    @Test
    public void featureInDevelopmentPostsDevelopingEvent() {
        EventBus.getDefault().register(this);
        HttpException e = failure(NetUtils.INSTANCE.requestSignedPost(repository(),
                ApiConfiguration.Method.NEW_WECHAT_LOGIN, new TreeMap<>(), BaseJson.class));
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        // The event's title must equal the exception's message.
        assertEquals(e.getMessage(), ((DevelopingEvent) events.get(0)).getTitle());
    }

    @Test
    public void aReplyHidesOnlyTheLoadingOfItsOwnRequest() {
        EventBus.getDefault().register(this);
        // With the trampoline, io work runs on the calling thread. The reply and its messages then
        // come from the test thread, so hides can be counted against it. reset in finally restores
        // the normal schedulers even when the call fails unexpectedly.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()); // the reply is handled on this thread
        try {
            failure(NetUtils.INSTANCE.requestSignedPost(repository(),
                    ApiConfiguration.Method.NEW_WECHAT_LOGIN, new TreeMap<>(), BaseJson.class));
        } finally {
            RxJavaPlugins.reset();
        }
        // a second hide would close the loading dialog of another request still running
        assertEquals(1, Collections.frequency(hides, Thread.currentThread()));
    }
}
