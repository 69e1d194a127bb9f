/*
 * Sends the bank-card requests for the add-card screen and reports the results to
 * AddBankCardContract.View. bindBankCard and queryBankType subscribe themselves, switch results to
 * the main thread and answer through mRootView or a snackbar. checkBankCard only builds the
 * request Observable for the caller to subscribe. Every request is bound to the view's lifecycle,
 * and the injected errorHandler goes to each subscriber this class creates until onDestroy clears
 * it.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.utils.signutils.RSATool
import com.jalralia.rc.app.modulesupport.mvp.contract.AddBankCardContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.HashMap
import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.CardTypeInfoVo
import me.jessyan.armscomponent.commonres.model.entity.OwnedBankVo
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 类名:AddBankCardPresenter
 * 描述:添加银行卡Presenter
 */
@ActivityScope
class AddBankCardPresenter @Inject constructor(model: AddBankCardContract.Model, rootView: AddBankCardContract.View
                                               , private var errorHandler: RxErrorHandler?
                                               , private var application: Application?
                                               , private var imageLoader: ImageLoader?
                                               , private var appManager: AppManager?)
    : BasePresenter<AddBankCardContract.Model, AddBankCardContract.View>(model, rootView) {

    override fun onDestroy() {
        // super.onDestroy runs first, then the injected references are dropped so the presenter
        // holds none of them once the screen is gone.
        super.onDestroy()
        appManager = null
        imageLoader = null
        application = null
        errorHandler = null
    }

    /**
     * 点击绑定
     * @param creditNo 卡号
     * @param realName 真实姓名
     * @param identityCards 身份证
     * @param phoneNum 手机号
     */
    @Throws(Exception::class)
    fun bindBankCard(creditNo: String, phoneNum: String, identityCards: String, realName: String
                     , ownedBank: String, ownedBankCode: String, openBankId: String, openBankName: String) {
        // sendAppMessageFour runs before the parameters are built; the subscriber below answers it
        // with sendAppMessageFive on completion or error.
        NetUtils.sendAppMessageFour()
        // TreeMap keeps the parameters in ascending key order, so their order does not depend on
        // the order of the puts below.
        val map = TreeMap<String, String>()
        map.put("method", "bindMyBankCard")
        map.put("userId", PreferenceUtils.getUserId())
        // Card number, reserved phone, ID number and real name are the four fields passed through
        // RSATool.encrypt, all with this same key string; the other fields are sent as given.
        val bankCardNo = RSATool.encrypt(creditNo, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwhuWRWGVlbDAt4uvei9dXdoO29Fr9ZvVz0fMIbrIf5TgmHwyIhBnTymG3UbCvRRpIMdk21S/IT/D8yF1IqpGrj7WLJiEfiWdq+PBqPGeWINaWwDHtBzxi3XAZupilHoqcWo34ytDTPFNXU8zn/VEyttS2dYK5skcIQ5wR5NPg0QIDAQAB")
        map.put("cardNo", bankCardNo)
        map.put("username", PreferenceUtils.getUserName())
        // cardType is fixed at "0" for every bind request.
        map.put("cardType", "0")
        val reserveTel = RSATool.encrypt(phoneNum, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwhuWRWGVlbDAt4uvei9dXdoO29Fr9ZvVz0fMIbrIf5TgmHwyIhBnTymG3UbCvRRpIMdk21S/IT/D8yF1IqpGrj7WLJiEfiWdq+PBqPGeWINaWwDHtBzxi3XAZupilHoqcWo34ytDTPFNXU8zn/VEyttS2dYK5skcIQ5wR5NPg0QIDAQAB")
        map.put("reserveTel", reserveTel)
        // The ID number is lower-cased before encryption, so an input ending in X is encrypted as
        // ending in x.
        val rsaIdCard = RSATool.encrypt(identityCards.toLowerCase(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwhuWRWGVlbDAt4uvei9dXdoO29Fr9ZvVz0fMIbrIf5TgmHwyIhBnTymG3UbCvRRpIMdk21S/IT/D8yF1IqpGrj7WLJiEfiWdq+PBqPGeWINaWwDHtBzxi3XAZupilHoqcWo34ytDTPFNXU8zn/VEyttS2dYK5skcIQ5wR5NPg0QIDAQAB")
        map.put("idCard", rsaIdCard)
        val sendRealName = RSATool.encrypt(realName, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwhuWRWGVlbDAt4uvei9dXdoO29Fr9ZvVz0fMIbrIf5TgmHwyIhBnTymG3UbCvRRpIMdk21S/IT/D8yF1IqpGrj7WLJiEfiWdq+PBqPGeWINaWwDHtBzxi3XAZupilHoqcWo34ytDTPFNXU8zn/VEyttS2dYK5skcIQ5wR5NPg0QIDAQAB")
        map.put("realName", sendRealName)
        // ownedBank and ownedBankCode fill bank and bankCode, while openBankId and openBankName
        // fill cardBankCode and cardBank.
        map.put("bank", ownedBank)
        map.put("bankCode", ownedBankCode)
        map.put("cardBankCode", openBankId)
        map.put("cardBank", openBankName)
        // The reply is read as a plain BaseJson and handed to showResult unchanged, with no check
        // of its code here.
        NetUtils
                .requestPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, map, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    // In RxJava, onComplete and onError are mutually exclusive, so
                    // sendAppMessageFive runs exactly once, whichever of them ends the request.
                    override fun onComplete() {
                        NetUtils.sendAppMessageFive()
                    }

                    // This override does not call super, so the base subscriber's error handling
                    // is replaced by the code below.
                    override fun onError(e: Throwable) {
                        NetUtils.sendAppMessageFive()
                        ArmsUtils.snackbarText(e.message)
                    }

                    override fun onNext(baseJson: BaseJson<*>) {
                        mRootView?.showResult(baseJson)
                    }
                })
    }

    /**
     * 查询卡种类
     * @param bankName 银行名称
     */
    fun queryBankType(bankName: String) {
        // The try covers only building the request and subscribing; the callbacks run later on the
        // main thread, outside it.
        try {
            val map = HashMap<String, String>()
            // Only the method name is sent; the whole bank list comes back and is matched against
            // bankName on the client.
            map.put("method", "getBankList")
            NetUtils
                .requestEncodedPostPlain(BaseApplication.getInstance().appComponent.repositoryManager(),
                        "http://api.service.example/cardbin/getBankList",
                        map,
                        OwnedBankVo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<OwnedBankVo>(errorHandler) {

                    override fun onNext(ownedBankVo: OwnedBankVo) {
                        LogUtils.e(TAG, ownedBankVo.toString())
                        // Both code "00" and isSuccess must hold; otherwise the server's msg is
                        // shown in a snackbar.
                        if (ownedBankVo.code == "00" && ownedBankVo.isSuccess) {
                            for (data in ownedBankVo.dataList) {
                                // Substring match in list order: the first entry whose bank_type
                                // contains bankName wins, e.g. bankName "AB" matches bank_type
                                // "XABY", and that entry's id goes to showBankInfo with the
                                // caller's bankName.
                                if (data.bank_type.contains(bankName)) {
                                    mRootView?.showBankInfo(bankName, data.id)
                                    // return leaves onNext, so the message below shows only when
                                    // nothing matched; an empty dataList goes straight to it.
                                    return
                                }
                            }
                            mRootView?.showMessage("暂不支持该银行的储蓄卡")
                        } else {
                            ArmsUtils.snackbarText(ownedBankVo.msg)
                        }
                    }

                    override fun onComplete() {
                        // sendAppMessageFive runs here on completion only; onError below just
                        // shows the message.
                        NetUtils.sendAppMessageFive()
                    }

                    override fun onError(e: Throwable) {
                        ArmsUtils.snackbarText(e.message)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 鉴别银行卡
     * @param cardNo 银行卡号
     * @return 判断是否支持该银行卡
     */
    fun checkBankCard(cardNo: String): Observable<CardTypeInfoVo> =
            NetUtils.run {
                // Inside NetUtils.run these are NetUtils calls; the Observable is returned
                // unsubscribed and without a main-thread switch, so the caller subscribes and
                // picks the thread.
                sendAppMessageFour()
                val params2 = TreeMap<String, String>()
                params2.put("method", "checkBankCard")
                params2.put("userId", PreferenceUtils.getUserId())
                params2.put("cardNo", cardNo)
                requestPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, params2, CardTypeInfoVo::class.java)
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

            }
}
