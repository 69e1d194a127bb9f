/*
 * Opens the talent mall after checking WeChat authorization. If the check emits true, the mPaaS
 * Nebula app starts. Otherwise a dialog offers to launch a WeChat mini program that is passed the
 * user name.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context

import com.mpaas.nebula.adapter.api.MPNebula
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers

import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class TalentMallProxy(context: Context) : BaseProxy(context) {
    override fun execute() {
        checkWechatAuth()
    }

    fun checkWechatAuth() {
        // This call is made before the check, and nothing waits for it.
        NetUtils.sendAppMessageFour()
        // Unlike the other proxies, this request is not bound to an activity lifecycle; only its
        // result is moved to the main thread.
        NetUtils.checkWechatAuth()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<Boolean>(rxErrorHandler) {
                override fun onNext(t: Boolean) {
                    if (t) {
                        MPNebula.startApp("YOUR_MPAAS_APP_ID")
                    } else {
                        val dialog = TwoBtnDialog(context)
                        dialog.content("当前账号暂未微信授权，前往微信授权")
                            .confirmAction("授权") {
                                val api =
                                    WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                                val launchMiniProgram = WXLaunchMiniProgram.Req();
                                launchMiniProgram.userName = "YOUR_MINI_PROGRAM_ID"//原始ID
                                // Example: for the user name u1 the path is
                                // "/pages/index/index?username=u1".
                                launchMiniProgram.path = "/pages/index/index?username=${PreferenceUtils.getUserName()}"//拉起小程序页面的可带参路径
                                // The release build of the mini program is launched.
                                launchMiniProgram.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                                api.sendReq(launchMiniProgram)
                            }.cancelAction("取消") {
                                dialog.dismiss()
                            }
                        dialog.show()
                    }
                }
            })
    }
}
