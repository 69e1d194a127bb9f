/*
 * Shared helpers for compressing picked images, confirm dialogs and toasts. When compressPhotos is
 * subscribed, scheduleCompress hands doCompress to the IO task pool. There ImageCompressor writes
 * compressed copies into the cache image directory under MD5-based names, and each result is
 * turned into Base64. The list is emitted once every photo has succeeded. compressImages uses the
 * same compressor setup but reports each output Uri to a callback, and currentDialog lets
 * showConfirmDialog replace its previous dialog.
 */
package me.jessyan.armscomponent.commonsdk.core

import ando.file.compressor.ImageCompressPredicate
import ando.file.compressor.ImageCompressor
import ando.file.compressor.OnImageCompressListener
import ando.file.compressor.OnImageRenameListener
import ando.file.core.FileDirectory
import ando.file.core.FileLogger
import ando.file.core.FileOperator
import ando.file.core.FileUtils
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.alipay.mobile.framework.service.common.TaskScheduleService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import me.jessyan.armscomponent.commonsdk.utils.Base64Utils
import me.jessyan.armscomponent.commonsdk.utils.ThreadUtils

const val maxSelectCount = 10

/**
 * Compression starts only when something subscribes, and the emitted list holds Base64 strings
 * rather than the input paths.
 */
fun compressPhotos(context: Context, photos: List<String>): Observable<List<String>?> {
    return  Observable.create { emitter: ObservableEmitter<List<String>?> ->
        scheduleCompress(photos,context, emitter)
    }

}

var currentDialog: AlertDialog? = null
/**
 * success gets the index and output Uri of each compressed image; errors are only logged and never
 * reach success.
 */
fun <T> compressImages(context: Context, photos: List<T>, success: (compState: Int?, imgResultUri: Uri?)->Unit ) {
    ImageCompressor.with(context)
            .load(photos)
            .ignoreBy(50)
            .setTargetDir(getImageDir())   //输出目录
            .setFocusAlpha(false)
            .enableCache(true)
            .filter(object : ImageCompressPredicate {
                override fun apply(imgUri: Uri?): Boolean {
                    // Rejects null Uris and any file whose extension ends in gif.
                    return imgUri != null && !FileUtils.getExtension(imgUri).endsWith("gif")
                }
            })
            .setRenameListener(object : OnImageRenameListener {
                override fun rename(imgUri: Uri?): String? { //以MD5生成新的文件名
                    var md5Code = "";
                    try {
                        val origin = FileUtils.getFilePathByUri(imgUri)
                        val digest = MessageDigest.getInstance("MD5")
                        origin?.let {
                            digest.update(it.toByteArray())
                            // Signum 1 keeps the number positive. Base 32 drops leading zeros, so
                            // the 128-bit digest gives at most 26 characters. The name is empty if
                            // FileUtils.getFilePathByUri returns null or MD5 is unavailable.
                            md5Code = BigInteger(1, digest.digest()).toString(32)
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        FileLogger.d("rename onError " + e.message)
                    }
                    return  md5Code
                }
            })
            .setImageCompressListener(object : OnImageCompressListener {
                override fun onStart() {}
                override fun onSuccess(index: Int, compressUri: Uri?) {
                    success(index, compressUri)
                }

                override fun onError(e: Throwable?) {
                    FileLogger.d("compressImage onError " + e?.message)
                }
            }).launch()

}

/**
 * Moves the work onto the IO schedule type so the subscribing thread does not run the compression.
 */
private  fun scheduleCompress(photos:List<String>, context: Context,emitter: ObservableEmitter<List<String>?>) {
    ThreadUtils.getInstance().execute2(TaskScheduleService.ScheduleType.IO, Runnable {
       doCompress(photos,emitter,context)
    })
}


private fun doCompress(photos:List<String>, emitter:ObservableEmitter<List<String>?>,context: Context) {

    // Both are captured and changed by the listener callbacks below.
    var compressedPhotos = arrayListOf<String>()
    var successCount = 0
    // Empty input emits an empty list at once, because no onSuccess call would ever reach the size
    // check.
    if (photos.size == 0) {
        emitter.onNext(compressedPhotos)
        return
    }
    ImageCompressor.with(context)
            .load(photos)
            .ignoreBy(50)
            .setTargetDir(getImageDir())   //输出目录
            .setFocusAlpha(false)
            .enableCache(true)
            .filter(object : ImageCompressPredicate {
                override fun apply(imgUri: Uri?): Boolean {
                    return imgUri != null && !FileUtils.getExtension(imgUri).endsWith("gif")
                }
            })
            .setRenameListener(object : OnImageRenameListener {
                override fun rename(imgUri: Uri?): String? { //以MD5生成新的文件名
                    var md5Code = "";
                    try {
                        val origin = FileUtils.getFilePathByUri(imgUri)
                        val digest = MessageDigest.getInstance("MD5")
                        origin?.let {
                            // As in compressImages, the hash covers the path string, not the file
                            // bytes, so one path always maps to the same output name.
                            digest.update(it.toByteArray())
                            md5Code = BigInteger(1, digest.digest()).toString(32)
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        FileLogger.d("rename onError " + e.message)
                    }
                    return md5Code
                }
            })
            .setImageCompressListener(object : OnImageCompressListener {
                override fun onStart() {}
                override fun onSuccess(index: Int, compressUri: Uri?) {
                    ++successCount
                    // Results are appended in callback order, and index is not used, so list order
                    // may differ from the order of photos.
                    compressedPhotos.add(Base64Utils.uriToBase64(compressUri))
                    // The list goes out only when the count reaches the input size; with 3 photos,
                    // it is emitted on the third onSuccess.
                    if (successCount == photos.size) {
                        emitter.onNext(compressedPhotos)
                    }
                }

                override fun onError(e: Throwable?) {
                    FileLogger.d("compressImage onError " + e?.message)
                    // A single failed image fails the whole Observable, and any successes so far
                    // are never emitted.
                    emitter.onError(e!!)
                }
            }).launch()
}

fun getImageDir():String{
    // Each compression run calls this; mkdirs does nothing when the directory already exists.
    val imageDir = FileDirectory.getCacheDir().absolutePath +"/image/"
    File(imageDir).mkdirs()
    return    imageDir
}


/**
 * Resolves the string with the context held by FileOperator, not one passed by the caller.
 */
fun getString2(@StringRes res: Int): String = FileOperator.getContext().getString(res)

fun showConfirmDialog(context: Context, title: String,msg:String,block: (showAction:Boolean)->Unit)  {
    // Dismisses the previous dialog first, so repeated calls show one dialog instead of stacking
    // them.
    currentDialog?.dismiss()
    currentDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton("Open") { di, i -> block(true) }
            .setNegativeButton("Cancel") { di,i -> block(false) }.create()
    currentDialog?.show()
}


fun Context.showLongToast(s: String?) {
    // A null message shows nothing.
    s?.let {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show()
    }
}

fun Context.showShortToast(s: String?) {
    s?.let {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }
}
