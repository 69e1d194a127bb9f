/*
 * Looks up one user's talent-card claim status for a city and turns the reply into the next UI
 * step: opening a routed screen or showing a two-button dialog. execute picks the endpoint from
 * city, sends the stored user id, and handles the single TalentDetail on the main thread. In the
 * not-FS-talent case, the dialog can start CheckTalentProxy for "FS". In the failed case, it can
 * send a second request through updateById. Request failures go to the shared rxErrorHandler.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentDetail
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * These four fields are the applyStatus values onNext reacts to. Any other status, including null,
 * matches no branch, and nothing happens.
 */
class CheckRCPDProxy(context: Context, val city: String) : BaseProxy(context) {
    val applyFailStatus = "applyFail"//申领失败
    val notFsTalentStatus = "notFSTalent"//非佛山人才申领失败
    val applyProgressStatus = "applyProgress"//申领中
    val applyEvaluationStatus = "applyEvaluation"//申领待评定

    override fun execute() {
        val url: String
        // Only "SD" has an endpoint here; every other city gets an empty url.
        url = if (city == "SD") {
            ApiConfiguration.Method.SD_RCPD_APPLY_STATUS
        } else {
            ""
        }
        NetUtils.showLoading()
        val params = LinkedHashMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        params["userId"] = userId
        // The reply is observed on the main thread because every branch of onNext routes to an
        // activity or shows a dialog.
        NetUtils.getRequestForTSpring(repositoryManager, url, params, TalentDetail::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentDetail> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentDetail) {
                        // Pending evaluation opens the SD identification screen only when city is
                        // "SD", and passes the claim record as JSON under "data".
                        if (applyEvaluationStatus == t.applyStatus) {//待认定
                            if (city == "SD") {
                                PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                                ARouter.getInstance().build("/app/SDRcpdPersonIdentificationActivity")
                                        .withString("data", t.apply.toJSONString())
                                        .navigation()
                            }
                        } else if (applyProgressStatus == t.applyStatus) {//已提交申请，进行中
                            PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                            ARouter.getInstance().build("/app/RcpdCognizanceProgressActivity").navigation()
                        } else if (notFsTalentStatus == t.applyStatus) {//非佛山人才申领失败

                            // Confirm starts a fresh status check for city "FS" through
                            // CheckTalentProxy, which then decides the next screen for that city.
                            val passwordDialog = TwoBtnDialog(context)
                            passwordDialog.title("温馨提示").content(t.msg)
                                    .confirmAction("申领优粤佛山卡") { CheckTalentProxy(context, "FS").execute() }
                                    .cancelAction("取消") { }
                            passwordDialog.show()

                        } else if (applyFailStatus == t.applyStatus) {//申领失败
                            // A canStop of exactly "1" offers the stop dialog, tinted with the
                            // city's theme color and labelled with the server's buttonTitle. Any
                            // other value, including null, only shows msg.
                            if ("1" == t.canStop) {//可以还原
                                val passwordDialog = TwoBtnDialog(context)
                                passwordDialog.title("温馨提示").content(t.stopMsg).color(ViewUtils.instance.getCityThemeColor(city))
                                        .confirmAction(t.buttonTitle) {
                                            // Confirm calls updateById with this record's id. The
                                            // dialog is dismissed only after a successful reply;
                                            // errors go to rxErrorHandler and leave it open.
                                            me.jessyan.armscomponent.commonsdk.utils.NetUtils.instance.updateById(city, t.id)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(rxErrorHandler) {
                                                        // Here t is the update response, which shadows the
                                                        // outer TalentDetail.
                                                        override fun onNext(t: BaseJson<*>) {
                                                            ArmsUtils.snackbarText("操作成功")
                                                            passwordDialog.dismiss()
                                                        }
                                                    })
                                        }
                                        .cancelAction("取消") { passwordDialog.dismiss() }
                                passwordDialog.show()
                            } else {
                                val dialog = TwoBtnDialog(context)
                                dialog.title("温馨提示").content(t.msg)
                                        .confirmAction("好的") { }
                                dialog.show()
                            }

                        }
                    }

                    override fun onError(e: Throwable) {
                        // Network or parsing failures go to the shared error handler, and no
                        // screen or dialog opens.
                        rxErrorHandler.handlerFactory.handleError(e)
                    }

                    override fun onComplete() {
                    }
                })
    }
}
