/*
 * Provides static file and media helpers in one singleton. They download an image over HTTP into
 * the media store as an RxJava Observable, write bytes or compressed bitmaps to paths, copy, read
 * and delete files and directory trees, and resolve cache, external, download and camera
 * directories. Calls share two pieces of mutable state. The first is cacheDir, which
 * getCacheDirectory fills lazily and which getDirectory and getExternalDirectory reuse. The second
 * is lastTimeStamp, which createMediaFile reads and updates so that names made within the same
 * second stay distinct. Many helpers log or swallow failures and return null, false or an empty
 * result, while downloadFileAsync reports numeric codes through IDownloadListenter.
 */
package me.jessyan.armscomponent.commonres.utils

import ando.file.core.FileUri
import ando.file.core.MediaStoreUtils
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.ContextCompat
import com.alipay.mobile.common.logging.api.LoggerFactory
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import me.jessyan.armscomponent.commonsdk.utils.ThreadUtils
import me.jessyan.armscomponent.commonsdk.utils.Utils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date

object FileUtil {


    /**
     * Relative location, DCIM followed by lowercase camera. It is passed to the media store as a
     * relative directory, not used as an absolute filesystem path.
     */
    private val cameraDirPath = Environment.DIRECTORY_DCIM + File.separator + "camera"
    private const val TAG = "FileUtil"
    private const val cacheDirName = "cgbCore"
    /**
     * Memoized once getCacheDirectory finds a directory, and reassigned by getDirectory.
     * getExternalDirectory falls back to it, so it is still null if neither of those has run yet.
     */
    private var cacheDir: File? = null
    /**
     * Last stamp handed out by createMediaFile, including any _N suffix. setLastTimeStamp can
     * overwrite it from outside.
     */
    private var lastTimeStamp = ""


