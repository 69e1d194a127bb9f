/*
 * Offers the flow gift: execute() looks up the carrier of the user's phone number and shows one of
 * two dialogs. When the carrier equals "移动", the dialog names the amount from formatFlowLevel(vip
 * level), and its confirm button calls claimFlow(). Any other carrier gets a dialog that only
 * offers ShareFlowActivity. claimFlow() posts the claim and, on any successful response, shows a
 * toast and posts ReloadWebViewEvent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneLoc
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ReloadWebViewEvent
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.ShareFlowActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus
import java.util.TreeMap

/**
 * 流量福利
 */
class FreeFlowProxy(context: Context) : BaseProxy(context) {
    override fun execute() {
        // showLoading() comes from the app-level NetUtils imported here, not the commonsdk
        // NetUtils used by the other proxies.
        NetUtils.showLoading()
        val map: MutableMap<String, String> = mutableMapOf()
        PreferenceUtils.getUserName()
        // The stored user name is sent as the phone number, here and again in claimFlow().
        map["phoneNum"] = PreferenceUtils.getUserName()
        map["method"] = "queryOnlyFlowGsd"
        NetUtils.getRequestForT(repositoryManager, ApiConfiguration.Domain.FLOW_URL, map, PhoneLoc::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle<PhoneLoc>(appManager.getCurrentActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<PhoneLoc>(rxErrorHandler) {
                    override fun onNext(phoneLoc: PhoneLoc) {
                        // This is an exact string comparison, so any other operator value,
                        // including null, goes to the share-only dialog.
                        if (phoneLoc.operator == "移动") {
                            val twoBtnDialog = TwoBtnDialog(appManager.getCurrentActivity())
                            twoBtnDialog.title("充值${formatFlowLevel(PreferenceUtils.getVipLevel())}流量到手机号码\n${PreferenceUtils.getUserName()}？")
                                    .onClickText("不，我想分享赠送给好友") { UiUtils.startActivity(ShareFlowActivity::class.java) }
                                    .cancelAction("返回") { }
                                    .confirmAction("确定领取") { claimFlow() }
                                    .show()
                        } else {
                            // Operator and province are logged only in the non-matching case.
                            Logger.e("${phoneLoc.operator}---${phoneLoc.province}")
                            TwoBtnDialog(appManager.getCurrentActivity())
                                    .title("人才卡流量礼包暂时仅支持移动号码领取哦,需要分享赠送给好友吗？")
                                    .cancelAction("返回") {}
                                    .confirmAction("赠送给好友") { UiUtils.startActivity(ShareFlowActivity::class.java) }
                                    .show()
                        }
                    }
                })
    }

    /**
     * Maps the VIP level string to the label shown in the dialog title. For example, "4" gives
     * "500M"; any value outside "2" to "5", such as "1", "" or "6", gives "0M".
     */
    fun formatFlowLevel(level: String): String {
        return when (level) {
            "2" -> "100M"
            "3" -> "300M"
            "4" -> "500M"
            "5" -> "1G"
            else -> "0M"
        }
    }

    fun claimFlow() {
        NetUtils.showLoading()
        // TreeMap keeps the parameters ordered by key (method, phoneNum, userId, username) rather
        // than in insertion order.
        val params = TreeMap<String, String>()
        params["method"] = "getFlowToDay"
        params["userId"] = PreferenceUtils.getUserId()
        params["username"] = PreferenceUtils.getUserName()
        params["phoneNum"] = PreferenceUtils.getUserName()
        NetUtils.getRequestForT(repositoryManager, ApiConfiguration.Domain.FLOW_URL, params, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(rxErrorHandler) {
                    // The response body is not read, so reaching onNext counts as success. Errors
                    // go to rxErrorHandler through ErrorHandleSubscriber.
                    override fun onNext(returnBean: BaseJson<*>) {
                        UiUtils.makeText(context, "流量领取成功，运营商流量有可能存在延迟，请耐心等待")
                        // ReloadWebViewEvent is posted on the default EventBus so that subscribers
                        // can refresh after the claim.
                        EventBus.getDefault().post(ReloadWebViewEvent())
                    }
                })
    }
}
