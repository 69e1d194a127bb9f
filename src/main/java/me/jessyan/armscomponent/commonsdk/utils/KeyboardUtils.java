/*
 * Hides the soft keyboard for an activity. It also clears view references that the system
 * InputMethodManager still holds after an activity is destroyed. The clearing reads private fields
 * by name through reflection. Any field the running Android version lacks, or refuses access to,
 * is skipped.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 软键盘：隐藏，以及页面销毁后清掉 InputMethodManager 对其 View 的引用（防止泄漏）
 */
public class KeyboardUtils {
    /**
     * Each name is looked up on its own, so one missing field doesn't stop the others from being
     * cleared.
     */
    private static final String[] VIEW_FIELDS = {"mLastSrvView", "mServedView", "mNextServedView", "mCurRootView"};

    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        // With nothing focused, the decor view supplies the window token, which is enough to close
        // the keyboard.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * InputMethodManager 持有的 View 若属于该 Activity，则置空
     */
    public static void fixSoftInputLeaks(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object obj = field.get(imm);
                // The identity check leaves other activities' views alone. A view whose context
                // merely wraps this activity is not cleared either.
                if (obj instanceof View && ((View) obj).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // 该系统版本没有这个字段
            }
        }
    }

    public static void clearFocusedViewRefs(Activity activity) {
        fixSoftInputLeaks(activity);
    }
}
