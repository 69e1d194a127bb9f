/*
 * Logs a message at debug level through Timber under the fixed tag DebugPrinter.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug;

import timber.log.Timber;

/**
 * 调试输出
 */
public class DebugPrinter {

    public static void print(String msg) {
        Timber.tag("DebugPrinter").d(msg);
    }
}
