package com.jalralia.rc.app.talentcard_fs;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import stubserver.StubServer;

/**
 * The back-end stand-in for tests and the start runner: one server per JVM on a free loopback
 * port, with the app's setting (talent.server) pointed at it before the app boots.
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("talent.server", server.baseUrl());
        }
        return server;
    }

    /** The last SMS code the server "sent" to this phone, read through the server's own test call. */
    public static String smsCode(String phone) throws IOException {
        URL url = new URL(start().baseUrl() + "__test/sms?phone=" + URLEncoder.encode(phone, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return JSON.parseObject(s.useDelimiter("\\A").next()).getJSONObject("data").getString("code");
        }
    }

    /** Moves the server's clock on (sessions and SMS codes expire by it). */
    public static void advanceServerClock(long millis) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(start().baseUrl() + "__test/clock?advance=" + millis).openConnection();
        c.getInputStream().close();
    }

    /**
     * ARouter is initialised off the main thread by the app's start; waits for it, its interceptor service included. A device has one
     * Application a process, a test JVM one a test: the statics that keep the first one (ARouter's
     * context, PreferenceUtils' editor and user) are pointed at this test's.
     */
    public static void awaitRouter() throws Exception {
        for (int i = 0; i < 200; i++) {
            try {
                ARouter.getInstance();
                Field interceptors = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("interceptorService");
                interceptors.setAccessible(true);
                if (interceptors.get(null) == null) { // init marks itself done before afterInit sets this
                    Thread.sleep(50);
                    continue;
                }
                Application app = RuntimeEnvironment.getApplication();
                set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
                set(PreferenceUtils.class, "editor", PreferenceManager.getDefaultSharedPreferences(app).edit());
                set(PreferenceUtils.class, "currentUser", null);
                dropEarlierScreens(app);
                return;
            } catch (InitException notYet) {
                Thread.sleep(50);
            }
        }
        throw new AssertionError("ARouter was not initialised");
    }

    /**
     * An earlier test's screens stay registered on the event bus; a late reply to one of their requests (a forced log-out)
     * would otherwise act on this test's session.
     */
    private static void dropEarlierScreens(Application app) throws ReflectiveOperationException {
        Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        for (Object subscription : (List<?>) subscriptions.get(EventBus.getDefault())) {
            Field field = subscription.getClass().getDeclaredField("subscriber");
            field.setAccessible(true);
            Object subscriber = field.get(subscription);
            if (subscriber instanceof Activity && ((Activity) subscriber).getApplication() != app) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
