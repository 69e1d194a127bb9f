package com.jalralia.rc.app.talentcard_fs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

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

    /** ARouter is initialised off the main thread by the app's start; waits for it. */
    public static void awaitRouter() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            try {
                ARouter.getInstance();
                return;
            } catch (RuntimeException notYet) {
                Thread.sleep(50);
            }
        }
        throw new AssertionError("ARouter was not initialised");
    }
}