    /**
     * OkHttp runs the enqueued call on its own dispatcher thread, so every emitter call below
     * happens off the subscribing thread. On a successful response the body streams into the media
     * store and MediaScannerConnection scans the resulting path. The File is then emitted and the
     * stream completes. A non-success status becomes an error carrying the HTTP code.
     */
    private fun enqueueImageDownload(okHttpClient: OkHttpClient, request: Request, context: Context?, emitter: ObservableEmitter<File>) {
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                //请求失败的回调
                emitter.onError(e)
            }
            override fun onResponse(call: Call, response: Response) {
                // use closes the response and its body when this block ends, so the body stream
                // has to be fully consumed by insertImage inside it.
                response.use {
                if (response.isSuccessful) {
                    try {
                        val inputStream: InputStream = response.body!!.byteStream()
                        // 保存图片
                        val imageUri: Uri = MediaStoreUtils.insertImage(inputStream, MediaStoreUtils.createContentValues(createImageFileName(), "This is an image", "image/png", "Image.png", getCameraDirectoryPath(), 1))
                        // The same FileUri.getPathByUri resolution is used for the scan and for
                        // the emitted File, so both refer to the same path.
                        MediaScannerConnection.scanFile(context, arrayOf(FileUri.getPathByUri(imageUri)), null, null)
                        // 请求成功的回调
                        emitter.onNext(File(FileUri.getPathByUri(imageUri)))
                        emitter.onComplete()
                    } catch (e: IOException) {
                        emitter.onError(Exception("保存失败：${response.code}"))
                    }
                } else {
                    emitter.onError(Exception("下载失败：${response.code}"))
                }
                }
            }
        })
    }

    /**
     * Returns a cold Observable in which nothing is requested until subscription. Each
     * subscription enqueues a new call built from the same request on a client created for this
     * invocation.
     */
    fun downloadImage(context: Context?, imageUrl: String): Observable<File> {
        val okHttpClient = OkHttpClient()
        val request = Request.Builder().url(imageUrl).build()
        return Observable.create<File> { emitter ->
            enqueueImageDownload(okHttpClient, request, context, emitter)
        }
    }


    /**
     * Deletes any existing file, recreates it and writes all bytes. It returns the same File on
     * success and null if any step throws. A failure after createNewFile, for example a null bytes
     * array rejected by write, leaves an empty file behind.
     */
    fun writeBytesToFile(file: File, bytes: ByteArray?): File? {
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            if (file.exists()) {
                file.delete()
            }
            // createNewFile needs the parent directory to exist already; otherwise it throws and
            // the method returns null.
            file.createNewFile()

            fos = FileOutputStream(file)

            bos = BufferedOutputStream(fos)

            bos.write(bytes)
            bos.flush()

            return file
        } catch (e: Exception) {
        } finally {
            // fos is closed before bos, but the buffer was already flushed on the success path, so
            // no written data is lost.
            try {
                fos?.close()
            } catch (e: IOException) {
            }

            try {
                bos?.close()
            } catch (e: Exception) {

            }

        }
        return null
    }

    @Throws(IOException::class)
    fun copyAssetToDataDir(c: Context, fileName: String) {
        val path = "/data/data/" + c.packageName + File.separator
        val targetFile = File(path)
        if (targetFile.exists() && targetFile.isFile) {
            return
        }
        var inStream: InputStream? = null
        var targetOutStream: FileOutputStream? = null
        try {
            inStream = c.assets.open(fileName)
            targetOutStream = FileOutputStream(path + fileName)
            val buffer = ByteArray(1024)
            var len = -1
            // The loop ends on the first read that returns -1 at end of stream.
            while ((inStream.read(buffer)).also { len = it } > 0) {
                targetOutStream.write(buffer, 0, len)
            }
            targetOutStream.flush()
        } catch (e: IOException) {
            LoggerFactory.getTraceLogger()
                .error(TAG, e)
            throw e
        } finally {
            Utils.closeQuietly(inStream)
            Utils.closeQuietly(targetOutStream)
        }
    }




    /**
     * Always encodes JPEG whatever the path's extension, with quality in Bitmap.compress's 0 to
     * 100 range. On success the bitmap is recycled, so callers must not draw it afterwards. If
     * writing throws first, the bitmap is left unrecycled.
     */
    fun saveBitmapWithQuality(bmp: Bitmap?, quality: Int, path: String?) {
        if (bmp == null) {
            return
        }
        if (TextUtils.isEmpty(path)) {
            return
        }
        val file = File(path)
        var fos: FileOutputStream? = null
        try {
            if (file.exists()) {
                file.delete()
            }
            fos = FileOutputStream(file)
            val bos = BufferedOutputStream(fos)
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos)
            bos.flush()
            bos.close()
            bmp.recycle()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Same as saveBitmapWithQuality at quality 100, so it also recycles bmp.
     */
    fun saveBitmap(bmp: Bitmap?, path: String?) {
        saveBitmapWithQuality(bmp, 100, path)

    }

    /**
     * 将byte转成bitmap并保存文件
     */
    fun saveBytesAsBitmapWithQuality(bytes: ByteArray?, quality: Int, path: String?) {
        if (bytes == null || bytes.size <= 0 || TextUtils.isEmpty(path)) {
            return
        }

        try {
            // A null result, which means the bytes were not a decodable image, is dropped
            // silently. A decoded bitmap is recycled inside saveBitmapWithQuality.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap != null) {
                saveBitmapWithQuality(bitmap, quality, path)
            }
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger()
                .error("saveBitmap", e)
        }
    }

    /**
     * Same flow as saveBytesAsBitmapWithQuality, fixed at quality 100 through saveBitmap.
     */
    fun saveBytesAsBitmap(bytes: ByteArray?, path: String?) {
        if (bytes == null || bytes.size <= 0 || TextUtils.isEmpty(path)) {
            return
        }

        try {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap != null) {
                saveBitmap(bitmap, path)
            }
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger()
                .error("saveBitmap", e)
        }
    }

    /**
     * Inserts through MediaStoreUtils under cameraDirPath with a PNG name and mime type. It
     * returns only the URI's path component, not a filesystem path, and null when bitmap is null
     * or no URI comes back.
     */
    fun saveBitmapToMediaStore(bitmap: Bitmap?, context: Context?): String? {
        var imageUri: Uri? = null

        // 保存图片
        if (bitmap != null) {
            imageUri = MediaStoreUtils.insertBitmap(bitmap, MediaStoreUtils.createContentValues(createImageFileName(), "This is an image", "image/png", "Image.png", cameraDirPath, 1))
        }

        return imageUri?.getPath()
    }

    /**
     * Gets a fresh IMG_ path from createMediaFile(1), writes a quality-100 JPEG there and then
     * broadcasts a media scan. Write exceptions are only logged, so the absolute path is returned
     * even when the write failed. It returns null for a null bitmap or when no media file could be
     * made.
     */
    fun  saveBitmapToCameraDir(bitmap: Bitmap?, context: Context?): String? {
        var fos: FileOutputStream? = null
        if (bitmap != null) {
            val file: File? = createMediaFile(1)
            file?: run { return null }
            try {
                // 创建文件输出流
                fos = FileOutputStream(file)
                // use closes bos, which also closes fos. Closing fos again in finally has no
                // further effect.
                BufferedOutputStream(fos).use { bos ->
                    // 将bitmap压缩为JPEG格式并写入文件
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    // 刷新输出流
                    bos.flush()
                }
            } catch (e: FileNotFoundException) {
                LoggerFactory.getTraceLogger()
                    .error(TAG, e)
            } catch (e: IOException) {
                LoggerFactory.getTraceLogger()
                    .error(TAG, e)
            } finally {
                try {
                    fos?.close()
                } catch (e: Exception) {
                    LoggerFactory.getTraceLogger()
                        .error(TAG, e)
                }
            }

            // 通知系统媒体库更新
            if (context != null) {
                // A scan broadcast with the file URI lets the media index pick up the new image.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(file)
                context.sendBroadcast(intent)
            }

            return file.absolutePath
        }
        return null
    }

    /**
     * Setting this to the current second's stamp makes the next createMediaFile call in that
     * second append _1.
     */
    fun setLastTimeStamp(timeStamp: String) {
        this.lastTimeStamp = timeStamp
    }

    // 判断文件是否存在
    fun fileExists(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath!!)
        return file.exists()
    }

    /**
     * Appends a separator so that "a/b" and "a/b/" behave the same. Children are removed
     * depth-first, files through deleteFile and subdirectories through recursion. The walk stops
     * at the first failure, leaving the remaining entries in place. The directory itself is
     * deleted only after every child succeeded.
     */
    fun deleteDirectory(sPath: String): Boolean {
        var dirPath = sPath
        val FILE_SEPARATOR = File.separator
        var flag = false
        if (!dirPath.endsWith(FILE_SEPARATOR)) {
            dirPath = dirPath + FILE_SEPARATOR
        }
        val dirFile = File(dirPath)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            LoggerFactory.getTraceLogger()
                .debug(TAG, "删除目录失败：" + dirPath + "不存在！")
            return false
        }
        // Starting at true lets an empty directory go straight to deletion.
        flag = true
        // 删除文件夹下的所有文件(包括子目录)
        val files = dirFile.listFiles()
        for (file in files) {
            if (file.isFile) {
                // 删除子文件
                flag = deleteFile(file.absolutePath)
                if (!flag)
                    break
            } else if (file.isDirectory) {
                // 删除子目录
                flag = deleteDirectory(file.absolutePath)
                if (!flag)
                    break
            }
        }

        // 删除当前目录
        if (!flag) {
            LoggerFactory.getTraceLogger()
                .debug(TAG, "删除目录失败")
            return false
        }
        if (dirFile.delete()) {
            LoggerFactory.getTraceLogger()
                .debug(TAG, "删除目录成功:" + dirFile.absolutePath)
            return true
        } else {
            return false
        }
    }

    /**
     * Returns true only when the path existed and File.delete succeeded. An empty directory path
     * is deleted as well.
     */
    fun deleteFile(filePath: String?): Boolean {
        if (fileExists(filePath)) {
            try {
                val file = File(filePath!!)
                return file.delete()
            } catch (e: Exception) {
                LoggerFactory.getTraceLogger()
                    .error(TAG, e)
            }

        }
        return false
    }


    /**
     * Performs a single transferFrom call starting at position 0 for the source's size, into a
     * destination that FileOutputStream truncates first. IOExceptions are logged, not thrown.
     */
    fun copyFileWithChannel(sourceFile: File?, destinationFile: File?) {
        try {
            FileInputStream(sourceFile).channel.use { inChannel ->
                FileOutputStream(destinationFile).channel.use { outChannel ->
                    outChannel.transferFrom(inChannel, 0, inChannel.size())
                }
            }
        } catch (e: IOException) {
            LoggerFactory.getTraceLogger()
                .error(TAG, e)
        }
    }

    /**
     * Returns silently when the source is missing and copies in 1444-byte chunks. IOExceptions are
     * logged, and anything else, such as a null path, is printed.
     */
    fun copyFile(sourceFilePath: String?, destinationFilePath: String?) {
        try {
            if (!File(sourceFilePath).exists()) {
                return
            }
            FileInputStream(sourceFilePath).use { `in` ->
                FileOutputStream(destinationFilePath).use { out ->
                    val buffer = ByteArray(1444)
                    var len: Int
                    while ((`in`.read(buffer)).also { len = it } != -1) {
                        out.write(buffer, 0, len)
                    }
                }
            }
        } catch (e: IOException) {
            LoggerFactory.getTraceLogger()
                .error(TAG, e)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun copyFileDescriptor(file: FileDescriptor?, outputPath: String?): Boolean {
        try {
            // The method returns false for any exception, including the NPE from a null
            // descriptor. IOExceptions are logged, and an invalid descriptor
            // yields true with nothing written.
            if (!file!!.valid()) {
                return true
            }
            // The copy loop is the same 1444-byte loop used by copyFile, writing to outputPath and
            // truncating it.
            FileInputStream(file).use { `in` ->
                FileOutputStream(outputPath).use { out ->
                    val buffer = ByteArray(1444)
                    var len: Int
                    while ((`in`.read(buffer)).also { len = it } != -1) {
                        out.write(buffer, 0, len)
                    }
                }
            }
        } catch (e: IOException) {
            LoggerFactory.getTraceLogger()
                .error(TAG, e)
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Deletes post-order so that each directory is already empty when its own delete runs. The
     * results of the delete calls are ignored.
     */
    fun deleteRecursively(f: File) {
        if (!f.exists()) {
            return
        }
        if (f.isFile) {
            f.delete()
            return
        }
        for (child in f.listFiles()) {
            deleteRecursively(child)
        }
        f.delete()
    }


    /**
     * Checks run on the caller's thread. Empty data or directory gives -2, and a missing
     * WRITE_EXTERNAL_STORAGE grant gives -1. Decoding and writing then run on ThreadUtils' urgent
     * executor, so the listener is called from that worker thread.
     */
    fun downloadFileAsync(context: Context?, encodedData: String?, destinationDirectory: String?, listenter: IDownloadListenter?) {
        if (TextUtils.isEmpty(encodedData) || TextUtils.isEmpty(destinationDirectory)) {
            listenter?.onResult(-2)
            return
        }

        // context is dereferenced only after the empty checks, so a null context with empty data
        // still reports -2 rather than throwing.
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            listenter?.onResult(-1)
            return
        }

        ThreadUtils.getInstance().executeUrgent(Runnable { saveBase64Image(encodedData, listenter, destinationDirectory) })
    }

    private fun saveBase64Image(encodedData: String?, listenter: IDownloadListenter?,
                                destinationDirectory: String?) {
        // Decodes with Base64.DEFAULT flags. An input that decodes to zero bytes reports -2, the
        // same code as empty input.
        val imageBytes = Base64.decode(encodedData, Base64.DEFAULT)
        if (imageBytes == null || imageBytes.size < 1) {
            listenter?.onResult(-2)
            return
        }

        val dir = File(destinationDirectory)
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                listenter?.onResult(-3)
                return
            }
        }

        // createImageFileName gives a .png name with one-second resolution. A second save within
        // the same second reuses the name, and writeBytesToFile replaces the earlier file.
        val file = writeBytesToFile(File(dir, createImageFileName()), imageBytes)

        if (file != null && file.exists()) {
            listenter?.onResult(0)
        } else {
            listenter?.onResult(-3)
        }

    }


    fun createImageFileName(): String {
        // Formats with the default locale. Unlike createMediaFile, lastTimeStamp is not consulted,
        // so calls within the same second return equal names.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return "IMG_$timeStamp.png"
    }

    fun getLastTimeStamp(): String {
        return lastTimeStamp
    }

    // type 1: image, 3: video
    fun createMediaFile(type: Int): File? {
        // The public DCIM/Camera directory is created if absent, and null is returned if mkdirs
        // fails. Only a path is built; no file is created on disk.
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ), "Camera"
        )

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }

        var timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // Calls in the same second would produce the same name, so each later one gets a counter
        // appended, e.g. IMG_<stamp>.jpg, then IMG_<stamp>_1.jpg, then IMG_<stamp>_2.jpg. Only the
        // immediately preceding stamp is compared.
        if (timeStamp == lastTimeStamp || lastTimeStamp.startsWith(timeStamp + "_")) {
            // Example: with lastTimeStamp S_2 and current stamp S, the part after "S_" is 2, so n
            // is 2 and the name becomes S_3. With lastTimeStamp equal to S there is no delimiter,
            // the default "0" applies and the name becomes S_1.
            val n = lastTimeStamp.substringAfter(timeStamp + "_", "0").toIntOrNull() ?: 0
            timeStamp += "_" + (n + 1)
        }
        // The stamp is recorded before the type check, so an unsupported type still advances the
        // counter and returns null.
        lastTimeStamp = timeStamp

        var mediaFile: File? = null
        if (type == 3) {
            mediaFile = File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4")
        } else if (type == 1) {
            mediaFile = File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg")
        }

        return mediaFile
    }

    /**
     * This path ends in lowercase camera, while createMediaFile builds its absolute path with
     * Camera.
     */
    fun getCameraDirectoryPath():String{
        return cameraDirPath
    }


    /**
     * readLine strips line terminators and nothing is appended in their place, so an asset
     * containing "a", newline, "b" is returned as "ab". A missing asset is logged and yields the
     * text read so far, usually empty.
     */
    fun readAssetAsString(c: String?, ctx: Context): String {
        val sb = StringBuilder()
        try {
            InputStreamReader(ctx.assets.open(c!!)).use { inputStreamReader ->
                BufferedReader(inputStreamReader).use { bufferedReader ->
                    var line: String?
                    while ((bufferedReader.readLine()).also { line = it } != null) {
                        sb.append(line)
                    }
                }
            }
        } catch (ioex: IOException) {
            LoggerFactory.getTraceLogger()
                .error(TAG, ioex)
        }

        return sb.toString()
    }


    /**
     * The first successful call picks the external cache directory, or the internal cache
     * directory if that is null, and adds a cgbCore subfolder. That result is kept in cacheDir for
     * the life of the process, so later calls ignore context. The mkdirs result is not checked.
     */
    fun getCacheDirectory(context: Context): File? {
        if (cacheDir == null) {
            var appCacheDir: File? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                appCacheDir = context.externalCacheDir
            } else {
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    appCacheDir = Environment.getExternalStorageDirectory()
                }
            }
            if (appCacheDir == null) {
                appCacheDir = context.cacheDir
            }
            if (appCacheDir != null) {
                cacheDir = File(appCacheDir, cacheDirName)
                if (!cacheDir!!.exists()) {
                    cacheDir!!.mkdirs()
                }
            }
        }
        return cacheDir
    }

    /**
     * A null or blank child name, for example "  " which trims to empty, maps to the cache
     * directory itself. If a named child cannot be created, the cache directory is returned
     * instead.
     */
    fun getDirectory(context: Context, childDirName: String?): File? {
        cacheDir = getCacheDirectory(context)
        var dir: File? = null
        if (cacheDir != null) {
            dir = if (childDirName != null) {
                if (childDirName.trim { it <= ' ' }.isNotEmpty()) File(cacheDir, childDirName) else cacheDir
            } else {
                cacheDir
            }
        }
        if (dir != null) {
            if (dir.exists() || dir.mkdirs()) {
                return dir
            }
        }
        return cacheDir
    }

    /**
     * Only builds the path and does not create the file. A null context, a null or blank fileName,
     * or no directory ends in a NullPointerException from the !! operators.
     */
    fun getFile(context: Context?, childDirName: String?, fileName: String?): File {
        val dir = getDirectory(context!!, childDirName)
        var file: File? = null
        if (dir != null && fileName != null) {
            if (fileName.trim { it <= ' ' }.isNotEmpty()) {
                file = File(dir, fileName)
            }
        }
        return file!!
    }

    /**
     * Recursively sums file lengths and also adds each subdirectory entry's own length(). A null
     * or non-directory argument gives 0.
     */
    fun getFolderSize(f: File?): Long {
        var size: Long = 0
        if (f == null || !f.isDirectory) {
            return 0
        }
        val files = f.listFiles()
        if (!files.isNullOrEmpty()) {
            for (temp in files) {
                if (temp.isFile) {
                    size += temp.length()
                } else if (temp.isDirectory) {
                    //如果下面还有文件
                    size = temp.length() + size
                    size = getFolderSize(temp) + size
                }
            }
        }
        return size
    }

    /**
     * Returns an empty array for a missing path or a zero-length file. Otherwise it makes one read
     * call into an array sized to the file length, narrowed to Int.
     */
    fun readFileBytes(path:String?):ByteArray{
        var bytes: ByteArray = ByteArray(0)
        if(fileExists(path)){
            val file=File(path!!)
            if (file.length() != 0L) {
                var ins: FileInputStream? = null
                try {
                    ins = FileInputStream(file)
                } catch (e: FileNotFoundException) {
                    LoggerFactory.getTraceLogger()
                        .error(TAG, e)
                }
                if (ins != null) {
                    bytes = ByteArray(file.length().toInt())
                    try {
                        ins.read(bytes)
                    } catch (e: IOException) {
                        LoggerFactory.getTraceLogger()
                            .error(TAG, e)
                    }

                    try {
                        ins.close()
                    } catch (e: IOException) {
                        LoggerFactory.getTraceLogger()
                            .error(TAG, e)
                    }

                }
            }
        }
        return bytes
    }

    /**
     * Only an empty type or "PDF" produces a path; any other type gives null. The public Downloads
     * directory is preferred, and the fixed fallback is used only when that is null or missing.
     * The fallback gives null if mkdirs returns false.
     */
    fun getDownloadPath(type:String):String?{
        var path:String?=null
        if(TextUtils.isEmpty(type) || "PDF"==type){
            var downloadDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if(downloadDir==null||!downloadDir.exists()) {
                downloadDir = File("/storage/emulated/0/Download/pdf");
                if (!downloadDir.mkdirs()) {
                    return null;
                }
            }
            path=downloadDir.absolutePath
        }


        return path
    }


    // external storage directory, or the cache directory when storage is not mounted
    fun getExternalDirectory(context: Context?, childDirName: String?): File? {
        // The context is not used here. The mkdirs result is ignored, so the child path is
        // returned even if it could not be created.
        var dir: File? = null
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            dir = File(Environment.getExternalStorageDirectory(), childDirName)
        }
        if (dir != null && !dir!!.exists()) {
            dir!!.mkdirs()
        }
        return if (dir == null) cacheDir else dir
    }

    /**
     * Returns null when no directory is available or fileName is blank. The file itself is not
     * created.
     */
    fun getExternalFile(context: Context?, childDirName: String?, fileName: String): File? {
        val dir = getExternalDirectory(context, childDirName)
        var file: File? = null
        if (dir != null && !TextUtils.isEmpty(fileName)) {
            if (fileName.trim { it <= ' ' }.isNotEmpty()) {
                file = File(dir, fileName)
            }
        }
        return file
    }

    /**
     * Resolves to a faceCache folder under the cgbCore cache directory, created on demand by
     * getDirectory.
     */
    fun getFaceCacheDirectory(context: Context): File? {
        return getDirectory(context, "faceCache")
    }



    /**
     * Codes sent by downloadFileAsync: 0 saved, -1 write permission missing, -2 empty input or
     * empty decode, -3 directory creation or file write failed.
     */
    interface IDownloadListenter {
        fun onResult(resultCode: Int)
    }
}
