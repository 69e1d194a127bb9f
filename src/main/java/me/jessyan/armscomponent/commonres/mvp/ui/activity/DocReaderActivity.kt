/*
 * Opens PDFs through the companion's openPdf. Strings beginning with "http" go to PreviewPdfProxy.
 * Any other string is treated as a local file path and offered to outside apps through a chooser.
 * The activity itself only inflates a reader layout. Its private fields and helpers build file
 * paths under the Download/pdf folder of external storage, and isCached checks whether the file
 * named by fileName exists there.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent

import androidx.core.content.FileProvider

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import java.io.File

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.utils.FileUtils
import me.jessyan.armscomponent.commonres.utils.PreviewPdfProxy

class DocReaderActivity: StatusActivity<IPresenter>() {
    companion object {

        fun openPdf(context: Context, url: String){

            // The check is on the prefix only, so both "http" and "https" URLs take the proxy
            // path.
            if(url.startsWith("http")){
                PreviewPdfProxy(context, url).init()
            }else{
                val it = Intent(Intent.ACTION_VIEW)
                val uri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // The FileProvider authority is the package name plus ".provider". For a
                    // package "a.b", the authority is "a.b.provider".
                    uri = FileProvider.getUriForFile(BaseApplication.getInstance(), BaseApplication.getInstance().packageName + ".provider", File(url));
                    it.setDataAndType(uri, "application/pdf")
                } else {
                    // Before N, a plain file Uri is used and only this branch adds
                    // FLAG_ACTIVITY_NEW_TASK to the inner intent.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    uri = Uri.fromFile(File(url));
                    it.setDataAndType(uri, "application/pdf")
                }

                context.startActivity(Intent.createChooser(it, "打开PDF文件"))
            }
        }

        /**
         * Same as openPdf.
         */
        fun start(context: Context, url: String) = openPdf(context, url)
    }

    override fun initView(savedInstanceState: Bundle?): Int {

        return R.layout.public_activty_reader
    }

    private var cacheReady = false

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getDownloadFile(): File {
        // fileName starts as "". Until it is assigned, this File is the download directory itself.
        return File(downloadDir, fileName)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Set when the activity is constructed, from the external storage root plus "/Download/pdf".
     */
    private val downloadDir: String = Environment.getExternalStorageDirectory().absolutePath + "/Download/pdf"
    private var fileName = ""
    private var pdfUrl = ""


    private fun getCacheFile(fileOriginUrl:String): File {
        // The name from FileUtils.buildFileName is appended straight to downloadDir, with no
        // separator added here. The resulting path is logged.
        return File(downloadDir +FileUtils.buildFileName(fileOriginUrl) ).also {
            Log.e(TAG,"缓存文件 = $it")
        }
    }

    //是否已下载该文件
    private fun isCached(): Boolean {
        // Checks only whether the file exists. Its size and content are not checked.
        return getDownloadFile().exists()
    }

}
