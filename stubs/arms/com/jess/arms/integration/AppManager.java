// Stand-in for MVPArms' AppManager: the stack of live activities, fed by the activity lifecycle callbacks of the AppDelegate,
// and the receiver of the Messages the app posts on the event bus under "appmanager_message".
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;

import com.jess.arms.utils.LoadingUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class AppManager {
    public static final String APPMANAGER_MESSAGE = "appmanager_message";
    /** Message.what: show the loading dialog (NetUtils.showLoading); 7 is the same for long uploads. */
    public static final int SHOW_LOADING = 4;
    /** Message.what: one loading request is over (NetUtils.hideLoading); 8 is the same for long uploads. */
    public static final int HIDE_LOADING = 5;
    public static final int SHOW_LONG_LOADING = 7;
    public static final int HIDE_LONG_LOADING = 8;
    /** Message.what: start the Intent in Message.obj. */
    public static final int START_ACTIVITY = 5000;

    /**
     * Requests that still show the loading dialog; LoadingUtils keeps the dialog up while it is above zero.
     */
    public static int loadingCount = 0;

    /**
     * Live activities, oldest first.
     */
    private final List<Activity> mActivityList = new LinkedList<>();
    /**
     * The activity in the foreground (resumed and not yet stopped), or null.
     */
    private Activity mCurrentActivity;
    private HandleListener mHandleListener;
    private final Application mApplication;

    public AppManager(Application application) {
        this.mApplication = application;
        EventBus.getDefault().register(this);
    }

    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }

    /**
     * Receives the Messages that are not the AppManager's own.
     */
    public void setHandleListener(HandleListener handleListener) {
        this.mHandleListener = handleListener;
    }

    @Subscriber(tag = APPMANAGER_MESSAGE, mode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        switch (message.what) {
            case SHOW_LOADING:
            case SHOW_LONG_LOADING:
                loadingCount++;
                if (mCurrentActivity != null) {
                    LoadingUtils.show(mCurrentActivity);
                }
                break;
            case HIDE_LOADING:
            case HIDE_LONG_LOADING:
                loadingCount--;
                LoadingUtils.dismiss();
                break;
            case START_ACTIVITY:
                if (message.obj instanceof Intent) {
                    startActivity((Intent) message.obj);
                }
                break;
            default:
                if (mHandleListener != null) {
                    mHandleListener.handleMessage(this, message);
                }
                break;
        }
    }

    /**
     * Starts from the top activity, or from the application in a new task when no activity is alive.
     */
    private void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        top.startActivity(intent);
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The most recently created activity that is still alive, foreground or not.
     */
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void killActivity(Class<?> activityClass) {
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                if (next.getClass().equals(activityClass)) {
                    iterator.remove();
                    next.finish();
                }
            }
        }
    }

    /**
     * Leaves the app: finishes every live activity and ends the process.
     */
    public void appExit() {
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                iterator.remove();
                next.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
