/*
 * Renders text as a QR code bitmap, optionally with a logo in its center. encodeQrCode first
 * shrinks the logo through scaleLogo, then encodes the text with ZXing at the requested pixel
 * size. It fills a pixel array in which the logo area takes the logo's colors and every other
 * pixel is black or white according to the matrix. The result is an ARGB_8888 bitmap, or null when
 * the text is empty or encoding fails.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class CodeUtils {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_TYPE_CODE = 1;
    public static final int RESULT_TYPE_IMAGE = 2;
    public static final String LAYOUT_ID = "layout_id";

    /**
     * 生成二维码
     */
    public static Bitmap encodeQrCode(String text, int widthPix, int heightPix, Bitmap logoBm) {
        try {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            // With no logo, the width and height stay 0, so the logo test below never matches and
            // getPixel is never called on null.
            Bitmap logoBitmap = scaleLogo(logoBm, widthPix, heightPix);
            int logoWidth = 0, logoHeight = 0;
            int logoX = widthPix / 2, logoY = heightPix / 2;
            if (logoBitmap != null) {
                logoWidth = logoBitmap.getWidth();
                logoHeight = logoBitmap.getHeight();
                // Example: a 500 by 500 code with a 100 by 50 scaled logo gives logoX (500-100)/2
                // = 200 and logoY (500-50)/2 = 225, which centers the logo.
                logoX = (widthPix - logoWidth) / 2;
                logoY = (heightPix - logoHeight) / 2;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H, the highest error correction level, leaves the most room for modules hidden
            // under the logo. A margin of 0 drops the quiet zone, so the code fills the whole
            // bitmap.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    int color = 0xFF000000;
                    if (x >= logoX && x < logoX + logoWidth && y >= logoY && y < logoY + logoHeight) {
                        int pixel = logoBitmap.getPixel(x - logoX, y - logoY);
                        // Only a pixel of exactly 0, fully transparent black, lets the QR module
                        // show through; any other value, even a partly transparent one, is copied
                        // unchanged.
                        if (pixel == 0) {
                            if (matrix.get(x, y)) {
                                color = 0xFF000000;
                            } else {
                                color = 0xFFFFFFFF;
                            }
                        } else {
                            color = pixel;
                        }
                        // Rows are stored one after another, so index y * widthPix + x matches the
                        // stride of widthPix passed to setPixels.
                        pixels[y * widthPix + x] = color;
                    } else {
                        if (matrix.get(x, y)) {
                            color = 0xFF000000;
                        } else {
                            color = 0xFFFFFFFF;
                        }
                        pixels[y * widthPix + x] = color;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 缩放logo
     */
    private static Bitmap scaleLogo(Bitmap logo, int qrWidth, int qrHeight) {
        if (logo == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The logo is scaled evenly to fit within a fifth of each side. For a 500 by 500 code and
        // a 200 by 100 logo, the two factors are 100/200 = 0.5 and 100/100 = 1, so 0.5 wins and
        // the logo becomes 100 by 50.
        float scaleFactor = Math.min((qrWidth * 1.0f / 5) / logo.getWidth(), (qrHeight * 1.0f / 5) / logo.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        // Passing true turns on filtering, which smooths the scaled logo.
        return Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
