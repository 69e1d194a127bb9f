/*
 * Decodes a Base64 image string into a Bitmap, returning null when it can't.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * 图片转换
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Base64（可带 data:image/...;base64, 前缀）转 Bitmap；不是图片时返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Without a comma, indexOf returns -1, so the substring starts at 0 and the whole string
        // is decoded.
        String data = base64.substring(base64.indexOf(',') + 1);
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Valid Base64 that isn't an image makes decodeByteArray return null, while malformed
            // Base64 throws and lands in the catch.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
