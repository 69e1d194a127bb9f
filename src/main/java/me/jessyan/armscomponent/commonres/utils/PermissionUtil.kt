/*
 * Wraps three Android runtime-permission libraries (RxPermissions, PermissionX and the yanzhenjie
 * Rationale API) behind one callback interface, RequestPermission. The RxPermissions paths drop
 * permissions already held, report success at once if none remain, and otherwise request the rest.
 * Every single-permission helper funnels into requestPermissions. The PermissionX path explains
 * the request first, and when a denied permission has no rationale left, it offers a dialog
 * leading to the app's system settings page. No per-request state is kept on the object, because
 * each call builds its own list of pending permissions.
 */
package me.jessyan.armscomponent.commonres.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yanzhenjie.permission.Permission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import com.yanzhenjie.permission.source.ContextSource
import com.yanzhenjie.permission.source.Source
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import timber.log.Timber

object PermissionUtil {
    var permissionMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * 申请通话权限
     */
    fun requestCallPermission(
        requestPermission: RequestPermission,
        rxPermissions: RxPermissions,
        rxErrorHandler: RxErrorHandler?
    ) {
        // Delegates with CALL_PHONE alone, so success means that one permission is held.
        requestPermissions(
            requestPermission,
            rxPermissions,
            rxErrorHandler,
            Manifest.permission.CALL_PHONE
        )
    }



