// Stand-in for MVPArms' DataHelper: SharedPreferences reads and the app's equality helper.
package com.jess.arms.utils;

import android.content.Context;

public final class DataHelper {
    /**
     * SharedPreferences 文件名
     */
    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    /**
     * 两个值是否相同 (都为 null 也算相同)
     */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 从 SharedPreferences 读取字符串, 没有时返回 null
     */
    public static String getStringSF(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
