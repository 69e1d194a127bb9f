/*
 * Shows an app-update prompt that downloads the package through an rxdownload4 TaskManager tied to
 * the given url, then hands the finished file to the system installer. setUiBeforShow locks
 * cancelling for forced updates, fills the texts, subscribes to the task and wires the clicks.
 * Every status the task reports goes through setActionText and setProgress, which swap the visible
 * button and progress bar. A deleted download is restarted once automatically before the dialog
 * gives up. Dismissing the dialog drops the subscription and stops the task.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.update

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UpdateInfo
import com.yanzhenjie.permission.AndPermission
import com.zhy.autolayout.AutoLinearLayout

import io.reactivex.disposables.Disposable

import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.delete
import zlc.season.rxdownload4.manager.dispose
import zlc.season.rxdownload4.manager.file
import zlc.season.rxdownload4.manager.manager
import zlc.season.rxdownload4.manager.start
import zlc.season.rxdownload4.manager.stop
import zlc.season.rxdownload4.manager.subscribe

class AppUpdataDialog(
    context: Context,
    private val url: String,
    private val versionCode: String,
    private val updateInfoContent: String
) : BaseDialog<AppUpdataDialog>(context) {
    private lateinit var vm: View
    private lateinit var taskManager: TaskManager
    /**
     * Latest status pushed by the task subscription; written on each update.
     */
    private var currentStatus: Status? = null
    private var disposable: Disposable? = null
    /**
     * Handle returned by subscribe, kept so superDismiss can pass it to dispose.
     */
    private var subscribeTag: Any? = null
    //更新失败后重试次数
    private var retryCount = 2;
    private lateinit var updateInfo: UpdateInfo

    override fun onCreateView(): View {
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null)
        return inflate
    }

    override fun onViewCreated(inflate: View) {
        super.onViewCreated(inflate)
        vm = inflate
        // setUiBeforShow and hideView read updateInfo, so it must be loaded here first; reading
        // the lateinit field before this throws.
        updateInfo = PreferenceUtils.getObject<UpdateInfo>("UpdateInfo")
    }

    override fun setUiBeforShow() {

        // A focusUpdate of "1" or "2" disables cancelling by back press or outside touch; other
        // values leave the dialog's defaults.
        if(updateInfo.focusUpdate.equals("1")){
            setCanceledOnTouchOutsides(false)
            setCancelables(false)
        }else{
            if(updateInfo.focusUpdate.equals("2")){
                setCanceledOnTouchOutsides(false)
                setCancelables(false)
            }
        }

        // initUI and initRxDownload run before dispatchClick because the click handlers use
        // taskManager.
        initUI()
        initRxDownload()
        dispatchClick()
    }

    private fun delete() {
        taskManager.delete()

    }

    private fun dispatchClick() {
        vm.findViewById<CustomButton>(R.id.btn_ok).setOnClickListener {
            // The button label picks the action: it stays the update label until the Completed
            // status sets the install label, and it is set back after retries run out.
            if (("立即更新" == vm.findViewById<CustomButton>(R.id.btn_ok)
                    .text)
            ) {
                start()
            } else {
                install()
            }
        }
        vm.findViewById<ImageView>(R.id.iv_close).setOnClickListener({ dismiss() })
        // Opens a store page in the browser as a manual download route.
        findViewById<TextView>(R.id.tv_update_failed).setOnClickListener {
            var uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.jalralia.rc.app.talentcard_fs");

            //打开浏览器
            val intent = Intent();
            intent.action = "android.intent.action.VIEW";
            intent.data = uri
            UiUtils.startActivity(intent)

        }
    }

    /**
     * Resets the view to a bare state that the status handlers then build on; the close row shows
     * only when focusUpdate is neither "1" nor "2".
     */
    private fun hideView(inflate: View) {
        inflate.findViewById<CustomButton>(R.id.btn_ok).visibility = View.GONE
        inflate.findViewById<NumberProgressBar>(R.id.npb).visibility = View.GONE
        if(updateInfo.focusUpdate.equals("1") ||updateInfo.focusUpdate.equals("2")){
            inflate.findViewById<AutoLinearLayout>(R.id.ll_close).visibility = View.GONE
        }else{
            inflate.findViewById<AutoLinearLayout>(R.id.ll_close).visibility = View.VISIBLE
        }

    }

    private fun initRxDownload() {
        taskManager = url.manager()
        // The callback runs for each status change, so the label, the visible views and the
        // progress all follow the task.
        subscribeTag = taskManager.subscribe {
            this.currentStatus = it
            setActionText(it)
            setProgress(it)
            LoggerFactory.getTraceLogger().debug("update", it.toString())
        }
    }

    private fun initUI() {
        vm.findViewById<TextView>(R.id.tv_title).text = "是否升级到" + versionCode + "版本？"
        vm.findViewById<TextView>(R.id.tv_update_info).text = updateInfoContent + ""
    }

    //安装的点击
    @SuppressLint("CheckResult")
    private fun install() {
        try {
            val map = mutableMapOf<String,String>()
            map.put("app_download","1")
            // File the task downloaded to; with Completed it holds the finished package.
            val file = taskManager.file()
            // From API 24 on, the file is shared through a FileProvider whose authority is the
            // package name plus ".provider"; older releases take a plain file URI.
            val uriForFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    context.applicationInfo.packageName + ".provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            PermissionUtil.requestWithPermissionX(mContext,object : PermissionUtil.RequestPermission{
                override fun onRequestPermissionSuccess() {
                    val intent = Intent(Intent.ACTION_VIEW)
                    //授予目录临时共享权限
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                    context.startActivity(intent)
                }

                override fun onRequestPermissionFailure() {

                }

            }, Manifest.permission.REQUEST_INSTALL_PACKAGES);

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun open() {

    }

    /**
     * Maps each status to the visible controls; a Failed download is deleted, and the resulting
     * Deleted status drives the retry.
     */
    private fun setActionText(status: Status) {
        if (status is Normal) {
            hideView(vm)
            vm.findViewById<CustomButton>(R.id.btn_ok).visibility = View.VISIBLE


        } else if (status is Downloading) {
            hideView(vm)
            vm.findViewById<NumberProgressBar>(R.id.npb).visibility = View.VISIBLE

        } else if (status is Failed) { //下载失败
           delete()
        } else if (status is Deleted) { //下载失败

            // retryCount starts at 2: the first Deleted lowers it to 1 and restarts; the second
            // dismisses, shows the network message and resets to 2, so one automatic retry is
            // made.
            if(retryCount==1){
                dismiss()
                UiUtils.makeText(context, "下载失败，请检查网络状态")
                retryCount = 2;
                vm.findViewById<CustomButton>(R.id.btn_ok).text = "立即更新"
                vm.findViewById<CustomButton>(R.id.btn_ok).visibility = View.VISIBLE
            }else{
                retryCount--;
                start()
            }

        } else if (status is Completed) {
            hideView(vm)
            vm.findViewById<CustomButton>(R.id.btn_ok).text = "安装应用"
            vm.findViewById<CustomButton>(R.id.btn_ok).visibility = View.VISIBLE

        }
    }

    private fun setProgress(status: Status) {
        // percentStr ends in a percent sign, which the substring strips: "45.6%" becomes 45.6 and
        // then 45.
        val progressStatus = status.progress.percentStr()
        vm.findViewById<NumberProgressBar>(R.id.npb).max = 100
        val curret = vm.findViewById<NumberProgressBar>(R.id.npb).progress
        val progressRe = progressStatus.substring(0, progressStatus.length - 1).toFloat().toInt()
        // A lower value than shown, such as after a restart, advances the bar over the remaining
        // span: current 60 and new 20 give 60 + 20 * 40 / 100 = 68, so the bar never moves
        // backwards.
        if (progressRe < curret) {
            vm.findViewById<NumberProgressBar>(R.id.npb)
                .setProgress(curret + progressRe * (100 - curret) / 100)
        } else {
            vm.findViewById<NumberProgressBar>(R.id.npb).setProgress(progressRe)
        }
    }

    //下载文件
    private fun start() {
        // The explanation tip is shown only when storage permission is missing; the request below
        // runs in either case.
        if (!AndPermission.hasPermissions(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            ArmsUtils.showPermissionTip(
                BaseApplication.getInstance().appComponent.appManager().currentActivity,
                "存储权限说明：",
                "便于您使用该功能上传您的照片/图片/附件及用于更换头像、意见反馈、保存相册、政策申请、下载附件、更新应用、客服沟通等场景中读取和写入相册和文件内容。",
                10000
            )
        }
        val activity = BaseApplication.getInstance().appComponent.appManager().currentActivity
        PermissionUtil.requestWithPermissionX(activity,object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                // The download starts only once write permission is granted.
                taskManager.start()
            }

            override fun onRequestPermissionFailure() {

            }

        },Manifest.permission.WRITE_EXTERNAL_STORAGE)


    }

    //暂停更新
    private fun stop() {
        taskManager.stop()
    }

    override fun superDismiss() {
        super.superDismiss()
        // Disposing uses subscribeTag, so it runs before the field is cleared; the task is stopped
        // afterwards.
        subscribeTag?.let { taskManager.dispose(it) }
        subscribeTag = null
        taskManager.stop()
    }


}
