// Stand-in for mPaaS MPSync: there is no long link here, so registered callbacks are kept but receive nothing.
package com.mpaas.mss.adapter.api;

import android.content.Context;
import android.util.Log;

import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MPSync {
    private static final String TAG = "MPSync";
    private static final Map<String, ISyncCallback> CALLBACKS = new ConcurrentHashMap<>();
    private static volatile boolean initialized;

    private MPSync() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("MPSync is not initialized");
        }
    }

    public static void registerBiz(String biz, ISyncCallback callback) {
        checkInitialized();
        if (biz != null && callback != null) {
            CALLBACKS.put(biz, callback);
        }
    }

    public static void unregisterBiz(String biz) {
        checkInitialized();
        if (biz != null) {
            CALLBACKS.remove(biz);
        }
    }

    public static void updateUserInfo(String id) {
        checkInitialized();
    }

    public static void clearUserInfo() {
    }

    public static void appToForeground() {
        checkInitialized();
    }

    public static void appToBackground() {
        checkInitialized();
    }

    public static void reportMsgReceived(SyncMessage message) {
        Log.d(TAG, "received " + message);
    }
}
