/*
 * Makes each Timber debug log tag end with the current thread's name in brackets, for example
 * MainActivity[main].
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import timber.log.Timber;

/**
 * 日志的 tag 带上当前线程名
 */
public class ThreadAwareDebugTree extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return super.createStackElementTag(element) + "[" + Thread.currentThread().getName() + "]";
    }
}
