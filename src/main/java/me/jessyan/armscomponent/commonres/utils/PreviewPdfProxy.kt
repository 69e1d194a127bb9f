/*
 * Shows a PDF given by a URL. init builds a file name from the URL and opens a local copy under
 * Download/pdf if one exists. Otherwise it downloads the file when the URL starts with http, or
 * shows an error snackbar. A finished download is opened and reported to the media scanner on the
 * main thread, with NetUtils messages sent before the download and after it ends either way.
 * Opening uses a chooser and a FileProvider content URI from Android 7.0 on, and a file URI before
 * that.
 */
package me.jessyan.armscomponent.commonres.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

class PreviewPdfProxy(context: Context, private var url: String) : BaseProxy(context) {
    private var fileName = ""
    private val downloadDir: String =
        Environment.getExternalStorageDirectory().absolutePath + "/Download/pdf"

    override fun init() {
        loadPdf()
    }

    private fun downloadPdf(url: String, pdfFileName: String) {
        // Both getCacheFile and getTargetFile use buildFileName(url), so they resolve to the same
        // path.
        val cacheFile: File = getCacheFile(url)
        // A zero-length file at the cache path is deleted, and the download then starts anew.
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete()
        }

        NetUtils.sendAppMessageFour()
        DownloadUtil.getInstance()?.download(
            context, url,
            "pdf", pdfFileName,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(downloadedFile: File) {
                    val schedulerProvider = AndroidSchedulers.mainThread()
                    // scheduleDirect posts opening and the scan broadcast to the main thread,
                    // whichever thread calls the listener.
                    schedulerProvider.scheduleDirect(Runnable {
                        // 下载成功，打开 PDF
                        openPdf(downloadedFile)
                        // 通知系统刷新目录
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(downloadedFile));
                        context.sendBroadcast(intent);
                    })
                    // Both success and failure send this message, pairing it with the one sent
                    // before the download.
                    NetUtils.sendAppMessageFive()
                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed() {
                    ArmsUtils.snackbarText("下载失败")
                    NetUtils.sendAppMessageFive()
                }
            })
    }

    private fun getCacheFile(url: String): File {
        return File(downloadDir, FileUtils.buildFileName(url))
    }

    private fun getTargetFile(): File {
        return File(downloadDir, fileName)
    }

    private fun isCached(): Boolean {
        return getTargetFile().exists()
    }

    private fun loadPdf() {
        LogUtils.e("dev",url)
        // An empty URL stops here, before buildFileName is called on it.
        if(url.isEmpty()){
            ArmsUtils.snackbarText("文件不存在")
            return
        }
        fileName = FileUtils.buildFileName(url)
        if (isCached()) {
            openPdf(getTargetFile())
        } else if (url.startsWith("http")) {
            downloadPdf(url, fileName)
        } else {
            ArmsUtils.snackbarText("文件链接不合法")
        }
    }

    /**
     * 打开PDF文件
     *
     * @param file 文件
     */
    fun openPdf(file: File?) {
        // A null or missing file opens nothing and shows no message.
        if (file != null && file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果是7.0以上，需要FileProvider实现跨包共享
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // getUriForFile throws IllegalArgumentException unless a provider with authority
                // package + ".provider" covers the file's directory.
                val contentUri: Uri = FileProvider.getUriForFile(
                    BaseApplication.getInstance(),
                    BaseApplication.getInstance().getPackageName() + ".provider",
                    file
                )
                intent.setDataAndType(contentUri, "application/pdf")
            } else {
                // NEW_TASK is added only on the pre-7.0 branch; the content-URI branch replaces
                // all flags with the read grant.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromFile(file)
                intent.setDataAndType(uri, "application/pdf")
            }
            context.startActivity(Intent.createChooser(intent, "打开PDF文件"))
        }
    }
}
