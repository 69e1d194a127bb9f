/*
 * Handles a file that another app opens with this activity. The file is copied through the system
 * download directory's PDF folder, and the activity then finishes. onCreate makes the window full
 * screen and hides the navigation bar, then runs saveScannedFile. saveScannedFile rejects a
 * missing URI or a file in this app's own data directory, and it reads the file through the
 * content resolver. Each path through saveScannedFile ends with finish().
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import com.alipay.mobile.common.utils.MD5Util
import com.trello.rxlifecycle2.components.RxActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HotDetailsVo

import java.io.File

import me.jessyan.armscomponent.commonres.utils.FileUtil

/**
 * ================================================
 * 根据外部扫码打开到当前Activity后,文件会被存在这里
 * ================================================
 */
class ScanFileActivity : RxActivity(){

    var fileUri: Uri? = null
    var pendingIntents: MutableList<Intent> = ArrayList()
    val scanLimit = 15
    lateinit var advertise: HotDetailsVo.AdvertisementsBean
    /**
     * 获取文件的真实路径，然后将此文件拷贝到系统下载目录下
     */
    fun saveScannedFile() {
        //获取外部传进来的 Uri
        val uri = intent.data
        //获取文件路径（路径）
        val path = Uri.decode(uri?.encodedPath)
        if (uri == null || path == null) {
            finish()
            return
        }
        //不处理指向本应用私有目录的文件
        if ("file" == uri.scheme && File(path).canonicalPath.startsWith(File(applicationInfo.dataDir).canonicalPath + "/")) {
            finish()
            return
        }
        //获取文件描述符，用于读取文件内容
        val fileDescriptor = try {
            // A failed open gives null here rather than throwing, and the copy result below
            // decides what the user is told.
            contentResolver.openFileDescriptor(uri,  "r")
        } catch (e: Exception) {
            null
        }
        //获取文件名称
        var fileName = path.substringAfterLast("/")
        //如果文件格式不是pdf
        if (!fileName.toLowerCase().endsWith(".pdf")) {
            // Names not ending in .pdf (case-insensitive) are replaced by the MD5 of the path, so
            // the same source path always maps to the same file name.
            fileName = MD5Util.getMD5String(path) + ".pdf"
        }

        //调用 FileUtil 的 copyFileDescriptor 方法去把此文件拷贝到“sd”卡目录下，返回是否拷贝成功
        if (FileUtil.copyFileDescriptor(fileDescriptor?.fileDescriptor, File(FileUtil.getDownloadPath("PDF") + "/$fileName").path)) {
            // This broadcast asks the media scanner to index the new file, so it shows up in other
            // apps that browse files.
            val intent =  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(FileUtil.getDownloadPath("PDF") + "/$fileName"))
            sendBroadcast(intent)

            Toast.makeText(this, "文件已保存到" + FileUtil.getDownloadPath("PDF") + "/$fileName", Toast.LENGTH_LONG).show()

        } else {
            Toast.makeText(this, "文件保存失败，建议将文件放置在系统根目录下", Toast.LENGTH_LONG).show()
        }
        //关闭读取文件信息述符
        fileDescriptor?.close()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    //传入 8 时隐藏导航栏
    fun applyUiVisibility(activity: Activity, visibility: Int) {
        val decorView = activity.window.decorView
        // View.GONE is 8, so the call from onCreate always takes this branch.
        if (8 == visibility) {
            decorView.systemUiVisibility = 2
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        //去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        applyUiVisibility(this, View.GONE)
        setContentView(R.layout.activity_splash)

        // The copy runs synchronously during onCreate, and the activity finishes as soon as it
        // returns.
        saveScannedFile()

    }

    override fun onResume() {
        super.onResume()
    }

}
