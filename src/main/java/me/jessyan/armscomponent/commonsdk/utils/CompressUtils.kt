/*
 * Compresses images with ImageCompressor and also offers small UI helpers: toasts, one tracked
 * confirm dialog and resource string lookup. compressAsync wraps a compression in an Observable,
 * and each subscription hands doCompress to ThreadUtils on the IO schedule type. doCompress shows
 * the loading indicator on the main thread, and its listener collects the Base64Utils output for
 * each compressed file into one list, which it emits through the emitter. compressImage uses the
 * same compressor setup but reports each success to a callback. Both write into the folder from
 * getImageDirectory and name each output by an MD5 of its source path.
 */
package me.jessyan.armscomponent.commonsdk.utils

import ando.file.compressor.ImageCompressPredicate
import ando.file.compressor.ImageCompressor
import ando.file.compressor.OnImageCompressListener
import ando.file.compressor.OnImageRenameListener
import ando.file.core.FileDirectory
import ando.file.core.FileLogger
import ando.file.core.FileOperator
import ando.file.core.FileUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.alipay.mobile.framework.service.common.TaskScheduleService
import com.jess.arms.utils.LoadingUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.armscomponent.commonsdk.core.currentDialog
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class CompressUtils {

    companion object {
        /**
         * Moves the work off the subscribing thread: execute2 uses TaskScheduleService's IO
         * executor when that service is found, otherwise ThreadUtils' local pool.
         */
        private fun scheduleCompression(
            photos: List<Any>, context: Context,
            emitter: ObservableEmitter<List<String>>
        ) {
            ThreadUtils.getInstance().execute2(
                TaskScheduleService.ScheduleType.IO,
                Runnable {
                    doCompress(photos, emitter, context)
                })
        }

        private fun doCompress(
            photos: List<Any>,
            emitter: ObservableEmitter<List<String>>,
            context: Context
        ) {
            // The listener below captures result and count; count tracks successes, so the list is
            // emitted when it equals photos.size, for example on the third success out of three
            // photos.
            val result = arrayListOf<String>()
            var count = 0
            // An empty list emits an empty result at once and never shows the loading indicator.
            if (photos.isEmpty()) {
                emitter.onNext(result)
                return
            }

            // doCompress runs on a worker thread, so the loading indicator is posted to the
            // Android main thread.
            AndroidSchedulers.mainThread().scheduleDirect { showLoading(context) }
            ImageCompressor.with(context)
                .load(photos)
                .ignoreBy(50)
                .setTargetDir(getImageDirectory())
                .setFocusAlpha(false)
                .enableCache(true)
                .filter(object : ImageCompressPredicate {
                    // Leaves out null paths and any extension ending in gif, so these images are
                    // not compressed.
                    override fun apply(path: Uri?): Boolean {
                        // 跳过 gif 图片
                        return path != null && !FileUtils.getExtension(path).endsWith("gif")
                    }
                })
                .setRenameListener(object : OnImageRenameListener {
                    override fun rename(filePath: Uri?): String? {
                        try {
                            // Naming by a hash of the source path means the same source always
                            // maps to the same file name in the target folder.
                            val originFilePath = FileUtils.getFilePathByUri(filePath)
                            val md = MessageDigest.getInstance("MD5")
                            md.update(originFilePath?.toByteArray() ?: return "")
                            // The 16-byte digest, read as a non-negative 128-bit number, prints as
                            // at most 26 base-32 digits, because 128 bits need 26 five-bit digits.
                            return BigInteger(1, md.digest()).toString(32)
                        } catch (e: NoSuchAlgorithmException) {
                            FileLogger.d("rename onError ${e.message}")
                            return ""
                        }
                    }
                })
                .setImageCompressListener(object : OnImageCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(index: Int, file: Uri?) {
                        count++
                        result.add(Base64Utils.compressImage(file))
                        if (count == photos.size) {
                            emitter.onNext(result)
                        }
                        LoadingUtils.dismiss()
                    }

                    override fun onError(e: Throwable?) {
                        FileLogger.d("compressImage onError ${e?.message}")
                        emitter.onError(e!!)
                        LoadingUtils.dismiss()
                    }
                }).launch()
        }

        /**
         * Nothing runs until something subscribes, and each subscriber starts its own compression
         * of photos.
         */
        fun compressAsync(context: Context, photos: List<Any>): Observable<List<String>> {
            return Observable.create { emitter ->
                scheduleCompression(photos, context, emitter)
            }
        }

        /**
         * Maps the positive button to true; the dialog and the button index are not used.
         */
        private fun onPositiveClick(block: (isOK: Boolean) -> Unit, di: DialogInterface, i: Int) =
            block(true)

        private fun onNegativeClick(
            block: (isOK: Boolean) -> Unit,
            di: DialogInterface,
            i: Int
        ) =
            block(false)

        /**
         * Same compressor setup as doCompress, but with no loading indicator and no collected
         * list: success is called once per compressed file with its index, and errors are only
         * logged.
         */
        fun <T> compressImage(
            context: Context, photos: List<T>,
            success: (index: Int, file: Uri?) -> Unit
        ) {
            ImageCompressor.with(context)
                .load(photos)
                .ignoreBy(50)
                .setTargetDir(getImageDirectory())
                .setFocusAlpha(false)
                .enableCache(true)
                .filter(object : ImageCompressPredicate {
                    override fun apply(path: Uri?): Boolean {
                        // 跳过 gif 图片
                        return path != null && !FileUtils.getExtension(path).endsWith("gif")
                    }
                })
                .setRenameListener(object : OnImageRenameListener {
                    override fun rename(filePath: Uri?): String? {
                        try {
                            val originFilePath = FileUtils.getFilePathByUri(filePath)
                            val md = MessageDigest.getInstance("MD5")
                            md.update(originFilePath?.toByteArray() ?: return "")
                            return BigInteger(1, md.digest()).toString(32)
                        } catch (e: NoSuchAlgorithmException) {
                            FileLogger.d("rename onError ${e.message}")
                            return ""
                        }
                    }
                })
                .setImageCompressListener(object : OnImageCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(index: Int, file: Uri?) {
                        success(index, file)
                    }

                    override fun onError(e: Throwable?) {
                        FileLogger.d("compressImage onError ${e?.message}")
                    }
                }).launch()
        }

        private fun showLoading(context: Context) {
            LoadingUtils.show(context)
        }

        @SuppressLint("NewApi")
        fun Context.showShortToast(s: String?) {
            // A null string shows no toast.
            s?.let {
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
            }
        }

        @SuppressLint("NewApi")
        fun Context.showLongToast(s: String?) {
            s?.let {
                Toast.makeText(this, s, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * The shared currentDialog tracks only one dialog, so any earlier one is dismissed before
         * the new one replaces it. block gets true from Open and false from Cancel.
         */
        fun showConfirmDialog(context: Context, title: String, msg: String, block: (isOK: Boolean) -> Unit) {
            currentDialog?.dismiss()
            currentDialog = (
                AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("Open") { dialog: DialogInterface, i: Int ->  onPositiveClick(block, dialog, i)}
                    .setNegativeButton("Cancel") { dialog: DialogInterface, i: Int -> onNegativeClick(block, dialog, i)}
                    .create()
            )
            currentDialog?.show()
        }

        /**
         * Creates the folder on every call and ignores what mkdirs returns, so a folder that
         * already exists does no harm.
         */
        fun getImageDirectory(): String {
            return "${FileDirectory.getCacheDir().absolutePath}/image/".also {
                File(it).mkdirs()
            }
        }

        /**
         * Resolves the string through the Context that FileOperator holds, not one passed in by
         * the caller.
         */
        fun getStringById(@StringRes res: Int): String {
            return FileOperator.getContext().getString(res)
        }
    }
}
