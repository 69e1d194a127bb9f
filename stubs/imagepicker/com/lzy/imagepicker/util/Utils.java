// Stand-in for ImagePicker's com.lzy.imagepicker.util.Utils: screen helpers.
package com.lzy.imagepicker.util;

import android.app.Activity;

public final class Utils {
    private Utils() {
    }

    /** the height of the status bar in px, 0 when the system has none */
    public static int getStatusHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
