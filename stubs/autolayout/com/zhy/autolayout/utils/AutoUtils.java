// Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoUtils: scales sizes given in design px to the screen.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AutoUtils {
    private static final Set<View> SIZED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    /** design width in px from the manifest's meta-data design_width; 0 when not given */
    private static Integer designWidth;

    private AutoUtils() {
    }

    /** screen px per design px; 1 when the app gives no design width */
    public static float scale(Context context) {
        if (designWidth == null) {
            int width = 0;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) width = info.metaData.getInt("design_width");
            } catch (PackageManager.NameNotFoundException ignored) {
                // the app's own package is always there
            }
            designWidth = width;
        }
        return designWidth <= 0 ? 1f : context.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
    }

    /** scales the view's own size, margins and padding, taken as design px, once */
    public static void autoSize(View view) {
        float scale = scale(view.getContext());
        if (scale == 1f || !SIZED.add(view)) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins(Math.round(m.leftMargin * scale), Math.round(m.topMargin * scale),
                        Math.round(m.rightMargin * scale), Math.round(m.bottomMargin * scale));
            }
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
    }
}
