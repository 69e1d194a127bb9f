package me.jessyan.armscomponent.commonres.utils.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.armscomponent.commonsdk.utils.Utils;

/**
 * @description: 压缩工具
 */
public class CompressImgaeUtil {

    private static final String TAG = "CompressImgaeUtil";

    /**
     * 获取图片的采样率
     * <p>
     * 以原图一半宽高与目标宽高中的较小者相乘，作为最大像素数来计算inSampleSize
     *
     * @param options   参数
     * @param reqWidth  目标的宽度
     * @param reqHeight 目标的高度
     * @return 返回inSimpleSize值
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;

        // The pixel budget is capped at half the source width times half the source height, so an
        // image with both sides of at least 2 pixels gets a sample size of at least 2. For
        // example, a 4000x3000 source with a 1080x1920 request gives a budget of 1500*1080 =
        // 1,620,000, a raw size of 3, and a final size of 4.
        return getPowerOfTwoSampleSize(options, -1, Math.min(height / 2, reqHeight) * Math.min(width / 2, reqWidth));

    }

    /**
     * 返回原图要缩小的比例
     *
     * @param options      Bitmap的Option选项，属性outWidth,outHeight表示原图的实际宽和高
     * @param minSideLength 最小边长
     * @param maxNumOfPixels 最大像素数量
     */
    private static int computeRawSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {

        int mSampleSize;

        double w = options.outWidth;
        double h = options.outHeight;

        // This is the smallest factor that brings w*h down to maxNumOfPixels. A value of -1 turns
        // the pixel limit off.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        // This is the largest factor that keeps both sides at or above minSideLength. A value of
        // -1 turns the side limit off and uses a cap of 128.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));

        // When the two limits cannot both be met, the pixel budget wins.
        if (upperBound < lowerBound) {
            /**
             *  returns the larger one when there is no overlapping zone.
             */
            return lowerBound;
        }

        // With no limits the result is 1, with only a pixel budget it is lowerBound, and otherwise
        // it is upperBound.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            mSampleSize = 1;
        } else if (minSideLength == -1) {
            mSampleSize = lowerBound;
        } else {
            mSampleSize = upperBound;
        }

