// Stand-in for mPaaS quinox StringUtils: null-safe string helpers.
package com.alipay.mobile.quinox.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String str, String prefix) {
        return str != null && prefix != null && str.startsWith(prefix);
    }
}