    /**
     * 申请多个权限
     */
    fun requestStorageAndCameraPermission(
        requestPermission: RequestPermission,
        rxPermissions: RxPermissions,
        rxErrorHandler: RxErrorHandler?
    ) {
        // Both permissions go into one request, and RxPermissions.request emits a single combined
        // boolean, so success needs storage and camera both granted.
        requestPermissions(
            requestPermission,
            rxPermissions,
            rxErrorHandler,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    @JvmStatic
    fun requestStoragePermission(
        requestPermission: RequestPermission,
        rxPermissions: RxPermissions,
        rxErrorHandler: RxErrorHandler?
    ) {
        requestPermissions(
            requestPermission,
            rxPermissions,
            rxErrorHandler,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 打开系统设置界面
     */
    private fun openAppSettings(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package: URI names this app, so the settings screen opens on its own details page
        // rather than the app list.
        intent.data = Uri.fromParts("package", context.applicationInfo.packageName, null)
        // NEW_TASK lets startActivity work when context is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 依次申请多个权限
     */
    fun requestEachPermission(
        activity: Activity,
        successListener: RequestPermission,
        vararg permissions: String
    ) {
        // With nothing to request, neither the success toast nor successListener fires.
        if (permissions.isEmpty()) {
            return
        }
        val rxPermissions = RxPermissions(activity)
        val permissionList = mutableListOf<String>()
        permissions.forEach {
            // Permissions for which rxPermissions.isGranted returns false are collected here; if none are
            // left, success is reported at once and no request is made.
            if (!rxPermissions.isGranted(it)) {
                permissionList.add(it)
            }
        }
        if (permissionList.size == 0) {
            successListener.onRequestPermissionSuccess()
            return
        }
        // requestEach emits one Permission per name and then completes. onNext removes each
        // granted name, so by onComplete permissionList holds only the denied ones.
        rxPermissions.requestEach(*permissionList.toTypedArray())
            .subscribe(object : Observer<com.tbruyelle.rxpermissions2.Permission> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(permission: com.tbruyelle.rxpermissions2.Permission) {
                    if (permission.granted) {
                        permissionList.remove(permission.name)
                    } else { //回调是权限被拒绝
                        // True means a plain denial that may be asked again; false after a denial
                        // means the user chose not to be asked again, leaving only the settings
                        // route.
                        if (permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(
                                activity,
                                "已拒绝权限" + permission.name,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                activity,
                                "已拒绝权限" + permission.name + "并不再询问",
                                Toast.LENGTH_SHORT
                            ).show()
                            val builder =
                                AlertDialog.Builder(activity)
                            builder.setTitle("提示")
                            builder.setMessage("此功能需要" + localizePermission(permission.name) + "权限，否则无法正常使用，是否打开权限设置")
                            // Choosing 好 opens a second dialog listing permissionList as it stands
                            // at the moment of the click, whose confirm button opens the settings
                            // page.
                            builder.setPositiveButton(
                                "好"
                            ) { dialog, which ->
                                //提示前往权限设置
                                showSettingDialog(activity, permissionList)
                            }
                            builder.setNegativeButton("不了", null)
                            builder.create().show()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Stream errors are only logged, and successListener hears nothing.
                    Logger.e(e, "")
                }

                override fun onComplete() {
                    // Success needs every requested permission granted. On any denial only a toast
                    // appears, because onRequestPermissionFailure is not called on this path.
                    if (permissionList.size == 0) {
                        Toast.makeText(activity, "全部获取", Toast.LENGTH_SHORT).show()
                        successListener.onRequestPermissionSuccess()
                    } else {
                        Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    fun showSettingDialog(context: Context, permissions: List<String>?) {
        // transformText turns permission strings into readable names, which are joined with 、 into
        // the always-failed message resource.
        val permissionNames =
            Permission.transformText(context, permissions)
        val message = context.getString(
            R.string.public_message_permission_always_failed,
            TextUtils.join("、", permissionNames)
        )
        val dialog = TwoBtnDialog(context)
        dialog.setTitle_2("提示")
            .content(message)
            .confirmAction("去设置") { openAppSettings(context) }
            .cancelAction("取消") { dialog.dismiss() }
        dialog.show()
    }

    // 存在不再显示申请理由（被永久拒绝）的权限时返回 true
    private fun hasUngrantedPermission(source: Source, permissions: List<String>): Boolean {
        // Stops at the first permission with no rationale. An empty list gives false, so callers
        // show no settings dialog.
        for (permission in permissions) {
            if (!source.isShowRationalePermission(permission)) {
                return true
            }
        }
        return false
    }

    /**
     * Maps READ_PHONE_STATE to 1 and WRITE_EXTERNAL_STORAGE to 2 and skips any other name, so the
     * result can be shorter than the input; [CAMERA, WRITE_EXTERNAL_STORAGE] gives [2].
     */
    private fun toPermissionCodes(permissions: List<String>): List<Int> {
        val codes: MutableList<Int> = ArrayList()
        for (i in 0 until permissions.size) {
            val permission = permissions[i]
            if (permission == Manifest.permission.READ_PHONE_STATE) {
                codes.add(1)
            } else if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                codes.add(2)
            }
        }
        return codes
    }

    private fun showExplainDialog(
        context: Context,
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        // The confirm action gets no listener here, and the dialog is shown through
        // scope.showRequestReasonDialog rather than dialog.show(), so PermissionX decides what
        // follows. deniedList reaches the dialog via setPermission.
        val dialog = TwoBtnDialog(context)
        dialog.cancelAction("我再想想") { dismissDialog(dialog, it) }
            .confirmAction(
                "去授权",
                null
            ).setPermission(deniedList)
            .title("示例应用需要您同意以下权限")
        scope.showRequestReasonDialog(dialog)
    }

    private fun dismissDialog(dialog: TwoBtnDialog, view: View?) {
        dialog.dismiss()
    }

    fun needsSettingsRedirect(context: Context?, deniedPermissions: List<String>): Boolean {
        // Wrapping the context in ContextSource lets the rationale check run against it. The
        // result is true once any denied permission has no rationale left.
        val source: Source = ContextSource(context)
        return hasUngrantedPermission(source, deniedPermissions)
    }

    private fun onRequestResult(
        requestPermission: RequestPermission,
        context: Context,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // grantedList is not read. On a partial denial nothing fires unless some denied permission
        // is past asking, and onRequestPermissionFailure is never called from this path.
        if (allGranted) {
            requestPermission.onRequestPermissionSuccess()
        } else {
            if (needsSettingsRedirect(context, deniedList)) {
                showSettingDialog(context, deniedList)
            }
        }
    }

    fun describePermissionGroup(permissionGroup: String): String {
        // Unknown groups yield an empty string instead of null. Only the LOCATION, STORAGE and
        // CAMERA groups carry text, filled in by init.
        return permissionDescriptions[permissionGroup] ?: ""
    }

    private fun localizePermission(permission: String): String {
        // Names outside the three listed come back unchanged, so CAMERA shows as
        // android.permission.CAMERA in the dialog text.
        return when (permission) {
            Manifest.permission.READ_CONTACTS -> "读取通讯录"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "读写手机存储"
            Manifest.permission.READ_PHONE_STATE -> "获取手机信息"
            else -> permission
        }
    }

    /**
     * 申请多个权限
     */
    fun requestPermissions(
        requestPermission: RequestPermission,
        rxPermissions: RxPermissions,
        rxErrorHandler: RxErrorHandler?,
        vararg permissions: String
    ) {
        // Empty input returns without calling either callback.
        if (permissions.size == 0) {
            return
        }
        val permissionList = mutableListOf<String>()
        permissions.forEach {
            if (!rxPermissions.isGranted(it)) {
                permissionList.add(it)
            }
        }
        if (permissionList.size == 0) {
            requestPermission.onRequestPermissionSuccess()
            return
        }
        // request emits one boolean that is true only when every listed permission is granted.
        // ErrorHandleSubscriber routes stream errors to rxErrorHandler instead of either callback.
        rxPermissions
            .request(*permissionList.toTypedArray())
            .subscribe(object : ErrorHandleSubscriber<Boolean>(rxErrorHandler) {
                override fun onNext(success: Boolean) {
                    onPermissionResult(success)
                }

                /**
                 * 权限申请结果回调
                 *
                 * @param success 是否成功授权
                 */
                private fun onPermissionResult(success: Boolean) {
                    if (success) {
                        Timber.tag(TAG).d("Request permissons success")
                        requestPermission.onRequestPermissionSuccess()
                    } else {
                        Timber.tag(TAG).d("Request permissons failure")
                        requestPermission.onRequestPermissionFailure()
                    }
                }
            })
    }

    /**
     * 使用 PermissionX 框架进行权限申请的通用方法
     *
     * @param context    Fragment                Activity 的 Context
     * @param permission RequestPermission       权限申请结果回调
     * @param permissions vararg String         权限列表
     */
    fun requestWithPermissionX(
        context: Context,
        permission: RequestPermission,
        vararg permissions: String
    ) {
        // The cast throws ClassCastException unless context is a FragmentActivity.
        // explainReasonBeforeRequest makes the explanation dialog show before the system prompt,
        // not only after a denial.
        PermissionX.init((context as FragmentActivity)).permissions(*permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                showExplainDialog(
                    context,
                    scope,
                    deniedList
                )
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                onRequestResult(
                    permission,
                    context,
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    /**
     * On the RxPermissions combined path both methods are called. The requestEachPermission and
     * PermissionX paths call only onRequestPermissionSuccess.
     */
    interface RequestPermission {
        fun onRequestPermissionSuccess()
        fun onRequestPermissionFailure()
    }

    // 申请权限前向用户说明原因
    class RuntimeRationale : Rationale<List<String>> {
        private fun resumeRequest(executor: RequestExecutor, dialog: DialogInterface, which: Int) {
            // 在用户统一权限后用户的操作
            executor.execute()
        }

        private fun cancelRequest(executor: RequestExecutor, dialog: DialogInterface, which: Int) {
            // 在用户拒绝授权后用户的操作
            executor.cancel()
        }

        /**
         * setCancelable(false) blocks back presses and outside taps, so the pending request is
         * settled by one of the two buttons: execute to continue or cancel to stop.
         */
        override fun showRationale(
            context: Context,
            permissions: List<String>?,
            executor: RequestExecutor
        ) {
            val permissionNames =
                Permission.transformText(context, permissions)
            val message = context.getString(
                R.string.public_message_permission_rationale,
                TextUtils.join("\n", permissionNames)
            )
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.public_resume) { dialog, which ->
                    resumeRequest(
                        executor,
                        dialog,
                        which
                    )
                }
                .setNegativeButton(R.string.public_cancel) { dialog, which ->
                    cancelRequest(
                        executor,
                        dialog,
                        which
                    )
                }
                .show()
        }
    }

    /**
     * 申请短信权限
     */
    fun requestSmsPermission(
        requestPermission: RequestPermission,
        rxPermissions: RxPermissions,
        rxErrorHandler: RxErrorHandler?
    ) {
        // Delegates with SEND_SMS alone through the same combined-result path.
        requestPermissions(
            requestPermission,
            rxPermissions,
            rxErrorHandler,
            Manifest.permission.SEND_SMS
        )
    }

    /**
     * 申请获取手机状态权限
     */
    fun requestPhoneStatePermission(
        requestPermission: RequestPermission,
        rxPermissions: RxPermissions,
        rxErrorHandler: RxErrorHandler?
    ) {
        // Delegates with READ_PHONE_STATE alone through the same combined-result path.
        requestPermissions(
            requestPermission,
            rxPermissions,
            rxErrorHandler,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * Tag passed to Timber for the request success and failure logs.
     */
    const val TAG = "Permission"
    private val permissionDescriptions: MutableMap<String, String>

    /**
     * Runs once when the object is first touched. After that the map is only read, by
     * describePermissionGroup.
     */
    init {
        permissionDescriptions = HashMap()
        permissionDescriptions[Manifest.permission_group.LOCATION] = "获取精确位置的权限，用于提供位置服务。"
        permissionDescriptions[Manifest.permission_group.STORAGE] =
            "手机储存权限将被用于文件的读取与写入，如数据缓存、图片和文件的选择与保存。"
        permissionDescriptions[Manifest.permission_group.CAMERA] = "相机权限将被用于拍摄附件等相关功能。"
    }
}
