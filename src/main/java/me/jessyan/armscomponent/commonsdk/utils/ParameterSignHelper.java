package me.jessyan.armscomponent.commonsdk.utils;

import com.jess.arms.utils.signutils.EncryptionUtils;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;

/**
 * 通用参数与签名
 * Copies a request's parameters into a sorted map, adds the common parameters and a "sign": the
 * MD5 of the request path, "?" and the sorted "key=value" pairs joined by "&". Null values are
 * left out, since a form or query can't carry them.
 */
public class ParameterSignHelper {

    /** timestamp and sign: the gateway (form post with a "method" field) variant. */
    public static Map<String, String> buildCommonParameter(String url, Map<String, String> params) {
        return build(url, params, false);
    }

    /** timestamp, the server time saved at log-in (reqtime) and sign: the method-path variant. */
    public static Map<String, String> buildCommonParameter2(String url, Map<String, String> params) {
        return build(url, params, true);
    }

    private static Map<String, String> build(String url, Map<String, String> params, boolean withReqTime) {
        TreeMap<String, String> map = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }
        map.remove("sign");
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        if (withReqTime) {
            map.put("reqtime", PreferenceUtils.getReqTime());
        }
        map.put("sign", sign(url, map));
        return map;
    }

    /** The sign of sorted parameters (without "sign") sent to url. */
    public static String sign(String url, TreeMap<String, String> sorted) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        StringBuilder text = new StringBuilder(httpUrl != null ? httpUrl.encodedPath() : String.valueOf(url)).append('?');
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.setLength(text.length() - 1);
        return EncryptionUtils.md5(text.toString());
    }
}
