/*
 * Reads every byte behind a content Uri through the application's content resolver and returns
 * them as one Base64 line. On any failure it returns an empty string.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.net.Uri;
import android.util.Base64;

import com.jess.arms.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import timber.log.Timber;

/**
 * 把（已压缩的）图片 Uri 读成 Base64 字符串，用于上传
 */
public class Base64Utils {

    private Base64Utils() {
    }

    /**
     * 读取失败时返回空串
     */
    public static String uriToBase64(Uri uri) {
        if (uri == null) {
            return "";
        }
        // try-with-resources closes the stream. If openInputStream returns null, the read throws,
        // and the catch turns that into "" as well.
        try (InputStream in = BaseApplication.getInstance().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP keeps the encoded output on a single line without inserted newlines.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Timber.e(e, "uriToBase64");
            return "";
        }
    }

    public static String compressImage(Uri uri) {
        return uriToBase64(uri);
    }
}
