/*
 * Logs error messages under a fixed tag through Android's Log, and only while the static debug
 * flag is set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.highlight.util;

import android.util.Log;

public class L {

    private static final String TAG = "HighLight";

    private static boolean debug = true;

    public static void e(String error) {
        if (debug) {
            Log.e(TAG, error);
        }
    }

}
