package me.jessyan.armscomponent.commonres.view.dialog.utils;

import android.content.Context;

/**
 * Height of the system status bar, for dialogs that must not cover it.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
