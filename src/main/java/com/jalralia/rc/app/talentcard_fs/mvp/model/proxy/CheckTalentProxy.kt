/*
 * Looks up the user's talent-card claim status for one city and maps the returned applyStatus to
 * the next step: a routed activity, a web page, a dialog or a snackbar. execute picks the endpoint
 * for "SD", "CC", "FS" or "NA", sends the stored user id, and handles the single TalentDetail on
 * the main thread. Most branches store the city with saveCognizanceOfCity before the route call,
 * so the chosen city is recorded before the next screen opens. Some branches act only for "SD";
 * for other cities they do nothing or show a notice. Failures go to the shared rxErrorHandler.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context
import android.text.TextUtils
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
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Most of these are the applyStatus values that onNext checks. A status that matches no branch, or
 * null, triggers nothing.
 */
class CheckTalentProxy(context: Context, val city: String) : BaseProxy(context) {
    val talentApplyStatus = "talentApply"//第一次申领
    val newTalentApplyStatus = "newTalentApply"//申领人才
    val pushApplyStatus = "pushApply"//待补充资料
    val progressStatus = "progress"//进行中
    val fsTalentApplyStatus = "fsTalentApply"//非顺德人才，申领失败
    val pushApplyFailStatus = "pushApplyFail"//推送失败
    val companyApplyFailStatus = "companyApplyFail"//审核不通过
    val disqualifiedStatus = "disqualified"//不符合标准
    val reviewProgressStatus = "reviewProgress"//评定中
    val inTalentEvaluationStatus = "inTalentEvaluation"//人才待评定
    val talentDynamicAuditStatus = "talentDynamicAudit"//待复审


