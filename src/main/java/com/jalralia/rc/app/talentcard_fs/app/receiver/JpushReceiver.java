/*
 * Static helpers that ask ActivityManager about this app's process and task state; the broadcast
 * callback itself takes no action. isAppAlive matches process names against a given package.
 * isAppInForeground checks whether the first foreground process is this app. bringAppToFront
 * reuses an existing task of this app, or else starts MainActivity in a new task.
 */
package com.jalralia.rc.app.talentcard_fs.app.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.base.BaseApplication;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;

import java.util.List;

public class JpushReceiver extends BroadcastReceiver {
    private List<Intent> pendingIntents;

    /**
     * Linear scan over the running processes; returns true on the first process whose name equals
     * packageName exactly, otherwise false.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(packageName)) {
                String.format("the %s is running, isAppAlive return true", packageName);
                return true;
            }
        }
        String.format("the %s is not running, isAppAlive return false", packageName);
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /**
     * 判断app 是否在前台
     */
    public static boolean isAppInForeground() {
        ActivityManager manager = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        // A null or empty process list counts as not in the foreground.
        if (runningApps == null || runningApps.size() == 0) {
            return false;
        }

        // Only the first process with IMPORTANCE_FOREGROUND is examined: the method returns
        // whether its name is this package and never looks at later entries.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningApps) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return appProcessInfo.processName.equals(BaseApplication.getInstance().getPackageName());
            }
        }
        return false;
    }

    public static void bringAppToFront() {
        ActivityManager am = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);

        //遍历当前Active 任务栈
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);
        // Looks at up to 100 running tasks and moves the first one whose top activity belongs to
        // this package to the front, then stops.
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            String pkg = runningTaskInfo.topActivity.getPackageName();
            if (pkg.equals(BaseApplication.getInstance().getPackageName())) {
                //将应用推到前台
                am.moveTaskToFront(runningTaskInfo.id, 0);
                return;
            }
        }
        // Reached only when no such task was found. NEW_TASK is needed because the start comes
        // from the application context, not from an activity.
        Intent launcherIntent = new Intent(BaseApplication.getInstance(), MainActivity.class);
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        BaseApplication.getInstance().startActivity(launcherIntent);
    }


}
