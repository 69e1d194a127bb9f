/*
 * Log tree that passes only ERROR-priority messages on to ThreadAwareDebugTree's logging; every
 * other priority is dropped.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.util.Log;

public class ReleaseTree extends ThreadAwareDebugTree {

  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    if (!isLoggable(tag, priority)) {
      return;
    }

    super.log(priority, tag, message, t);
  }

  @Override
  protected boolean isLoggable(String tag, int priority) {
      // 只打印 ERROR 级别的日志
      return priority == Log.ERROR;
  }
}
