// Stand-in for mPaaS MPLogger (analytics): the user id and log-ins are written to android.util.Log only.
package com.mpaas.mas.adapter.api;

import android.util.Log;

public final class MPLogger {
    private static final String TAG = "MPLogger";

    private MPLogger() {
    }

    public static void setUserId(String id) {
        Log.i(TAG, "userId " + id);
    }

    public static void reportUserLogin(String id) {
        Log.i(TAG, id == null ? "logout" : "login " + id);
    }
}
