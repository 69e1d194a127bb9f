/*
 * Lets the user redeem a coupon code, either typed in or filled from a QR scan, through a signed
 * POST request. Scanning asks for camera permission first, then opens the mPaaS scan screen and
 * writes its result into the code field on the UI thread. The exchange button checks the code
 * length and builds the request map from the field and stored user data. On success it shows a
 * snackbar, posts a RefreshCouponEvent and closes the dialog.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.graphics.drawable.DrawableCompat

import com.alibaba.fastjson.JSONObject
import com.alipay.android.phone.scancode.export.ScanCallback
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.RefreshCouponEvent

import io.reactivex.android.schedulers.AndroidSchedulers

import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.simple.eventbus.EventBus

import java.util.LinkedHashMap

class ExchangeCouponDialog(val activity: Activity) : BaseDialog<ExchangeCouponDialog?>(activity) {
    private fun tintDrawable(drawable: Drawable, colors: Int): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, colors)
        return wrappedDrawable
    }

    override fun onCreateView(): View {
        showAnim(ZoomInEnter().duration(250))
        dismissAnim(ZoomOutExit().duration(250))
        widthScale(0.73333335f)
        return View.inflate(mContext, R.layout.dialog_exchange_coupon, null)
    }

    override fun setUiBeforShow() {
        // Focus is cleared on the code field while the UI is set up, so the field does not hold
        // focus when the dialog first appears.
        findViewById<EditText>(R.id.et_code).clearFocus()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        RxDataToolUtils.setOnViewClickListener(findViewById<FrameLayout>(R.id.iv_scan)) {
            val data: JSONObject = JSONObject()
            val req = ScanRequest()
            req.scanType = ScanRequest.ScanType.QRCODE
            // The camera rationale text is stored in the shared permission map under the camera
            // group before the request is made, so it is already there when the request runs.
            PermissionUtil.permissionMap[Manifest.permission_group.CAMERA] = "相机权限将被用于扫描电子卡券二维码及兑换等相关功能";
            PermissionUtil.requestWithPermissionX(activity,object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    MPScan.startMPaasScanActivity(activity, req, object : ScanCallback {
                        override fun onScanResult(isProcessed: Boolean, result: Intent?) {
                            // Results the scanner reports as not processed are dropped without
                            // touching the field.
                            if (!isProcessed) {
                                return
                            }
                            // The field is changed inside runOnUiThread, so the view is touched on
                            // the main thread whatever thread the scan callback uses. A null
                            // result, or a result without data, leaves the field as it was.
                            activity.runOnUiThread(Runnable {
                                if (result!=null&&result.data !=null){
                                    findViewById<EditText>(R.id.et_code).setText(result.data?.toString()?:"")
                                }
                            })
                        }
                    })
                }
                override fun onRequestPermissionFailure() {
                }
            },Manifest.permission.CAMERA)
        }
        RxDataToolUtils.setOnViewClickListener(findViewById<QMUIRoundButton>(R.id.btn_exchange)) {
            // The code must be exactly 16 characters. A 15-character entry shows the hint and
            // returns, while a 16-character one goes on to the request; no other format check is
            // done here.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_code).text)||(findViewById<EditText>(R.id.et_code).length()!=16)){
                ArmsUtils.snackbarText("请输入16位卡密")
                return@setOnViewClickListener
            }
            NetUtils.sendAppMessageFour()
            // A LinkedHashMap keeps the fields in the order they are put: couponCode, userId,
            // username.
            val mMap: MutableMap<String, String> = LinkedHashMap()
            mMap["couponCode"] = findViewById<EditText>(R.id.et_code).text.toString()
            mMap["userId"] = PreferenceUtils.getUserId()
            mMap["username"] = PreferenceUtils.getUserName()
            // Binding to the activity lifecycle ends the subscription along with the activity.
            // observeOn moves onNext to the main thread, so it can show the snackbar and dismiss
            // the dialog. Errors go to the app's RxErrorHandler and leave the dialog open.
            NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.EXCHANGE_COUPON, mMap, BaseJson::class.java)
                    .compose(RxLifecycleUtils.bindToLifecycle(activity))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                        override fun onNext(t: BaseJson<*>) {
                            ArmsUtils.snackbarText("兑换成功")
                            EventBus.getDefault().post(RefreshCouponEvent())
                            dismiss()
                        }
                    })
        }
    }
}
