/*
 * Starts an activity for a result without the caller overriding onActivityResult. The constructor
 * finds or adds a headless fragment on the activity's FragmentManager under a fixed tag. Every
 * start call goes to that fragment, which holds the pending Observable or Callback by request code
 * until the result returns. Build it on a live Activity, since the fragment is resolved at
 * construction.
 */
package me.jessyan.armscomponent.commonsdk.utils.activityResult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import io.reactivex.Observable;

/**
 * 不必在 Activity 里重写 onActivityResult：由一个无界面的 Fragment 发起跳转并接收结果，
 * 结果以 Observable 或 Callback 交回
 */
public class AvoidOnResult {
    private static final String TAG = "AvoidOnResult";

    private final AvoidOnResultFragment fragment;

    public AvoidOnResult(Activity activity) {
        fragment = getFragment(activity);
    }

    private static AvoidOnResultFragment getFragment(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        // Reusing the tagged fragment means all instances on one activity share its pending maps,
        // so reusing a request code replaces the earlier waiter.
        AvoidOnResultFragment fragment = (AvoidOnResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AvoidOnResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Running the add at once attaches the fragment before any start call, so getActivity
            // and startActivityForResult work on it.
            fm.executePendingTransactions();
        }
        return fragment;
    }

    public Observable<ActivityResultInfo> startForResult(Intent intent, int requestCode) {
        return fragment.startForResult(intent, requestCode);
    }

    public Observable<ActivityResultInfo> startForResult(Class<?> clazz, int requestCode) {
        return startForResult(new Intent(fragment.getActivity(), clazz), requestCode);
    }

    public Observable<ActivityResultInfo> startActivityForResult(Class<?> clazz, int requestCode) {
        return startForResult(clazz, requestCode);
    }

    public void startForResult(Intent intent, int requestCode, Callback callback) {
        fragment.startForResult(intent, requestCode, callback);
    }

    public void startForResultWithCallback(Intent intent, int requestCode, Callback callback) {
        startForResult(intent, requestCode, callback);
    }

    /**
     * 结果回调；两种写法任选其一重写（注意 onResult 的前两个参数顺序不同）
     */
    public interface Callback {
        default void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The codes are swapped here to fit onResult's resultCode-first order.
            onResult(resultCode, requestCode, data);
        }

        default void onResult(int resultCode, int requestCode, Intent data) {
        }
    }
}
