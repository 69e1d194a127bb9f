/*
 * Asks the server whether the signed-in user can get a Dragon Pass link and opens that link, or
 * turns known error codes into dialogs. execute() runs checkDragonPass(), whose response opens the
 * returned short URL through an ACTION_VIEW intent. On a 401 error, a dialog's confirm button
 * calls register(), which posts the apply request and opens the returned URL in the in-app
 * WebViewActivity. Both requests send only the stored user id, are bound to the context's
 * lifecycle and deliver results on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.http.HttpException
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DragonPassInfo
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class DragonPassProxy(context: Context) : BaseProxy(context) {
    override fun execute() {
        checkDragonPass()
    }

    /***
     * 龙腾卡需求
     */
    fun checkDragonPass() {
        // The request body holds only the user id read from preferences.
        val params: MutableMap<String, String> = mutableMapOf()
        params["userId"] = PreferenceUtils.getUserId()

        // sendAppMessageFour() is called before the signed request, and register() does the same.
        NetUtils.sendAppMessageFour()
        NetUtils.requestSignedPost(repositoryManager, ApiConfiguration.Method.NEW_CHECK_DRAGON_PASS, params, DragonPassInfo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle<DragonPassInfo>(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DragonPassInfo> {
                    override fun onSubscribe(d: Disposable) { }

                    override fun onNext(passInfo: DragonPassInfo) {
                        // TextUtils.isEmpty treats both null and "" as empty, so a response
                        // without shorturl shows the server-error snackbar instead of launching an
                        // intent.
                        if (!TextUtils.isEmpty(passInfo.shorturl)) {
                            val intent = Intent()
                            // ACTION_VIEW with the parsed URI lets the system choose an app that
                            // handles the link, unlike register(), which routes to the in-app web
                            // view.
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(passInfo.shorturl)
                            UiUtils.startActivity(intent)
                        } else UiUtils.snackbarText("服务器发生错误，请稍后再试")
                    }

                    // Codes 400, 100, 401, 101 and 102 are handled here. Other throwables and codes
                    // go to the shared rxErrorHandler.
                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            when (e.code) {
                                400, 100 -> {
                                    UiUtils.snackbarText(e.message)
                                }
                                401 -> {
                                    // Cancel only dismisses. Confirm starts the apply request
                                    // through register() and then closes the dialog at once,
                                    // without waiting for that request to finish.
                                    val twoBtnDialog = TwoBtnDialog(context)
                                    twoBtnDialog.
                                            cancelAction("取消") { twoBtnDialog.dismiss() }.
                                            confirmAction("同意并注册") {
                                                register()
                                                twoBtnDialog.dismiss()
                                            }.title("用户协议").content(e.message)
                                    twoBtnDialog.show()
                                    // Left alignment is applied to the content text view after
                                    // show(), so the server message is laid out on the left.
                                    twoBtnDialog.getmTvContent().gravity = Gravity.LEFT
                                }
                                101 -> {
                                    val twoBtnDialog = TwoBtnDialog(context)
                                    twoBtnDialog.cancelAction("取消") { twoBtnDialog.dismiss() }
                                            .confirmAction("重新申领") {
                                                // The city is stored as "FS" before handleClick
                                                // opens the fixed checkTalentDetail page with
                                                // city=fs, so the stored preference and the opened
                                                // page name the same city.
                                                PreferenceUtils.saveCognizanceOfCity("FS")
                                                ActivityUtils.handleClick("01", "02", "/talentCommon/checkTalentDetail.html?city=fs")
                                                twoBtnDialog.dismiss()
                                            }
                                            .title("温馨提示").content(e.message)
                                    twoBtnDialog.show()
                                }
                                102 -> {
                                    val twoBtnDialog = TwoBtnDialog(context)
                                    // Only one button is set, in the confirm slot but with a
                                    // cancel label, and pressing it only dismisses the dialog.
                                    twoBtnDialog.confirmAction("取消") { twoBtnDialog.dismiss() }
                                            .title("温馨提示").content(e.message)
                                    twoBtnDialog.show()
                                }
                                else -> rxErrorHandler.handlerFactory.handleError(e)
                            }
                        } else rxErrorHandler.handlerFactory.handleError(e)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Builds the same request as checkDragonPass() but against NEW_APPLY_DRAGON_PASS.
     * ErrorHandleSubscriber sends every error to rxErrorHandler, so no code gets a custom dialog
     * here.
     */
    private fun register() {
        val params: MutableMap<String, String> = mutableMapOf()
        params["userId"] = PreferenceUtils.getUserId()

        NetUtils.sendAppMessageFour()
        NetUtils.requestSignedPost(repositoryManager, ApiConfiguration.Method.NEW_APPLY_DRAGON_PASS, params, DragonPassInfo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle<DragonPassInfo>(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<DragonPassInfo>(rxErrorHandler) {
                    override fun onNext(passInfo: DragonPassInfo) {
                        // A non-empty shorturl is pushed to the "/app/WebViewActivity" route under
                        // the "url" key. An empty or null one gives the same error snackbar as the
                        // check call.
                        if (!TextUtils.isEmpty(passInfo.shorturl))
                            ARouter.getInstance()
                                    .build("/app/WebViewActivity")
                                    .withString("url", passInfo.shorturl).navigation()
                        else UiUtils.snackbarText("服务器发生错误，请稍后再试")
                    }
                })
    }
}
