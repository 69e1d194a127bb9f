/*
 * Logs a message at debug level through Timber under the tag V.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug;

import timber.log.Timber;

/**
 * 调试输出
 */
public class V {

    public static void d(String msg) {
        Timber.tag("V").d(msg);
    }
}
