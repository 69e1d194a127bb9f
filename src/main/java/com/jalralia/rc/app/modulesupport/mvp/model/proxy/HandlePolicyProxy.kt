/*
 * Runs the apply flow for one support policy, identified by area and policyCode. init fetches the
 * policy item, then getTalentInfo fetches the user's talent info for the same area. Both go to an
 * area gate: applyForPolicy for "nh", applyForSubPolicy for "sd", applyForGmPolicy for "gm", and
 * applyForFsPolicy for "fs" and "cc". A gate checks login, the item's limitLevel against the
 * talent level, and code-specific rules, and it stops behind a CommomDialog when a check fails.
 * Items that pass are routed by targetType to the record or status loaders. Those loaders hand
 * results to handleApplyRecords and failures to handleApplyError, all on the main thread.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.proxy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.HttpException
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CommonPolicyStatus
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.AllApplyRecordActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.EducationImproveActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.EducationPromotionIncentiveActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ImproveSubsidizesActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.JoinLearningMeetingActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhAllApplyRecordActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhProgressActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ProgressActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SubsidyActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.TalentReturnActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.TrafficSubsidizesActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.utils.BaseProxy
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * area picks the talent-info endpoint, the gate and the screens handleApplyRecords opens, and init
 * sends it as comeFrom. policyCode is the item that init requests, and neither value changes after
 * construction.
 */
