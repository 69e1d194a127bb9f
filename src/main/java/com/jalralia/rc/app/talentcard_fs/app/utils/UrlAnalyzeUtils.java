/*
 * Splits the query part of a URL into a map of decoded names and values, ignoring any fragment
 * after #.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址解析
 */
public class UrlAnalyzeUtils {

    /**
     * 取出 url 中 ? 之后的参数, 值已解码; 没有参数时为空表
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null || !url.contains("?")) {
            return params;
        }
        String query = url.substring(url.indexOf('?') + 1);
        // Cutting the fragment means a=1#top yields the value 1, not 1#top.
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 requires a nonempty name; a pair without one, such as flag or =x, is stored
            // whole as a key with an empty value. Empty pairs from && are skipped, and a repeated
            // name keeps its last value.
            if (eq > 0) {
                params.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                params.put(Uri.decode(pair), "");
            }
        }
        return params;
    }
}
