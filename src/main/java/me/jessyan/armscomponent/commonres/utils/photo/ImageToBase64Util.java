/*
 * Converts between Base64 text and image data with android.util.Base64, and hands bitmap saving to
 * PhotoUtil.saveBitmapToCache. The decoding methods catch and log failures and then return null.
 * encodeFileToBase64 returns an empty string when opening or reading the file throws.
 */
package me.jessyan.armscomponent.commonres.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.FileInputStream;
import java.io.IOException;

import me.jessyan.armscomponent.commonsdk.utils.Utils;

/**
 * @description: Base64转换
 */
public class ImageToBase64Util {

    private static final String TAG = "ImageToBase64Util";

    /**
     * base64字符串解码成字节数组，失败时返回null
     *
     * @param imgStr
     */
    public static byte[] decodeBase64ToBytes(String imgStr) throws Exception {
        // Stays null; it is returned only when decoding throws, for example on malformed Base64.
        byte[] bytes = null;
        try {
            return Base64.decode(imgStr, Base64.DEFAULT);
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return bytes;
    }

    /**
     * base64字符串转化成Bitmap,保存到本地并返回路径
     *
     * @param base64Code
     * @param context
     * @return
     */
    public static String saveBase64Image(Context context,String base64Code) throws Exception {
        String path = null;
        try {
            // A string that decodes to non-image bytes gives a null bitmap; the save that follows
            // then throws, the exception is logged here, and path stays null.
            byte[] decodedBytes = Base64.decode(base64Code, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0,
                    decodedBytes.length);
            path = PhotoUtil.saveBitmapToCache(bitmap, context);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return path;
    }

    /**
     * Bitmap from encoded base64 image
     *
     * @param base64Code
     * @return
     */
    public static Bitmap decodeBase64ToBitmap(String base64Code) throws Exception {
        Bitmap bitmap = null;
        try {
            byte[] decodedBytes = Base64.decode(base64Code, Base64.DEFAULT);
           // BitmapFactory returns null for bytes that aren't a supported image, so null means
           // either bad Base64 or bad image data.
           bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0,
                    decodedBytes.length);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return bitmap;
    }

    /**
     * 将传入的文件路径的文件解析成以base64编码的字符串
     * @param filePath
     * @return
     */
    public static String encodeFileToBase64(String filePath) throws Exception {
        String base64Encoded = "";
        FileInputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = new FileInputStream(filePath);
            // The buffer is sized by available() and filled by a single read call.
            buffer = new byte[inputStream.available()];
            if (inputStream.read(buffer) == -1) {
                LoggerFactory.getTraceLogger().info(TAG, filePath+"read error");
            }

        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return base64Encoded;
        } finally {
            Utils.closeQuietly(inputStream);
        }

        // NO_WRAP puts the whole result on one line with no line breaks.
        base64Encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
        return base64Encoded;
    }
}