class HandlePolicyProxy(
    context: Context,
    val area: String,
    val policyCode: String
) : BaseProxy(context) {

    /**
     * Confirm action of the mismatch dialog in applyForGmPolicy. It calls PreferenceUtils.book
     * with "FS" before opening the H5 detail page with city=fs.
     */
    private fun openFsTalentDetail() {
        PreferenceUtils.book("FS")
        H5NebulaHelper.openPage("/talentCommon/checkTalentDetail.html?city=fs")
    }
    /**
     * Used as the confirm action of the code 1016 dialog. hasLevel is false only when the level is
     * null or empty, so level "0" still takes the hasLevel true route. For example, level "3"
     * gives (true, "3"), and a null info gives (false, "").
     */
    private fun handleTalentLevelDialogResult(
        info: TalentInfo?,
        proxy: HandlePolicyProxy
    ) {
        if (info?.level == null || info.level == "") {
            proxy.navigateToNhTalentIdentify(false, info?.level ?: "")
        } else {
            proxy.navigateToNhTalentIdentify(true, info.level ?: "")
        }
    }
    /**
     * Confirm action of the "not identified" dialog in applyForPolicy. It always passes hasLevel
     * false, so navigateToNhTalentIdentify opens the identification page only for level "" or "0",
     * or the progress route when isRunningTalentNh2 holds.
     */
    private fun forwardLevelNotPassed(proxy: HandlePolicyProxy, info: TalentInfo?) {
        val level: String = info?.level ?: ""
        proxy.navigateToNhTalentIdentify(false, level)
    }
    /**
     * Confirm action of the level-mismatch dialog in applyForPolicy. It always passes hasLevel
     * true, so the user reaches nhH5 with their current level or the progress route.
     */
    private fun forwardLevelPassed(proxy: HandlePolicyProxy, info: TalentInfo?) {
        val level: String = info?.level ?: ""
        proxy.navigateToNhTalentIdentify(true, level)
    }
    /**
     * Cancel-button action of the code 1016 dialog. It passes the item code as "type" and marks
     * isFromHome, then hands the intent to Uitils.sendAppMessage instead of starting the activity
     * directly.
     */
    private fun openNhAllApplyRecord(
        proxy: HandlePolicyProxy,
        item: SupportHomeEntity.SubListBean
    ) {
        val intent = Intent(
            proxy.context, NhAllApplyRecordActivity::class.java)
        intent.putExtra("type", item.code)
        intent.putExtra("isFromHome", true)
        Uitils.sendAppMessage(intent)
    }
    /**
     * Gate for area "sd", reached from getTalentInfo with the fetched info, or with null if the
     * request failed. The order is: login, then the limitLevel checks (missing info, code 2005,
     * level not allowed), and only then routing by targetType. Each failed check returns after
     * showing its dialog.
     */
    private fun applyForSubPolicy(
        bean: SupportHomeEntity.SubListBean?,
        talentInfo: TalentInfo?
    ) {
        // A missing user stops the flow at the login screen, and no policy check runs.
        if (PreferenceUtils.getCurrentUser() == null) {
            ArmsUtils.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            // An empty or null limitLevel skips every level check, including the code 2005 notice
            // page, and goes straight to routing.
            if (!TextUtils.isEmpty(bean?.limitLevel)) {
                // A null talentInfo means the talent-info request failed or returned nothing. The
                // dialog offers the fs talent page instead of the policy.
                if (talentInfo == null) {
                    val dialog = CommomDialog(context)
                    dialog.setTitle("温馨提示")
                    dialog.setContent("若您尚未进行优粤佛山卡申领，请先完成优粤佛山卡申领，或者尝试顺德人才评定。")
                    dialog.setCancelText("取消")
                    dialog.setConfirmText("去申领优粤佛山卡")
                    dialog.setConfirmCallback(Runnable { navigateToFsTalentPage(this) })
                    dialog.show()
                    return
                }
                val limitLevel = bean?.limitLevel
                if (bean != null && limitLevel != null) {
                    // A null code stays null, which is not 2005, so it falls through to the level
                    // check.
                    val code = bean.code?.let { Integer.parseInt(it) }
                    if (code != 2005) {
                        // The check is a plain substring test on limitLevel. For example,
                        // limitLevel "1,2,3" with level "2" passes and level "4" fails. A null
                        // level becomes the text "null".
                        if (!limitLevel.contains(talentInfo.level.toString() + "")) {
                            // The tip is parsed as a JSON object, and the message is read under
                            // key "2". A tip such as {"2":"text"} shows "text", and a missing tip
                            // or key falls back to the default message.
                            var jsonObject = FastJsonUtils.parseJsonObject("{}")
                            if (!TextUtils.isEmpty(bean.tip)) {
                                jsonObject = FastJsonUtils.parseJsonObject(bean.tip)
                            }
                            val value = jsonObject["2"]
                            val content = if (value != null) value.toString() else "您的人才类别暂不能申请本项服务。"
                            val dialog = CommomDialog(context)
                            dialog.setTitle("温馨提示")
                            dialog.setContent(content)
                            dialog.setCancelText("返回")
                            dialog.setConfirmText("去重新申领")
                            dialog.setConfirmCallback(Runnable { openFsTalentDetailFromDialog() })
                            dialog.show()
                            return
                        }
                    } else {
                        // Code 2005 opens a fixed web notice and returns, skipping targetType
                        // routing. This branch is only reachable when limitLevel is non-empty.
                        ArmsUtils.startActivity(
                            Intent(
                                context,
                                WebViewActivity::class.java
                            ).putExtra(
                                WebViewActivity.URL_KEY,
                                "https://main.talent-card.example/noticeNews/staticHtml?id=e331749d-39fd-41c3-a4ec-0a15d412c0df"
                            )
                        )
                        return
                    }
                }
            }
            // The lower-case "sd" goes to the status and record loaders. loadCommonPolicyRecords
            // takes the upper-case "SD", which it maps back to "sd" as comeFrom.
            if (bean != null && "01" == bean.targetType) {
                loadCommonPolicyStatus(bean.code, "sd")
            } else if (bean != null && "02" == bean.targetType) {
                loadApplyRecords(bean.code,"1", "sd")
            } else if (bean != null && "03" == bean.targetType) {
                loadCommonPolicyRecords(bean.code,"SD")
            } else {
                // A null bean still reaches the record loader, with an empty type.
                loadApplyRecords(
                    type = bean?.code ?: "",
                    pageNo = "1",
                    area = "sd"
                )
            }
        }
    }

    /**
     * Confirm action of the missing-info dialog in applyForSubPolicy. When isRunningTalentFs2
     * holds, it books "FS" and opens the progress route. Otherwise a non-empty fsTalentLevel opens
     * fsH5 with ?level= appended, and an empty level opens fsHost's identification page with the
     * isNeedApplyCard flag.
     */
    private fun navigateToFsTalentPage(proxy: HandlePolicyProxy) {
        var intent = Intent()
        if (PreferenceUtils.isRunningTalentFs2()) {
            PreferenceUtils.book("FS")
            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
        } else {
            if (PreferenceUtils.getCurrentUser().fsTalentLevel != null && PreferenceUtils.getCurrentUser().fsTalentLevel != "") {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(WebViewActivity.URL_KEY,
                        PreferenceUtils.getCurrentUser().fsH5 + "?level=" + PreferenceUtils.getCurrentUser().fsTalentLevel)
                    .navigation(proxy.context)
            } else {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(WebViewActivity.URL_KEY,
                        PreferenceUtils.getCurrentUser().fsHost + "/h5/base/fs/talentIdentification?isNeedApplyCard=" + PreferenceUtils.getBooleanValue(
                            "isNeedApplyCard"
                        ))
                    .navigation(proxy.context)
            }
        }
    }
    /**
     * Confirm action of the level-mismatch dialog in applyForSubPolicy. It does the same as
     * openFsTalentDetail.
     */
    private fun openFsTalentDetailFromDialog() {
        PreferenceUtils.book("FS")
        H5NebulaHelper.openPage("/talentCommon/checkTalentDetail.html?city=fs")
    }
    /**
     * Confirm action of the code 1001 dialog in handleApplyRecords, where the dialog only informs
     * the user.
     */
    private fun dismissDialog(dialog: CommomDialog) {
        dialog.dismiss()
    }

    /**
     * Confirm action of the 404 dialog in handleApplyError.
     */
    private fun openFoBankList() {
        ARouter.getInstance().build("/app/FoBankListActivity").navigation()
    }
    /**
     * Called from init's onNext with the constructor's area, which starts the talent-info step.
     */
    private fun dispatchTalentInfo(
        proxy: HandlePolicyProxy,
        s: String,
        bean: SupportHomeEntity.SubListBean
    ) {
        proxy.getTalentInfo(s, bean)
    }
    /**
     * The dispatch helpers only forward to a gate. dispatchFsTalentInfo serves both "fs" and "cc".
     */
    private fun dispatchFsTalentInfo(
        proxy: HandlePolicyProxy,
        bean: SupportHomeEntity.SubListBean,
        t: TalentInfo?
    ) {
        proxy.applyForFsPolicy(bean, t)
    }
    private fun dispatchGmTalentInfo(
        proxy: HandlePolicyProxy,
        bean: SupportHomeEntity.SubListBean,
        t: TalentInfo?
    ) {
        proxy.applyForGmPolicy(bean, t)
    }

    private fun dispatchSdTalentInfo(
        proxy: HandlePolicyProxy,
        bean: SupportHomeEntity.SubListBean,
        t: TalentInfo?
    ) {
        proxy.applyForSubPolicy(bean, t)
    }

    /**
     * Picks the talent-info endpoint by area, where "gm" and "fs" share FS_TALENT_INFO. It posts
     * the user id and routes both success and failure to the same area gate, with failure passing
     * null info. The gates therefore treat a failed request like a user without a talent level. An
     * area outside the five listed gets an empty endpoint and has no branch in either callback.
     */
    private fun getTalentInfo(
        area: String,
        bean: SupportHomeEntity.SubListBean
    ) {
        NetUtils.sendAppMessageFour()
        val apiUrl = when (area) {
            "sd" -> {
                ApiConfiguration.Method.SD_TALENT_INFO
            }
            "gm" -> {
                ApiConfiguration.Method.FS_TALENT_INFO
            }
            "fs" -> {
                ApiConfiguration.Method.FS_TALENT_INFO
            }
            "nh" -> {
                ApiConfiguration.Method.NH_TALENT_INFO
            }
            "cc" -> {
                ApiConfiguration.Method.CC_TALENT_INFO
            }
            else -> {
                ""
            }
        }
        // The TreeMap keeps parameter keys sorted. Here the only key is userId.
        val params: MutableMap<String, String> = TreeMap()
        val userId: String =  PreferenceUtils.getUserId()
        params["userId"] = userId

        // The repository manager comes from the application component, unlike the loaders that use
        // the proxy's repositoryManager.
        val mRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
        // The request runs on the io scheduler and its callbacks on the main thread, so the gates
        // can show dialogs and start screens directly.
        NetUtils.requestSignedPost(mRepositoryManager, apiUrl, params, TalentInfo::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onSubscribe(d: Disposable) {}
                // Each area maps to its gate. "cc" reuses the fs gate, and "nh" calls the public
                // applyForPolicy directly.
                override fun onNext(t: TalentInfo) {
                    //人才信息
                    when (area) {
                        "sd" -> {
                            dispatchSdTalentInfo(this@HandlePolicyProxy, bean, t)
                        }
                        "nh" -> {
                            applyForPolicy(bean, t)
                        }
                        "gm" -> {
                            dispatchGmTalentInfo(this@HandlePolicyProxy, bean, t)
                        }
                        "fs" -> {
                            dispatchFsTalentInfo(this@HandlePolicyProxy, bean, t)
                        }
                        "cc" -> {
                            dispatchFsTalentInfo(this@HandlePolicyProxy, bean, t)
                        }
                    }
                }
                // The error is not shown to the user. The same gate runs with null info, so a
                // failed request still leads to a dialog or routing.
                override fun onError(e: Throwable) {
                    when (area) {
                        "sd" -> {
                            dispatchSdTalentInfo(this@HandlePolicyProxy, bean, null)
                        }
                        "nh" -> {
                            applyForPolicy(bean, null)
                        }
                        "gm" -> {
                            dispatchGmTalentInfo(this@HandlePolicyProxy, bean,null)
                        }
                        "fs" -> {
                            dispatchFsTalentInfo(this@HandlePolicyProxy, bean, null)
                        }
                        "cc" -> {
                            dispatchFsTalentInfo(this@HandlePolicyProxy, bean, null)
                        }
                    }
                }

                override fun onComplete() {}
            })

    }

    /**
     * Gate for "fs" and "cc". It checks login first. Then a non-empty limitLevel with no usable
     * talent level ("" or "0", or no info) offers the card application dialog. Code 2005 opens the
     * notice page. Next comes the level check against the stored user, and finally routing by
     * targetType, or by code when targetType is unknown.
     */
    private fun applyForFsPolicy(
        bean:SupportHomeEntity.SubListBean?,
        t: TalentInfo?
    ) {
        if (PreferenceUtils.getCurrentUser() == null) {
            ArmsUtils.startActivity(Intent(context, LoginActivity::class.java))
        } else if (!TextUtils.isEmpty(bean?.limitLevel) && (t?.level == "" || t?.level == "0" || t == null)) {
            val dialog = CommomDialog(context)
            dialog.setTitle("温馨提示")
            dialog.setContent("请先申领优粤佛山卡。")
            dialog.setCancelText("返回")
            dialog.setConfirmText("立即申领")
            dialog.setConfirmCallback(Runnable {
                navigateToFsTalentIdentify(this)
            })
            dialog.show()
        } else {
            // A null code stays null and ends in the snackbar of the code switch below.
            val code = bean?.code?.let { Integer.parseInt(it) }
            if (code == 2005) {
                ArmsUtils.startActivity(
                    Intent(
                        context,
                        WebViewActivity::class.java
                    ).putExtra(
                        WebViewActivity.URL_KEY,
                        "https://main.talent-card.example/noticeNews/staticHtml?id=e331749d-39fd-41c3-a4ec-0a15d412c0df"
                    )
                )
            } else {
                // This level check reads fsTalentLevel from the stored current user, not t.level
                // from the response. For example, limitLevel "2,3" with a stored fsTalentLevel of
                // "3" passes.
                if (bean !=null && !TextUtils.isEmpty(bean.limitLevel) && bean.limitLevel != null && !bean.limitLevel.contains(
                        PreferenceUtils.getCurrentUser().fsTalentLevel.toString() + ""
                    )
                ) {
                    var jsonObject = FastJsonUtils.parseJsonObject("{}")
                    if (!TextUtils.isEmpty(bean.tip)) {
                        jsonObject = FastJsonUtils.parseJsonObject(bean.tip)
                    }
                    // As in the other gates, key "2" of the tip JSON overrides the default refusal
                    // text.
                    val value = jsonObject["2"]
                    val content = if (value != null) value.toString() else "您的申领类别暂不能申请本项服务。"
                    val dialog = CommomDialog(context)
                    dialog.setTitle("温馨提示")
                    dialog.setContent(content)
                    dialog.setCancelText("返回")
                    dialog.setConfirmText("去重新申领")
                    dialog.setConfirmCallback(Runnable { openFsTalentDetailFromTalent() })
                    dialog.show()
                    return
                }
                // The "01" and "02" routes use the lower-case "fs" even for a "cc" proxy. Only
                // "03" passes "FS", which loadCommonPolicyRecords maps to "fs".
                if (bean !=null && "01" == bean.targetType) {
                    loadCommonPolicyStatus(bean.code, "fs")
                } else if (bean !=null && "02" == bean.targetType) {
                    loadApplyRecords(bean.code, "1", "fs")
                } else if (bean !=null && "03" == bean.targetType) {
                    loadCommonPolicyRecords(bean.code, "FS")
                } else {
                    // Used only when targetType is none of "01", "02" or "03". Codes 2003, 2004
                    // and 2006 load fs records under their own code, and any other code gets the
                    // in-development snackbar.
                    when (code) {
                        2003 -> {
                            loadApplyRecords(
                                type = "2003",
                                pageNo = "1",
                                area = "fs"
                            )
                        }
                        2004 -> {
                            loadApplyRecords(
                                type = "2004",
                                pageNo = "1",
                                area = "fs"
                            )
                        }
                        2005 -> {
                            ArmsUtils.startActivity(
                                Intent(
                                    context,
                                    WebViewActivity::class.java
                                ).putExtra(
                                    WebViewActivity.URL_KEY,
                                    "https://main.talent-card.example/noticeNews/staticHtml?id=e331749d-39fd-41c3-a4ec-0a15d412c0df"
                                )
                            )
                        }
                        2006 -> {
                            loadApplyRecords(
                                type = "2006",
                                pageNo = "1",
                                area = "fs"
                            )
                        }
                        else -> {
                            ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirm action of the card application dialog in applyForFsPolicy. It follows the same
     * three-way choice as navigateToFsTalentPage: the progress route, fsH5 with the level, or
     * fsHost identification.
     */
    private fun navigateToFsTalentIdentify(proxy: HandlePolicyProxy) {
        var intent = Intent()
        if (PreferenceUtils.isRunningTalentFs2()) {
            PreferenceUtils.book("FS")
            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
        } else {
            if (PreferenceUtils.getCurrentUser().fsTalentLevel != null && PreferenceUtils.getCurrentUser().fsTalentLevel != "") {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(WebViewActivity.URL_KEY,
                        PreferenceUtils.getCurrentUser().fsH5 + "?level=" + PreferenceUtils.getCurrentUser().fsTalentLevel)
                    .navigation(proxy.context)
            } else {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(WebViewActivity.URL_KEY,
                        PreferenceUtils.getCurrentUser().fsHost + "/h5/base/fs/talentIdentification?isNeedApplyCard=" + PreferenceUtils.getBooleanValue(
                            "isNeedApplyCard"
                        ))
                    .navigation(proxy.context)
            }
        }
    }
    /**
     * Confirm action of the mismatch dialog in applyForFsPolicy. It does the same as
     * openFsTalentDetail.
     */
    private fun openFsTalentDetailFromTalent() {
        PreferenceUtils.book("FS")
        H5NebulaHelper.openPage("/talentCommon/checkTalentDetail.html?city=fs")
    }

    /**
     * Gate for "gm". The login and missing-level checks match applyForFsPolicy, but the level
     * check uses t.level from the response. Code 2005 gets no special page here.
     */
    private fun applyForGmPolicy(
        bean:SupportHomeEntity.SubListBean?,
        t: TalentInfo?
    ) {
        if (PreferenceUtils.getCurrentUser() == null) {
            ArmsUtils.startActivity(Intent(context, LoginActivity::class.java))
        } else if (!TextUtils.isEmpty(bean?.limitLevel) && (t?.level == "" || t?.level == "0" || t == null)) {
            val dialog = CommomDialog(context)
            dialog.setTitle("温馨提示")
            dialog.setContent("请先申领优粤佛山卡。")
            dialog.setCancelText("返回")
            dialog.setConfirmText("立即申领")
            dialog.setConfirmCallback(Runnable {
                navigateToGmTalentIdentify(this)
            })
            dialog.show()
        } else {
            val code = bean?.code?.let { Integer.parseInt(it) }
            // t cannot be null here when limitLevel is non-empty, because the previous branch
            // already caught that case. For example, limitLevel "1,2" with level "1" passes.
            if (bean !=null && !TextUtils.isEmpty(bean.limitLevel) && bean.limitLevel != null && !bean.limitLevel.contains(
                    t?.level.toString() + ""
                )
            ) {
                var jsonObject = FastJsonUtils.parseJsonObject("{}")
                if (!TextUtils.isEmpty(bean.tip)) {
                    jsonObject = FastJsonUtils.parseJsonObject(bean.tip)
                }
                val value = jsonObject["2"]
                val content = if (value != null) value.toString() else "您的人才类别暂不能申请本项服务。"
                val dialog = CommomDialog(context)
                dialog.setTitle("温馨提示")
                dialog.setContent(content)
                dialog.setCancelText("返回")
                dialog.setConfirmText("去重新申领")
                dialog.setConfirmCallback(Runnable { openFsTalentDetail() })
                dialog.show()
                return
            }
            // "01" and "02" route under "fs", and only the common records path uses "GM", which
            // maps to comeFrom "gm".
            if (bean !=null && "01" == bean.targetType) {
                loadCommonPolicyStatus(bean.code, "fs")
            } else if (bean !=null && "02" == bean.targetType) {
                loadApplyRecords(bean.code, "1", "fs")
            } else if (bean !=null && "03" == bean.targetType) {
                loadCommonPolicyRecords(bean.code, "GM")
            } else {
                // The switch has only an else branch, so any targetType outside "01" to "03" shows
                // the in-development snackbar whatever the code.
                when (code) {
                    else -> {
                        ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
                    }
                }
            }
        }
    }

    /**
     * Confirm action of the card application dialog in applyForGmPolicy. It uses the same fs
     * routes as navigateToFsTalentPage.
     */
    private fun navigateToGmTalentIdentify(proxy: HandlePolicyProxy) {
        val intent = Intent()
        if (PreferenceUtils.isRunningTalentFs2()) {
            PreferenceUtils.book("FS")
            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
        } else {
            if (PreferenceUtils.getCurrentUser().fsTalentLevel != null && PreferenceUtils.getCurrentUser().fsTalentLevel != "") {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(WebViewActivity.URL_KEY,
                        PreferenceUtils.getCurrentUser().fsH5 + "?level=" + PreferenceUtils.getCurrentUser().fsTalentLevel)
                    .navigation(proxy.context)
            } else {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(WebViewActivity.URL_KEY,
                        PreferenceUtils.getCurrentUser().fsHost + "/h5/base/fs/talentIdentification?isNeedApplyCard=" + PreferenceUtils.getBooleanValue(
                            "isNeedApplyCard"
                        ))
                    .navigation(proxy.context)
            }
        }
    }

    /**
     * Gate for "nh", called from getTalentInfo. The checks run in this order and each one that
     * fails shows a dialog and returns: login, item status, code 1016, missing talent level, level
     * not allowed, code 1003, codes 1017/1018, and codes 1008 to 1010. Only an item passing all of
     * them is routed by targetType.
     */
    fun applyForPolicy(item: SupportHomeEntity.SubListBean, info: TalentInfo?) {
        if (PreferenceUtils.getCurrentUser() == null) {
            ArmsUtils.startActivity(LoginActivity::class.java)
            return
        }
        // Any status other than 0 blocks the item and shows its appContent as a snackbar.
        if (item.status != 0) {
            ArmsUtils.snackbarText(item.appContent)
            return
        }
        val integer = Integer.valueOf(item.code)
        // Code 1016 is decided before any level check. Cancel opens the item's record list, and
        // confirm goes to identification based on the current level.
        if (integer == 1016) {
            val dialog = CommomDialog(context)
            dialog.setTitle("温馨提示")
            dialog.setContent("您可先进行南海子平台人才\n分类认定；\n" +
                    "补贴范围暂定为：桂城街道、\n" +
                    "狮山镇和大沥镇辖区。")
            dialog.setCancelText("立即申请")
            dialog.setCancelCallback(Runnable { openNhAllApplyRecord(this@HandlePolicyProxy, item) })
            dialog.setConfirmText("去认定")
            dialog.setConfirmCallback(Runnable {
                handleTalentLevelDialogResult(info, this@HandlePolicyProxy)
            })
            dialog.show()
            return
        }
        // Level "0", an empty level or a null info counts as not identified, but only when the
        // item has a limitLevel.
        if (!TextUtils.isEmpty(item.limitLevel) && (info?.level == "0" || info?.level == "" || info == null)) {
            val dialog = CommomDialog(context)
            dialog.setTitle("温馨提示")
            dialog.setContent("请先完成南海区人才认定。")
            dialog.setCancelText("返回")
            dialog.setConfirmText("立即认定")
            dialog.setConfirmCallback(Runnable { forwardLevelNotPassed(this, info) })
            dialog.show()
            return
        } else if (!TextUtils.isEmpty(item.limitLevel) && !item.limitLevel.contains(
                info?.level.toString() + ""
            )
        ) {
            if (Integer.parseInt(item.code) != 1016) {
                var contentStr = "您的人才类别暂不能申报本项扶持政策哦"
                // The tip is parsed only if it contains both "{" and "}". A plain-text tip keeps
                // the default message, and {"2":"text"} shows "text".
                if (!TextUtils.isEmpty(item.tip)) {
                    val tip = item.tip
                    if (tip.contains("{")) {
                        if (tip.contains("}")) {
                            val jsonObject = FastJsonUtils.parseJsonObject(item.tip ?: "{}")
                            if (jsonObject["2"] != null) {
                                contentStr = jsonObject["2"].toString()
                            }
                        }
                    }
                }
                val dialog = CommomDialog(context)
                dialog.setTitle("温馨提示")
                dialog.setContent(contentStr)
                dialog.setCancelText("返回")
                dialog.setConfirmText("去重新认定")
                dialog.setConfirmCallback(Runnable { forwardLevelPassed(this, info) })
                dialog.show()
                return
            }
        }
        // Code 1003 refuses level "5" when applyType is "1" or "2", with the same message. Other
        // applyType values pass.
        if (Integer.parseInt(item.code) == 1003) {
            if (info?.level == "5" && info?.applyType == "2") {
                val dialog = CommomDialog(context)
                dialog.setTitle("温馨提示")
                dialog.setContent("您的工作性质暂不能申报本项扶持政策！")
                dialog.setConfirmText("确定")
                dialog.setConfirmCallback(Runnable { confirmWorkNatureFsAlert() })
                dialog.show()
                return
            }else if (info?.level == "5" && info?.applyType == "1") {
                val dialog = CommomDialog(context)
                dialog.setTitle("温馨提示")
                dialog.setContent("您的工作性质暂不能申报本项扶持政策！")
                dialog.setConfirmText("确定")
                dialog.setConfirmCallback(Runnable { confirmWorkNatureGmAlert() })
                dialog.show()
                return
            }
        }
        // Codes 1017 and 1018 refuse applyType "1".
        if (Integer.parseInt(item.code) == 1017 || Integer.parseInt(item.code) == 1018) {
            if (info?.applyType == "1") {
                val dialog = CommomDialog(context)
                dialog.setTitle("温馨提示")
                dialog.setContent("您的工作性质暂不能申报本项扶持政策！")
                dialog.setConfirmText("确定")
                dialog.setConfirmCallback(Runnable { confirmWorkNatureNhAlert() })
                dialog.show()
                return
            }
        }
        // Codes 1008, 1009 and 1010 require corporationNature to equal the enterprise literal
        // exactly. A null info also fails this test.
        if (Integer.parseInt(item.code) == 1008 ||Integer.parseInt(item.code) == 1009 || Integer.parseInt(item.code) == 1010
        ) {
            if (info?.corporationNature != "企业") {
                val dialog = CommomDialog(context)
                dialog.setTitle("温馨提示")
                dialog.setContent("非常抱歉，本项扶持政策仅限企业人才申报！")
                dialog.setConfirmText("确定")
                dialog.setConfirmCallback(Runnable { confirmEnterpriseOnlyAlert() })
                dialog.show()
                return
            }
        }
        // "NA" is the code loadCommonPolicyRecords maps to comeFrom "nh". The lower-case "nh" goes
        // to the other loaders.
        if ("01" == item.targetType) {
            loadCommonPolicyStatus(item.code,"nh")
        } else if ("02" == item.targetType) {
            loadApplyRecords(item.code, "1","nh")
        } else if ("03" == item.targetType) {
            loadCommonPolicyRecords(item.code,"NA")
        } else {
            // A null code becomes an empty type.
            loadApplyRecords(item.code ?: "", "1","nh")
        }
    }

    /**
     * Confirm actions of the work-nature and enterprise-only dialogs in applyForPolicy. Their
     * bodies are empty.
     */
    private fun confirmWorkNatureFsAlert() {}

    private fun confirmWorkNatureGmAlert() {}

    private fun confirmWorkNatureNhAlert() {}

    private fun confirmEnterpriseOnlyAlert() {}


    /**
     * Called by both record loaders with the policy code as type. With no records, it opens the
     * response's offline page for targetType "02" or "03", or else a form screen chosen by type.
     * With one record, it opens that record's offline page or a progress screen. With more than
     * one, it opens a list screen that receives the whole result as JSON.
     */
    fun handleApplyRecords(
        type: String,
        result: ApplyRecordEntity
    ) {
        NetUtils.sendAppMessageFive()
        // A null or empty list means nothing has been applied for yet, so the user is sent to
        // start an application.
        if (result.list == null || result.list.size == 0) {
            // targetType here comes from the response, not from the item the gate checked.
            if ("02" == result.targetType) {
                val bundle = Bundle()
                bundle.putString("policyApplyedCount", "1")
                H5NebulaHelper.openPage(result.offlineUrl, bundle)
            } else if ("03" == result.targetType) {
                val bundle = Bundle()
                bundle.putString("policyApplyedCount", "1")
                H5NebulaHelper.openPage(result.offlineUrl, bundle)
            } else {
                // type is the policy code passed to the loader. For example, "1008" opens
                // EducationImproveActivity and "1009" the job route. Unlisted codes get the
                // in-development snackbar.
                when (type) {
                    "1004" -> {
                        ArmsUtils.startActivity(SubsidyActivity::class.java)
                    }
                    "1008" -> {
                        ArmsUtils.startActivity(EducationImproveActivity::class.java)
                    }
                    "1009" -> {
                        ARouter.getInstance().build("/support/JobImproveActivity").navigation()
                    }
                    "1010" -> {
                        ArmsUtils.startActivity(ImproveSubsidizesActivity::class.java)
                    }
                    "1007" -> {
                        ARouter.getInstance().build("/support/PaperSponsorActivity").navigation()
                    }
                    "1006" -> {
                        ArmsUtils.startActivity(JoinLearningMeetingActivity::class.java)
                    }
                    "1016" -> {
                        ArmsUtils.startActivity(TrafficSubsidizesActivity::class.java)
                    }
                    "1001" -> {
                        // Code 1001 opens no form, only an informational dialog that its confirm
                        // button dismisses.
                        val dialog = CommomDialog(context)
                        dialog.setTitle("温馨提示")
                        dialog.setContent("根据《佛山市南海区人民政府关于印发佛山市南海区人才引进奖励和培养资助办法的通知》（南府〔2020〕12号）的有关要求，创办企业配套奖励现由单位登录优粤佛山卡南海子平台管理后台进行申报。")
                        dialog.setConfirmText("确定")
                        dialog.setConfirmCallback(Runnable { dismissDialog(dialog) })
                        dialog.show()
                    }
                    "1019" -> {
                        ArmsUtils.startActivity(TalentReturnActivity::class.java)
                    }
                    "1021" -> {
                        ArmsUtils.startActivity(EducationPromotionIncentiveActivity::class.java)
                    }
                    "2003" -> {
                        // Codes 2003, 2004 and 2005 share the household route, which tells them
                        // apart by the "type" extra.
                        ARouter.getInstance().build("/app/HouseholdServiceActivity").withString("type", type).navigation()
                    }
                    "2004" -> {
                        ARouter.getInstance().build("/app/HouseholdServiceActivity").withString("type", type).navigation()
                    }
                    "2005" -> {
                        ARouter.getInstance().build("/app/HouseholdServiceActivity").withString("type", type).navigation()
                    }
                    "2006" -> {
                        // Only code 2006 books "FS" before routing, and it passes the code as
                        // policyType.
                        PreferenceUtils.book("FS")
                        ARouter.getInstance().build("/support/GuganSettleActivity")
                            .withString("policyType", type)
                            .navigation()
                    }
                    "3001" -> {
                        ARouter.getInstance().build("/support/ShenghuobutieActivity")
                            .withString("policyType", type)
                            .navigation()
                    }
                    "3003" -> {
                        ARouter.getInstance().build("/support/JinshengActivity")
                            .withString("policyType", type)
                            .navigation()
                    }
                    "3004" -> {
                        ARouter.getInstance().build("/support/YiliaobutieActivity")
                            .withString("policyType", type)
                            .navigation()
                    }
                    "3002" -> {
                        ARouter.getInstance().build("/support/XuelitishengActivity")
                            .withString("policyType", type)
                            .navigation()
                    }
                    else -> ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
                }
            }
        } else if (result.list.size == 1) {
            // When the single record has canOfflineUrl set, its own offlineUrl wins over the
            // area-based progress screens.
            if (result.list[0].canOfflineUrl) {
                val bundle = Bundle()
                bundle.putString("policyApplyedCount", "1")
                H5NebulaHelper.openPage(result.list[0].offlineUrl, bundle)
            } else {
                // Routes by the constructor's area, not by the area the records were loaded with.
                // Records fetched through the "sd" fallback in applyForSubPolicy still land here
                // under this proxy's own area. Any area outside those listed opens nothing.
                when (area) {
                    "nh" -> {
                        ARouter.getInstance().build("/support/NhProgressActivity")
                            .withString("policyType", result.list[0].policyType)
                            .withString(NhProgressActivity.idKey, result.list[0].id)
                            .navigation()
                    }
                    "fs", "cc" -> {
                        ARouter.getInstance().build("/support/ProgressActivity")
                            .withString("policyType", result.list[0].policyType)
                            .withString(ProgressActivity.idKey, result.list[0].id)
                            .navigation()
                    }
                    "gm" -> {
                        ARouter.getInstance().build("/support/SDProgressActivity")
                            .withString("area", "gm")
                            .withString("policyType", result.list[0].policyType)
                            .withString(NhProgressActivity.idKey, result.list[0].id)
                            .navigation()
                    }
                    "sd" -> {
                        ARouter.getInstance().build("/support/SDProgressActivity")
                            .withString("area", "sd")
                            .withString("policyType", result.list[0].policyType)
                            .withString(NhProgressActivity.idKey, result.list[0].id)
                            .navigation()
                    }
                }
            }
        } else {
            // Several records go to a list screen. "gm" and "sd" share AllApplyRecordActivity and
            // add an "area" extra to tell them apart. An area outside those listed opens nothing.
            when (area) {
                "nh" -> {
                    val intent = Intent(
                        context,
                        NhAllApplyRecordActivity::class.java
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("data", FastJsonUtils.toJsonString(result))
                    Uitils.sendAppMessage(intent)
                }
                "fs", "cc" -> {
                    val intent = Intent(
                        context,
                        AllApplyRecordActivity::class.java
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("data", FastJsonUtils.toJsonString(result))
                    Uitils.sendAppMessage(intent)
                }
                "gm" -> {
                    val intent = Intent(
                        context,
                        AllApplyRecordActivity::class.java
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("area", "gm")
                    intent.putExtra("data", FastJsonUtils.toJsonString(result))
                    Uitils.sendAppMessage(intent)
                }
                "sd" -> {
                    val intent = Intent(
                        context,
                        AllApplyRecordActivity::class.java
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("area", "sd")
                    intent.putExtra("data", FastJsonUtils.toJsonString(result))
                    Uitils.sendAppMessage(intent)
                }
            }
        }
    }

    /**
     * Starts the whole chain by posting area as comeFrom and policyCode as code. The LinkedHashMap
     * keeps that insertion order. Failures go to the shared errorHandler through
     * ErrorHandleSubscriber, and a received item continues to getTalentInfo.
     */
    override fun init() {
        NetUtils.sendAppMessageFour()
        val params: MutableMap<String, String> = LinkedHashMap()
        params["comeFrom"] = area
        params["code"] = policyCode
        NetUtils.requestSignedPost(repositoryManager,
            ApiConfiguration.Method.NEW_LOAD_SUPPORT_POLICY_DATA_BY_ID, params, SupportHomeEntity.SubListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<SupportHomeEntity.SubListBean>(errorHandler) {
                override fun onNext(t: SupportHomeEntity.SubListBean) {
                    dispatchTalentInfo(this@HandlePolicyProxy, area, t)
                }
            })

    }

    /**
     * 404 shows the server message with an apply button leading to the bank list. 405 shows the
     * message in a dialog whose only button is labelled as cancel. Any other code, including the
     * 400 used for non-HTTP failures, shows the message as a snackbar.
     */
    fun handleApplyError(type: String, code: Int, msg: String) {
        when (code) {
            404 -> {
                val dialog = CommomDialog(context)
                dialog.setTitle("温馨提示")
                dialog.setContent(msg)
                dialog.setCancelText("返回")
                dialog.setConfirmText("立即申领")
                dialog.setConfirmCallback(Runnable { openFoBankList() })
                dialog.show()
            }
            405 -> {
                val dialog = CommomDialog(context)
                dialog.setTitle("温馨提示")
                dialog.setContent(msg)
                dialog.clearCancelListener(8)
                dialog.setConfirmText("取消")
                dialog.show()
            }
            else -> ArmsUtils.snackbarText(msg)
        }
    }
    /**
     * Opened by loadCommonPolicyStatus when the status is "3". The status object travels as JSON
     * under "data", and area as comeFrom.
     */
    fun openCommonPolicyPage(t: CommonPolicyStatus, area: String) {
        ARouter.getInstance().build("/support/CommonPolicyActivity")
            .withString("data", FastJsonUtils.toJsonString(t))
            .withString("comeFrom", area)
            .navigation()
    }

    /**
     * Loads the user's apply records for one policy code. pageSize "9999" asks for everything in
     * one page. area only chooses the endpoint, and any value other than "nh", "fs" or "sd" (such
     * as "cc") uses FS_APPLY_RECORD. Which screen opens afterwards still depends on the
     * constructor's area.
     */
    fun loadApplyRecords(type: String,pageNo: String, area: String) {
        NetUtils.sendAppMessageFour()
        val params: MutableMap<String, String> = TreeMap()
        val userId: String =  PreferenceUtils.getUserId()
        params["userId"] = userId
        params["pageNo"] = pageNo
        params["pageSize"] = "9999"
        params["policyApplyType"] = type
        val apiUrl = when (area) {
            "nh" -> {
                ApiConfiguration.Method.NH_APPLY_RECORD
            }
            "fs" -> {
                ApiConfiguration.Method.FS_APPLY_RECORD
            }
            "sd" -> {
                ApiConfiguration.Method.SD_APPLY_RECORD
            }
            else -> {
                ApiConfiguration.Method.FS_APPLY_RECORD
            }
        }
        NetUtils.requestSignedPost(repositoryManager, apiUrl, params, ApplyRecordEntity::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<ApplyRecordEntity>(errorHandler) {
                override fun onNext(t: ApplyRecordEntity) {
                    handleApplyRecords(type, t)
                }

                // A failure that is not an HttpException is reported as code 400. A null message
                // becomes the text "null".
                override fun onError(t: Throwable) {
                    val exception = t as? HttpException
                    handleApplyError(type, exception?.code ?: 400, t.message.toString())
                }
            })
    }

    /**
     * Opened by loadCommonPolicyStatus for any status other than "3". It uses the same extras as
     * openCommonPolicyPage.
     */
    fun openCommonPolicyStatusPage(t: CommonPolicyStatus, area: String) {
        ARouter.getInstance().build("/support/CommonPolicyStatusActivity")
            .withString("data", FastJsonUtils.toJsonString(t))
            .withString("comeFrom", area)
            .navigation()
    }

    /**
     * Maps the upper-case area code to the lower-case comeFrom value. For example, "NA" becomes
     * "nh", and an unknown code becomes an empty value. Results and errors take the same paths as
     * loadApplyRecords, keyed by the policy code.
     */
    fun loadCommonPolicyRecords(code: String,area: String) {
        val from: String  = when (area) {
            "FS" -> {
                "fs"
            }
            "NA" -> {
                "nh"
            }
            "SS" -> {
                "ss"
            }
            "GM" -> {
                "gm"
            }
            "CC" -> {
                "cc"
            }
            "SD" -> {
                "sd"
            }
            else -> {
                ""
            }
        }
        val params: MutableMap<String, String> = LinkedHashMap()
        params["comeFrom"] = from
        val userId: String =  PreferenceUtils.getUserId()
        params["userId"] = userId
        params["pageNo"] = "1"
        params["pageSize"] = "9999"
        params["policyApplyType"] = code
        val mRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
        NetUtils.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_NEW_COMMON_POLICY, params, ApplyRecordEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<ApplyRecordEntity>(errorHandler) {
                override fun onNext(t: ApplyRecordEntity) {
                    handleApplyRecords(code, t)
                }

                override fun onError(t: Throwable) {
                    val exception = t as? HttpException
                    handleApplyError(code, exception?.code ?: 400, t.message.toString())
                }
            })
    }
    /**
     * Fetches the policy status by code through UploadUtils. Status "3" opens the common policy
     * page, and every other status opens the status page, both receiving area as comeFrom.
     */
    fun loadCommonPolicyStatus(policyType: String, area: String) {
        UploadUtils
            .fetchPolicyByCode(policyType, CommonPolicyStatus::class.java, area)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<CommonPolicyStatus>(errorHandler) {
                override fun onNext(t: CommonPolicyStatus) {
                    if (t.status == "3") {
                        openCommonPolicyPage(t, area)
                    } else {
                        openCommonPolicyStatusPage(t, area)
                    }
                }
            })
    }

    /**
     * With hasLevel true, the progress route is used when isRunningTalentNh2 holds, and otherwise
     * nhH5 opens with the level. For example, (true, "3") opens nhH5 with ?level=3.
     */
    fun navigateToNhTalentIdentify(hasLevel: Boolean, talentlevel: String) {
        var intent = Intent()
        if (hasLevel) {
            if (PreferenceUtils.isRunningTalentNh2()) {
                PreferenceUtils.book("NA")
                ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
            } else {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(WebViewActivity.URL_KEY,
                        PreferenceUtils.getCurrentUser().nhH5 + "?level=" + talentlevel)
                    .navigation(context)
            }
        } else {
            // Running the nh2 flow takes priority here too, and it returns so the identification
            // page is not also opened.
            if (PreferenceUtils.isRunningTalentNh2()) {
                PreferenceUtils.book("NA")
                ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
                return
            }
            // With hasLevel false, an empty level or "0" opens the identification page. Any other
            // level opens nothing.
            if (talentlevel == "" || talentlevel == "0") {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(WebViewActivity.URL_KEY,
                        PreferenceUtils.getCurrentUser().nhHost + "/h5/base/nh/talentIdentification?isNeedApplyCard=" + PreferenceUtils.getBooleanValue(
                            "isNeedApplyCard"
                        ))
                    .navigation(context)
            }
        }
    }
}
