package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LogUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileOutputStream
import me.jessyan.armscomponent.commonres.utils.DownloadUtil
import me.jessyan.armscomponent.commonres.utils.FileUtils

class PreviewPdfProxy(context: Context, url: String) : BaseProxy(context) {
    private var filePath: String = url
    private var fileName: String =""
    /**
     * Fixed folder on external storage; getDownloadFile and getTargetFile both put their file
     * names here.
     */
    private val downloadDir =Environment.getExternalStorageDirectory().absolutePath + "/Download/pdf"

    private fun downloadPdf(url: String, fileName: String) {
        val existingFile = getDownloadFile(url)

        // 已存在的空文件先删除，再重新下载
        if (existingFile.exists() && existingFile.length() <= 0L) {
            existingFile.delete()
        }

        NetUtils.showLoading()
        DownloadUtil.getInstance()?.download(
            context,
            url,
            "pdf",
            fileName,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    // The open and the media-scan broadcast are posted to the main thread, but
                    // hideLoading is called outside that block, so it does not wait for them.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        openPdf(file)
                        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new
                        // file so other apps can see it.
                        val intent =
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                                data = Uri.fromFile(file)
                            }
                        context.sendBroadcast(intent)
                    }
                    NetUtils.hideLoading()
                }

                // Progress is ignored; the user only sees the loading indicator.
                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadFailed() {
                    ArmsUtils.snackbarText("下载失败")
                    NetUtils.hideLoading()
                }
            })
    }

    private fun getDownloadFile(url: String) =
        File(downloadDir, FileUtils.buildFileName(url))

    /**
     * Returns null if the resolver gives no stream or any read or write throws. The fixed name
     * means each call overwrites the previous temp copy.
     */
    private fun copyUriToTempFile(uri: Uri, context: Context): File? {
        val inputStream = try {
            context.contentResolver.openInputStream(uri) ?: return null
        } catch (e: Exception) {
            Log.e("GetFileFromUri", "Error getting file from URI", e)
            return null
        }

        return try {
            // use closes both streams even when copyTo throws.
            inputStream.use { input ->
                val tempFile = File(context.cacheDir, "tempPdfFile.pdf")
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
                tempFile
            }
        } catch (e: Exception) {
            Log.e("GetFileFromUri", "Error getting file from URI", e)
            null
        }
    }


    /**
     * 获取下载目录中的目标文件
     */
    private fun getTargetFile() = File(downloadDir, fileName)


    private fun loadFile() {
        LogUtils.e("czw", filePath)
        if (filePath.isEmpty()) {
            ArmsUtils.snackbarText("文件不存在")
            return
        }

        fileName = FileUtils.buildFileName(filePath)

        if (isDownloaded()) {
            openPdf(getTargetFile())
            return
        }

        when {
            // The prefix check also matches https links.
            filePath.startsWith("http") -> downloadPdf(filePath, fileName)

            filePath.startsWith("content://") -> {
                val uri = Uri.parse(filePath)
                val tempFile = copyUriToTempFile(uri, context)
                if (tempFile != null) {
                    openPdf(tempFile)
                } else {
                    ArmsUtils.snackbarText("文件不存在，请重新选择")
                }
            }

            else -> ArmsUtils.snackbarText("文件链接不合法")
        }
    }

    private fun isDownloaded(): Boolean {
        val file = getTargetFile()
        return file.exists()
    }

    override fun execute() {
        loadFile()
    }

    fun openPdf(file: File?) {
        // A null or missing file is ignored without any message.
        if (file == null || !file.exists()) return

        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            uri = FileProvider.getUriForFile(
                com.jess.arms.base.BaseApplication.getInstance(),
                "com.jalralia.rc.app.talentcard_fs.provider",
                file
            )
            intent.setDataAndType(uri, "application/pdf")
        } else {
            // NEW_TASK lets the viewer start even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            uri = Uri.fromFile(file)
            intent.setDataAndType(uri, "application/pdf")
        }

        context.startActivity(intent)
    }
}