    override fun execute() {
        val url: String
        // Any city outside the four codes gets an empty url.
        url = when (city) {
            "SD" -> {
                ApiConfiguration.Method.SD_TALENT_APPLY_STATUS
            }
            "CC" -> {
                ApiConfiguration.Method.CC_TALENT_APPLY_STATUS
            }
            "FS" -> {
                ApiConfiguration.Method.FS_TALENT_APPLY_STATUS
            }
            "NA" -> {
                ApiConfiguration.Method.NA_TALENT_APPLY_STATUS
            }
            else -> {
                ""
            }
        }
        NetUtils.showLoading()
        val params = LinkedHashMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        params["userId"] = userId
        // The reply is observed on the main thread because each handled status ends in UI work
        // such as navigation or a dialog.
        NetUtils.getRequestForTSpring(repositoryManager, url, params, TalentDetail::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentDetail> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentDetail) {
                        if (talentApplyStatus == t.applyStatus) {//第一次申领
                            // For "SD", the city is saved first. If the apply object serializes to
                            // exactly "{}", nothing is on file and the form page opens. Otherwise
                            // its JSON is passed under "data" to the preview screen.
                            if (city == "SD") {
                                PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                                if (t.apply.toJSONString() == "{}") {//若没有数据进入填写资料页面
                                    ARouter.getInstance().build("/app/CheckInfoActivity").navigation()
                                } else {//若有数据显示资料预览页面
                                    ARouter.getInstance().build("/app/SDPersonIdentificationActivity")
                                            .withString("data", t.apply.toJSONString())
                                            .navigation()
                                }
                            } else {
                                // For other cities, a non-empty url from the server opens in the
                                // web view and the city is not saved; TextUtils.isEmpty treats
                                // null as empty. Otherwise the city is saved and the form page
                                // opens.
                                if (!TextUtils.isEmpty(t.url)) {//若是有跳转方法，则跳转H5
                                ARouter.getInstance().build("/app/WebViewActivity")
                                        .withString("url", t.url)
                                        .navigation()
                                } else {
                                    PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                                    ARouter.getInstance().build("/app/CheckInfoActivity").navigation()
                                }

                            }
                        } else if (newTalentApplyStatus == t.applyStatus) {//在申领新人才
                            PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                            // The address is the current user's per-city H5 base plus the level as
                            // a query. For example, city "CC" with talentLevel "B" gives ccH5 +
                            // "?level=B". "NA" reads nhH5, and an unknown city gives an empty url.
                            val url = when (city) {
                                "SD" -> {
                                    (PreferenceUtils.getCurrentUser().sdH5 + "?level=" + t.talentLevel)
                                }
                                "CC" -> {
                                    (PreferenceUtils.getCurrentUser().ccH5 + "?level=" + t.talentLevel)
                                }
                                "FS" -> {
                                    (PreferenceUtils.getCurrentUser().fsH5 + "?level=" + t.talentLevel)
                                }
                                "NA" -> {
                                    (PreferenceUtils.getCurrentUser().nhH5 + "?level=" + t.talentLevel)
                                }
                                else -> {
                                    ""
                                }
                            }
                            ARouter.getInstance().build("/app/WebViewActivity")
                                    .withString("url", url)
                                    .navigation()
                        } else if (pushApplyStatus == t.applyStatus) {//待补充资料
                            // For "SD", the pending-documents state reopens the SD identification
                            // screen with the JSON record and isSupplementary set to true. Other
                            // cities only get a snackbar.
                            if (city == "SD") {
                                PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                                ARouter.getInstance().build("/app/SDPersonIdentificationActivity")
                                        .withString("data", t.apply.toJSONString())
                                        .withBoolean("isSupplementary", true)
                                        .navigation()
                            } else {
                                ArmsUtils.snackbarText("该功能正在开发中")
                            }

                        } else if (progressStatus == t.applyStatus) {//已提交申请，进行中
                            PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
                        } else if (fsTalentApplyStatus == t.applyStatus) {//非顺德人才申领失败
                            // Opening this dialog saves no city. Cancel just dismisses it.
                            val dialog = TwoBtnDialog(context)
                            // The bracketed notice title inside the content is made clickable and
                            // opens a fixed notice page in the web view.
                            dialog.title("温馨提示")
                                    .content("1、若您尚未进行优粤佛山卡申领，请先完成优粤佛山卡申领。\n" +
                                            "2、优粤佛山卡申领成功后，平台将会按申领标准把信息自动推送至顺德子平台，可推送申领标准见《申领标准推送说明》。")
                                    .targetClickText("《申领标准推送说明》") { ARouter.getInstance().build("/app/WebViewActivity")
                                            .withString("url", "https://portal.example/noticeNews/staticHtml?id=3c554110-33bf-4bef-a9aa-9aa0ffd5f6b5")
                                            .navigation() }
                                    .cancelAction("取消")
                                    { dialog.dismiss() }
                                    .confirmAction("去申领优粤佛山卡") {
                                        // Saving "FS" instead of city makes the form that opens
                                        // work on the FS claim.
                                        PreferenceUtils.saveCognizanceOfCity("FS")
                                        ARouter.getInstance().build("/app/CheckInfoActivity").navigation()
                                    }
                            dialog.show()
                        } else if (pushApplyFailStatus == t.applyStatus) {//推送失败
                            PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                            // The failed-push record is serialized with FastJsonUtils from
                            // applyData, not apply, and passed under "data" to the status screen.
                            ARouter.getInstance().build("/app/SDIdentificationStatusActivity")
                                    .withString("data", FastJsonUtils.instance.toJsonString(t.applyData))
                                    .navigation()
                        } else if (companyApplyFailStatus == t.applyStatus) {//审核不通过
                            // Rejection only shows the server message; confirm closes the dialog
                            // and nothing is saved.
                            val dialog = TwoBtnDialog(context)
                            dialog.title("温馨提示")
                                    .content(t.msg)
                                    .confirmAction("好的")
                                    { dialog.dismiss() }
                            dialog.show()
                        } else if (inTalentEvaluationStatus == t.applyStatus) {//人才待评定
                            // A canStop of exactly "1" offers the server's stop action with its
                            // own message and button title. Anything else shows msg, or a fixed
                            // notice when msg is null or empty.
                            if ("1" == t.canStop) {//可以还原
                                val passwordDialog = TwoBtnDialog(context)
                                passwordDialog.title("温馨提示").content(t.stopMsg).color(ViewUtils.instance.getCityThemeColor(city))
                                        .confirmAction(t.buttonTitle) {
                                            // Confirm sends updateById for this record's id. Only
                                            // a successful reply shows a snackbar and dismisses
                                            // the dialog; errors go through rxErrorHandler and
                                            // leave it open.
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
                                dialog.title("温馨提示")
                                        .content(if (TextUtils.isEmpty(t.msg)) "您已提交顺德产业人才评定，暂不能进行认定操作。" else t.msg)
                                        .color(ViewUtils.instance.getCityThemeColor(city))
                                        .confirmAction("好的") { dialog.dismiss() }
                                dialog.show()
                            }

                        } else if (reviewProgressStatus == t.applyStatus) {//复审中
                            PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                            // This status and recalibrationProgress below open the same screen and
                            // differ only in policyType: 30010 versus 30020.
                            ARouter.getInstance().build("/app/ReviewProgressActivity")
                                    .withString("policyType", "30010")
                                    .navigation()
                        } else if ("recalibrationProgress" == t.applyStatus) {//复核中
                            PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                            ARouter.getInstance().build("/app/ReviewProgressActivity")
                                    .withString("policyType", "30020")
                                    .navigation()
                        } else if (talentDynamicAuditStatus == t.applyStatus) {//待复审
                            // The awaiting-re-review state acts only for "SD"; for other cities it
                            // does nothing.
                            if (city == "SD") {
                                PreferenceUtils.saveCognizanceOfCity(city)//更新当前认定的城市
                                ARouter.getInstance().build("/app/ReviewSDPersonIdentificationActivity")
                                        .withString("policyType", "30010")
                                        .navigation()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors from the status request reach the shared handler, and no
                        // navigation follows.
                        rxErrorHandler.handlerFactory.handleError(e)
                    }

                    override fun onComplete() {
                    }
                })
    }
}
