/*
 * Loads images from disk at a reduced size and writes bitmaps or raw bytes into an "images" folder
 * under the app cache directory, or into a fixed folder when there is no context. Both save
 * methods need external storage to be mounted, create the folder if needed and name each file with
 * a random UUID and a .jpg suffix. They report the saved file only if it exists afterwards.
 * Failures are logged and turned into null, except a runtime exception during bitmap encoding,
 * which is rethrown.
 */
package me.jessyan.armscomponent.commonres.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * @description: 选图工具
 */
public class PhotoUtil {

    private static final String TAG = "PhotoUtil";

    /**
     * 解析指定路径的图片为指定高、宽的bitmap
     * <p>
     * 并不是真正解析原图，而是通过所需大小边界对原图进行缩放，并通过放大倍数，加载bitmap到内存中
     * 该方法加载的bitmap不失真，但大小却不精确（因为是通过原图缩放而来）
     *
     * @param filePath  图片路径
     * @param minWidth  小边边界
     * @param minHeight 大边边界（也就是较长那一边）
     */
    public static Bitmap decodeScaledBitmap(String filePath, int minWidth, int minHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 设置为true，只获取图片大小
            options.inJustDecodeBounds = true;
            // Bounds-only pass that fills outWidth/outHeight without allocating pixels. For a
            // missing or unreadable file they come back as -1, so the else branch below is taken.
            BitmapFactory.decodeFile(filePath, options);

            // 返回原图解码后的长宽,筛选出长宽比例较大的那一边
            int realWidth = options.outWidth;
            int realHeight = options.outHeight;

            // 缩放的比例
            double ratio = 0.0;
            // The scale comes from the longer side only when both sides reach the bounds. For
            // example, 4000×3000 with bounds 1000×1000 is landscape, the ratio is 4.0 and
            // minHeight becomes 750. A smaller image keeps a ratio of 0 and its own size.
            if (realWidth >= minWidth && realHeight >= minHeight) {
                if (realWidth > realHeight) {
                    ratio = (double) realWidth / (double) minWidth;
                    minHeight = (int) (realHeight / ratio);
                } else {
                    ratio = (double) realHeight / (double) minHeight;
                    minWidth = (int) (realWidth / ratio);
                }
            } else {
                minWidth = realWidth;
                minHeight = realHeight;
            }

            options = new BitmapFactory.Options();
            // Adding 1 keeps the sample size at 1 or more: the example above gives 5, and a small
            // image gives 1, a full-size decode.
            options.inSampleSize = (int) ratio + 1;
            options.inJustDecodeBounds = false;
            options.outHeight = minHeight;
            options.outWidth = minWidth;

            return BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    public static String saveBitmapToCache(Bitmap bitmapFile, Context context) throws Exception {
        FileOutputStream fop = null;
        // Checked before any path is chosen, even though the target is the cache directory
        // whenever a context is given.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return null;
        }

        String fileDir = "/sdcard/Images/";
        try {
            if (context != null) {
                fileDir = context.getCacheDir().getPath() + File.separator + "images" + File.separator;
            }
        } catch (Exception ex) {
            // 获取缓存目录失败时沿用默认目录
        }
        File f = new File(fileDir);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                LoggerFactory.getTraceLogger().info(TAG, "saveUserLogoFile mkdirs fail ");
                return null;
            }
        }

        // A fresh UUID makes a name clash unlikely; if the file already exists, nothing is written
        // and its path is still returned.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        String filePath = fileDir + fileName;
        File file = new File(filePath);
        if (file.exists() == false) {
            try {
                file.createNewFile();
                fop = new FileOutputStream(filePath);
                // Always JPEG at quality 100, matching the .jpg name; a null bitmap throws here
                // and lands in the RuntimeException branch.
                bitmapFile.compress(Bitmap.CompressFormat.JPEG, 100, fop);
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
                return null;
            } catch (RuntimeException e) {
                if (fop != null) {
                    try {
                        fop.close();
                    } catch (IOException e1) {
                        LoggerFactory.getTraceLogger().error(TAG, e1);
                    }
                }
                // The stream is closed before rethrowing; saveBase64Image catches this exception
                // and logs it.
                throw e;
            }
            try {
                fop.close();
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
                return null;
            }
        }
        if (new File(filePath).exists()) {
            return filePath;
        } else {
            return null;
        }
    }

    public static File saveBytesToFile(Context context, byte[] fileBytes) {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return null;
        }

        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        File dir = null;
        String fileDir = "/sdcard/Images/";
        try {
            if (context != null) {
                fileDir = context.getCacheDir().getPath() + File.separator + "images" + File.separator;
            }
        } catch (Exception ex) {
            // 获取缓存目录失败时沿用默认目录
        }
        dir = new File(fileDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                LoggerFactory.getTraceLogger().info(TAG, "saveUserLogoFile mkdirs fail ");
                return null;
            }
        }

        // The bytes are written unchanged, so the .jpg suffix doesn't guarantee JPEG content.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        String filePath = fileDir + fileName;

        try {
            file = new File(filePath);
            if (!file.exists()) {
                if (file.isDirectory()) {
                    if (!file.mkdirs()) {
                        LoggerFactory.getTraceLogger().info(TAG, "saveUserLogoFile mkdirs fail ");
                        return null;
                    }
                }
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // Any write error is only logged; whether a File is returned is decided by the
            // existence check below.
            bos.write(fileBytes);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        } finally {
            if (bos != null) {
                try {
                    // Closing the buffered stream flushes it and also closes fos, so the later
                    // close of fos has nothing left to do.
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        file = new File(filePath);
        if (file.exists()) {
            return file;
        } else {
            return null;
        }
    }

}
