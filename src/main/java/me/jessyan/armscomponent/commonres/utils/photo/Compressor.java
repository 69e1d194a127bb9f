/*
 * Keeps one set of compression settings and passes each request to CompressImgaeUtil, with the
 * destination folder and a file name joined into the output path. The defaults are a 1080×1920
 * bound, JPEG and 80, with output in an "images" folder under the app cache directory. The setters
 * return this, so calls can be chained before compressing. The value set with setQuality goes
 * straight to the encoder in compressToNamedFile, while the value passed to
 * compressToFileWithQuality and compressToBytes is a size limit in KB.
 */
package me.jessyan.armscomponent.commonres.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * 描述：图片压缩
 */
public class Compressor {

    private int maxWidth = 1080;
    private int maxHeight = 1920;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 80;
    /**
     * Folder path only; each output path is this, plus File.separator, plus a file name, and
     * CompressImgaeUtil creates the folder on demand.
     */
    private String destinationPath;

    public Compressor(Context context) {
        destinationPath = context.getCacheDir().getPath() + File.separator + "images";
    }
    private File compressToDestination(File imageFile, int quality, String destination) throws IOException {
        return CompressImgaeUtil.compressImageToFile(
                imageFile
                , maxWidth
                , maxHeight
                , compressFormat
                , quality
                , destinationPath + File.separator + destination
        );
    }

    private byte[] compressToBytesInDestination(File imageFile, int quality, String destination) throws IOException {
        return CompressImgaeUtil.compressImageToBytes(
                imageFile
                , maxWidth
                , maxHeight
                , compressFormat
                , quality
                , destinationPath + File.separator + destination
        );
    }

    /**
     * Decodes within the current bounds and applies EXIF rotation. For example, a 4000×3000 photo
     * at the defaults gets a pixel budget of 1500×1080 = 1,620,000 and a raw sample size of
     * ceil(sqrt(12,000,000/1,620,000)) = 3, which is rounded up to 4.
     */
    public Bitmap decodeSampledBitmap(File file) throws IOException {
        return CompressImgaeUtil.decodeSampledBitmapFromFile(
                file
                , maxWidth
                , maxHeight

        );
    }

    /**
     * The output keeps the source's file name inside destinationPath.
     */
    public File compressToFile(File imageFile) throws IOException {
        return compressToNamedFile(imageFile, imageFile.getName());
    }

    public File compressToNamedFile(File imageFile, String filename) throws IOException {

        return CompressImgaeUtil.compressImageToFileWithQuality(
                imageFile
                , maxWidth
                , maxHeight
                , compressFormat
                , quality
                , destinationPath + File.separator + filename
        );
    }

    public File compressToFileWithQuality(File imageFile, int qualityInner) throws IOException {
        return compressToDestination(imageFile, qualityInner, imageFile.getName());
    }
    /**
     * Still creates the destination folder, although it writes no file; returns null if that fails
     * or if the image can't be decoded.
     */
    public byte[] compressToBytes(File imageFile, int qualityInner) throws IOException {
        return compressToBytesInDestination(imageFile, qualityInner, imageFile.getName());
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat compressFormatInner) {
        this.compressFormat = compressFormatInner;
        return this;
    }

    public Compressor setDestinationPath(String destinationPathInner) {
        this.destinationPath = destinationPathInner;
        return this;
    }

    public Compressor setMaxHeight(int maxHeightInner) {
        if (maxHeightInner < 1) {
            return this;
        }
        this.maxHeight = maxHeightInner;
        return this;
    }

    public Compressor setMaxWidth(int maxWidthInner) {
        if (maxWidthInner < 1) {
            return this;
        }
        this.maxWidth = maxWidthInner;
        return this;
    }

    public Compressor setQuality(int qualityInner) {
        this.quality = qualityInner;
        return this;
    }
}