        return mSampleSize;
    }

    /**
     * 将原始采样率向上取整：不大于8时取2的幂，否则取8的倍数
     *
     * @param options
     * @param minSideLength
     * @param maxNodePixels
     */
    public static int getPowerOfTwoSampleSize(BitmapFactory.Options options,
                                              int minSideLength, int maxNodePixels) {
        int sampleSize = computeRawSampleSize(options, minSideLength,
                maxNodePixels);
        int result;
        // For example, a raw size of 3 becomes 4, 5 becomes 8, 9 becomes 16 and 17 becomes 24.
        if (sampleSize <= 8) {
            result = 1;
            while (result < sampleSize) {
                result <<= 1;
            }
        } else {
            result = (sampleSize + 7) / 8 * 8;
        }
        return result;
    }

    /**
     * 从文件中获取一个合适尺寸的Bitmap
     *
     * @param uri       File Uri
     * @param reqWidth  需要的目标的宽度
     * @param reqHeight 需要的目标的高度
     * @return 返回一个合适大小的Bitmap
     */
    public static Bitmap decodeSampledBitmapFromFile(File uri, int reqWidth, int reqHeight) throws IOException {
        // The file is decoded twice, first for its bounds and then with a sample size, and is then
        // rotated by its Exif orientation. The result is null when the second decode fails.
        Bitmap bitmap = null;
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight and allocates no pixels. The same options
        // object carries those bounds into calculateInSampleSize.
        BitmapFactory.decodeFile(uri.getAbsolutePath(), options);
        // BitmapFactory reports -1 here when the bounds pass cannot read the file. This value
        // gates the extra scaling below.
        int w = options.outWidth;


        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(uri.getAbsolutePath(), options);

        LoggerFactory.getTraceLogger().debug(TAG, "采样率：" + options.inSampleSize);

        if (bitmap == null) {
            return null;
        }

        ExifInterface exif = new ExifInterface(uri.getAbsolutePath());
        // A missing tag gives 0, which matches no branch, so no rotation is applied. Flipped and
        // transposed orientations are also left unrotated.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }

        //拉伸
        if (w <= 0 && bitmap.getWidth() > reqWidth) {
            float dimensionScale = reqWidth * 1f / bitmap.getWidth();
            matrix.postScale(dimensionScale, dimensionScale);
        }


        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return bitmap;

    }

    /**
     * This is the same two-pass decode as the file version, without Exif rotation. It returns null
     * for null bytes or undecodable data.
     */
    public static Bitmap decodeSampledBitmapFromBytes(byte[] bytes, int reqWidth, int reqHeight) throws IOException {
        if(bytes == null){
            return null;
        }
        Bitmap bitmap = null;
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        LoggerFactory.getTraceLogger().debug(TAG, "采样率：" + options.inSampleSize);

        return bitmap;

    }

    /**
     * Here quality is a size limit in KB, not the encoder quality. Encoder quality is lowered step
     * by step until the output fits or quality reaches 0. The result is null if the parent directory
     * cannot be made, decoding fails, or writing fails. Write errors are logged.
     */
    public static File compressImageToFile(File uri, int maxWidth, int maxHeight
            , Bitmap.CompressFormat compressFormat
            , int quality, String destinationPath) throws IOException {

        // 创建压缩文件的父路径
        File file = new File(destinationPath).getParentFile();
        // This check runs before decoding so that no bitmap is decoded for an unusable
        // destination.
        if (!file.exists() && !file.mkdirs()) {
            LoggerFactory.getTraceLogger().info(TAG, "compressBitmapWithFileSize 文件创建失败");
            return null;
        }

        Bitmap bitmap = decodeSampledBitmapFromFile(uri, maxWidth, maxHeight);
        if (bitmap == null) {
            return null;
        }

        //目标文件
        File destFile = new File(destinationPath);
        FileOutputStream fos = null;

        //按质量压缩图片
        int compressQuality = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The first pass encodes compressFormat at 100 to measure the size. Later passes use
        // compressFormat too.
        bitmap.compress(compressFormat, compressQuality, stream);
        byte[] byteArray = stream.toByteArray();
        LoggerFactory.getTraceLogger().debug(TAG, "【质量压缩前】文件大小" + byteArray.length + "目标文件大小" + quality * 1024 + "质量" + compressQuality);
        // For example, a quality of 200 allows at most 204,800 bytes.
        while (byteArray.length > quality * 1024 && compressQuality > 0) {//循环判断如果压缩后图片是否大于指定大小,大于继续压缩
            LoggerFactory.getTraceLogger().debug(TAG, "【质量压缩中】文件大小" + byteArray.length + "目标文件大小" + quality * 1024 + "质量" + compressQuality);
            // The step depends on the current size. For example, 1200 KB drops the quality by 60,
            // from 100 to 40, in one step.
            int subQuality = getQualityDecrement(byteArray.length / 1024);
            stream.reset();//清空stream
            compressQuality = Math.max(0, compressQuality - subQuality);//按当前大小递减质量
            bitmap.compress(compressFormat, compressQuality, stream);//按compressQuality压缩，把压缩后的数据存放到stream中
            byteArray = stream.toByteArray();//取出压缩后的数据
        }

        try {
            fos = new FileOutputStream(destFile);
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            destFile = null;
        } finally {
            Utils.closeQuietly(fos);
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        return destFile;
    }

    /**
     * This uses the same size-limited loop as compressImageToFile. destinationPath is used only to
     * create its parent directory, and nothing is written to it.
     */
    public static byte[] compressImageToBytes(File uri, int maxWidth, int maxHeight
            , Bitmap.CompressFormat compressFormat
            , int quality, String destinationPath) throws IOException {

        // 创建压缩文件的父路径
        File file = new File(destinationPath).getParentFile();
        if (!file.exists() && !file.mkdirs()) {
            LoggerFactory.getTraceLogger().info(TAG, "compressBitmapWithFileSizeBz 文件创建失败");
            return null;
        }

        Bitmap bitmap = decodeSampledBitmapFromFile(uri, maxWidth, maxHeight);
        if (bitmap == null) {
            return null;
        }

        //按质量压缩图片
        int compressQuality = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, compressQuality, stream);
        byte[] byteArray = stream.toByteArray();
        while (byteArray.length > quality * 1024 && compressQuality > 0) {//循环判断如果压缩后图片是否大于指定大小,大于继续压缩
            int subQuality = getQualityDecrement(byteArray.length / 1024);
            stream.reset();//清空stream
            compressQuality = Math.max(0, compressQuality - subQuality);//按当前大小递减质量
            bitmap.compress(compressFormat, compressQuality, stream);//按compressQuality压缩，把压缩后的数据存放到stream中
            byteArray = stream.toByteArray();//取出压缩后的数据
        }

        if (bitmap != null) {
            bitmap.recycle();
        }
        return stream.toByteArray();
    }

    /**
     * Sizes in KB map to steps of 60 above 1000, 40 above 750, 20 above 500, and 10 otherwise. The
     * bounds are exclusive, so exactly 1000 gives 40.
     */
    private static int getQualityDecrement(int imageSizeKb) {
        int subQuality = 10;
        if (imageSizeKb > 1000) {
            subQuality = 60;
        } else if (imageSizeKb > 750) {
            subQuality = 40;
        } else if (imageSizeKb > 500) {
            subQuality = 20;
        }
        return subQuality;
    }

    /**
     * This is a single pass, and quality goes straight to the encoder. The result is null when the
     * source cannot be decoded. Write exceptions are only logged, and the destination File is then
     * returned regardless, so it may be empty or absent.
     */
    public static File compressImageToFileWithQuality(File uri, int maxWidth, int maxHeight
            , Bitmap.CompressFormat compressFormat
            , int quality, String destinationPath) throws IOException {

        // 创建压缩文件的父路径
        File file = new File(destinationPath).getParentFile();
        if (!file.exists() && !file.mkdirs()) {
            LoggerFactory.getTraceLogger().info(TAG, "文件创建失败");
            return null;
        }

        Bitmap bitmap = decodeSampledBitmapFromFile(uri, maxWidth, maxHeight);
        if (bitmap == null) {
            return null;
        }

        // Opening the stream creates or truncates the file after decoding succeeds.
        try (FileOutputStream out = new FileOutputStream(destinationPath)) {
            bitmap.compress(compressFormat, quality, out);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        return new File(destinationPath);
    }
}
