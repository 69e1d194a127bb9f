/*
 * Builds a readable GET-style url from a base address and a parameter map and writes it to the
 * error log. The file variant also logs each non-empty file path from a list of maps. Values are
 * appended raw, without url encoding, so the output is for reading rather than sending.
 */
package com.jess.arms.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 拼接请求url和参数并打印日志
 */
public class RequestUrlMosaicUtils {
    public static void logRequestUrl(String str, Map<String, String> params) {
        if (TextUtils.isEmpty(str)) return;
        if (!str.contains("?")) {
            str = str + "?";
        }
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        StringBuilder sb = new StringBuilder(str);
        for (Map.Entry<String, String> entry : entrys) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        str = sb.toString();
        if (str.endsWith("&")) {
            str = str.substring(0, str.length() - 1);
        }
        // Removes line breaks from both the url and the values so the log entry stays on one line.
        str = str.replace("\n", "");
        LogUtils.e("NetworkRequestUtils", str);
    }

    public static void logRequestUrlWithFiles(String str, Map<String, String> params, List<Map<String, String>> paramsList) {
        if (TextUtils.isEmpty(str)) return;
        if (!str.contains("?")) {
            str = str + "?";
        }
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        StringBuilder sb = new StringBuilder(str);
        for (Map.Entry<String, String> entry : entrys) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        str = sb.toString();
        if (str.endsWith("&")) {
            str = str.substring(0, str.length() - 1);
        }
        str = str.replace("\n", "");
        LogUtils.e("NetworkRequestUtils", str);
        if (paramsList != null && paramsList.size() > 0) {
            for (Map<String, String> item : paramsList) {
                entrys = item.entrySet();
                for (Map.Entry<String, String> entry : entrys) {
                    String filePath = entry.getValue();
                    // Only map values are taken as file paths; keys are ignored and empty values
                    // are skipped.
                    if (TextUtils.isEmpty(filePath)) continue;
                    LogUtils.e("NetworkRequestFilePaths", new File(filePath) + "\n");
                }
            }
        }
    }
}
