/*
 * Reads the pixel width and height from the context's resource display metrics on every call, with
 * no caching.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager.util;

import android.content.Context;

/**
 * Screen sizes for the guide pager, in pixels.
 */
public class WoWoUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
