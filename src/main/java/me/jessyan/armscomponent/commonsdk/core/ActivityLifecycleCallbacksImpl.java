/*
 * Application-wide activity lifecycle hooks, added through
 * GlobalConfiguration.injectActivityLifecycles. On start, each activity gets a one-time toolbar
 * setup from views found by id name. On resume, the image picker's preview screen is trimmed for
 * edit mode, and on pause any loading dialog is dismissed. On destroy, RecyclerView holders,
 * loading state and soft-input references are released. The "isInitToolbar" intent extra is the
 * state shared between onActivityStarted, which sets it, and onActivityDestroyed, which removes
 * it.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LoadingUtils;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.lzy.imagepicker.view.SuperCheckBox;

import me.jessyan.armscomponent.commonsdk.R;
import me.jessyan.armscomponent.commonsdk.utils.KeyboardUtils;

import timber.log.Timber;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.w(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // onActivityStarted fires every time the activity returns to the foreground. The intent
        // extra marks the toolbar as wired, so the action bar, title and back listener are set
        // only on the first start.
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            activity.getIntent().putExtra("isInitToolbar", true);
            //这里全局给Activity设置toolbar和title
            if (ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar") != null) {
                // AppCompat activities take the androidx Toolbar. Other activities on API 21 or
                // later take the framework android.widget.Toolbar, and older ones get no action
                // bar. The default title is hidden in both cases because the text goes into the
                // public_toolbar_title view instead.
                if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity) activity).setSupportActionBar((Toolbar) ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar"));
                    ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else if (Build.VERSION.SDK_INT >= 21) {
                    activity.setActionBar((android.widget.Toolbar) ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar"));
                    activity.getActionBar().setDisplayShowTitleEnabled(false);//去掉默认title显示
                }
            }

            // Copies the activity's current title into the layout's own title view, when the
            // layout has one.
            if (ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar_title") != null) {
                ((TextView) ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar_title")).setText(activity.getTitle());
            }

            // The back view calls onBackPressed, so it acts like the system back key, including
            // any override in the activity.
            if (ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar_back") != null) {
                ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar_back")
                        .setOnClickListener(v -> activity.onBackPressed());
            }

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.w(activity + " - onActivityResumed");
        // Only the image picker's preview screen is changed, and only when it was launched with
        // isEdit=true. Then the confirm button and selection checkbox are hidden, and with
        // avatar=true the description text is replaced. Each view is null-checked because the
        // layout may lack it.
        if (activity instanceof ImagePreviewActivity) {
            boolean isAvatar = activity.getIntent().getBooleanExtra("avatar", false);
            boolean isEdit = activity.getIntent().getBooleanExtra("isEdit", false);
            if (isEdit) {
                Button mBtnOk = activity.findViewById(R.id.btn_ok);
                if (mBtnOk != null) mBtnOk.setVisibility(View.GONE);
                SuperCheckBox mCheckboxView = activity.findViewById(R.id.cb_check);
                if (mCheckboxView != null) mCheckboxView.setVisibility(View.GONE);
                if (isAvatar) {
                    TextView mDes = activity.findViewById(R.id.tv_des);
                    if (mDes != null) mDes.setText("我的头像");
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.w(activity + " - onActivityPaused");
        // Dismisses any loading dialog at once so it is not left showing over a paused screen.
        LoadingUtils.dismissImmediately();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.w(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.w(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.w(activity + " - onActivityDestroyed");
        // Removing the guard flag means a later start that uses this intent runs the toolbar setup
        // again.
        activity.getIntent().removeExtra("isInitToolbar");
        // Every RecyclerView found in the destroyed activity is passed to
        // DefaultAdapter.releaseAllHolder. After that, LoadingUtils and KeyboardUtils clean up for
        // this activity as well.
        for (RecyclerView recyclerView : ArmsUtils.findViewsByClass(RecyclerView.class, activity)) {
            DefaultAdapter.releaseAllHolder(recyclerView);
        }
        LoadingUtils.clear();
        KeyboardUtils.fixSoftInputLeaks(activity);
    }
}
