// Stand-in for MVPArms' ArmsUtils (with the app's additions): messages, starting screens, sizes, colours, view lookup and the AppComponent.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class ArmsUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ArmsUtils() {
    }

    private static Application application() {
        return BaseApplication.getInstance();
    }

    /**
     * 从 Context 拿到 AppComponent (Application 须实现 App)
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        // A non-App application fails here with ClassCastException, whereas MVPArms checks the
        // type first and throws IllegalStateException naming the class.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * 显示一条提示 (可在任意线程调用)
     */
    public static void snackbarText(String text) {
        // Shows a Toast from the Application, whereas MVPArms shows a Snackbar on the foreground
        // Activity through its AppManager.
        Runnable show = () -> Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN_HANDLER.post(show);
        }
    }

    public static void makeText(Context context, String text) {
        // Builds a new Toast on each call, whereas MVPArms keeps one Toast and only updates its
        // text before showing it again.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 从当前 Activity 启动, 没有前台 Activity 时从 Application 以新任务启动
     */
    public static void startActivity(Intent intent) {
        Activity current = obtainAppComponentFromContext(application()).appManager().getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application().startActivity(intent);
        }
    }

    public static void startActivity(Class<?> activityClass) {
        startActivity(new Intent(application(), activityClass));
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /**
     * 结束所有 Activity 并退出应用
     */
    public static void exitApp() {
        obtainAppComponentFromContext(application()).appManager().appExit();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawablebyResource(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void configureRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        configRecyclerView(recyclerView, layoutManager);
    }

    /**
     * MD5 摘要, 32 位小写十六进制
     */
    public static String encodeToMD5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 按 id 的资源名在 Activity 中查找 View, 没有该 id 或该 View 时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByName(Context context, Activity activity, String viewName) {
        int id = context.getResources().getIdentifier(viewName, "id", context.getPackageName());
        return id == 0 ? null : (T) activity.findViewById(id);
    }

    /**
     * Activity 窗口中所有该类型的 View
     */
    public static <T> List<T> findViewsByClass(Class<T> viewClass, Activity activity) {
        List<T> views = new ArrayList<>();
        if (activity.getWindow() != null) {
            collectViews(activity.getWindow().getDecorView(), viewClass, views);
        }
        return views;
    }

    private static <T> void collectViews(View view, Class<T> viewClass, List<T> out) {
        if (viewClass.isInstance(view)) {
            out.add(viewClass.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), viewClass, out);
            }
        }
    }

    /**
     * 在 Activity 顶部显示一段说明 (标题 + 内容), duration 毫秒后移除
     */
    public static void showPermissionTip(Activity activity, String title, String content, int duration) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        int padding = dip2px(activity, 12);
        LinearLayout tip = new LinearLayout(activity);
        tip.setOrientation(LinearLayout.VERTICAL);
        tip.setBackgroundColor(Color.WHITE);
        tip.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(activity);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(title);
        TextView messageView = new TextView(activity);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setText(content);
        tip.addView(titleView);
        tip.addView(messageView);
        contentView.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        tip.postDelayed(() -> contentView.removeView(tip), duration);
    }
}
