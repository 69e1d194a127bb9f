/*
 * Drives a bank-card payment screen through default methods that an implementing presenter
 * inherits. Each call builds a string map of request fields plus the stored user id, sends it
 * through NetUtils, binds the stream to the passed view's lifecycle and handles replies on the
 * main thread. Replies reach the screen only when that view is a CardIView; any other IView still
 * triggers the request but gets no callbacks. Paying is two unionPay calls with the same card,
 * order and phone: first step SMS to get a code, then step PAY with it.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.text.TextUtils
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.HttpException
import com.jess.arms.http.HttpExceptionWithData
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.model.CardIView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UPayHtmlEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UnionPayEntity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import timber.log.Timber

/**
 * Keeps no state, so every call needs its own view and ids passed in.
 */
interface CardPresenter {

    /**
     * 发送短信验证码，或者点击完成和继续支付
     */
    fun unionPay(mRootView: IView, bankId: String, orderNo: String, payType: String, phone: String, smsCode: String, step: String) {

        val utils = NetUtils
        utils.sendAppMessageFour()
        // The map keeps fields in the order they are put.
        val maps = LinkedHashMap<String, String>()
        maps["bankId"] = bankId
        maps["mainOrderNo"] = orderNo
        maps["payType"] = payType
        maps["phoneNo"] = phone
        // A blank code is left out rather than sent empty; for example sendSmsCode passes "", so
        // its map has six keys, while payBankCard with a code sends seven.
        if (!TextUtils.isEmpty(smsCode)) {
            maps["smsCode"] = smsCode
        }
        maps["step"] = step
        maps["userId"] = PreferenceUtils.getUserId()

        // Binding to the lifecycle drops a late reply once the view is gone; request errors go to
        // the app-wide RxErrorHandler through ErrorHandleSubscriber.
        utils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_PAY_UNIONPAY, maps, UnionPayEntity::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<UnionPayEntity>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {

                    override fun onNext(t: UnionPayEntity) {

                        // Success is the string code "200" in the body; any other code shows
                        // unionRespMsg whatever the step.
                        if (t.code == "200") {
                            // With code 200 the step picks the feedback: SMS confirms sending, PAY
                            // clears the shown cards, and any other step shows nothing.
                            if (step == "SMS") {
                                ArmsUtils.snackbarText("验证码发送成功")
                            } else if (step == "PAY") {
                                (mRootView as? CardIView)?.clearBankCards()
                            }
                        } else {
                            ArmsUtils.snackbarText(t.unionRespMsg)
                        }
                    }
                })
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode(mRootView: IView, bankId: String, orderNo: String, phone: String) {
        // payType is fixed to BANKCARDPAY, and the empty code keeps smsCode out of the request.
        unionPay(mRootView, bankId, orderNo, "BANKCARDPAY", phone, "", "SMS")
    }

    /**
     * A normal reply marks this card as selected; an error with code 201 carries an html page for
     * the card instead.
     */
    fun checkBankCard(id: String, mRootView: IView) {
        val utils = NetUtils
        utils.sendAppMessageFour()

        val maps = linkedMapOf<String, String>()
        maps["bankId"] = id
        maps["userId"] = PreferenceUtils.getUserId()
        utils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_PAY_CHECK_BANK_CARD, maps, UPayHtmlEntity::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UPayHtmlEntity> {
                    override fun onError(e: Throwable) {
                        // The html field is opened in WebViewActivity through ARouter; a missing
                        // or empty html does nothing, and every other error goes to the shared
                        // handler.
                        if (e is HttpExceptionWithData && e.code == 201) {
                            // the card still needs verification: open the returned html page
                            val html = (e.data as? JSONObject)?.getString("html") ?: ""
                            if (!TextUtils.isEmpty(html)) {
                                ARouter.getInstance().build("/app/WebViewActivity")
                                        .withString(WebViewActivity.getHtmlKey(), html)
                                        .navigation()
                            }
                        } else {
                            BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(t: UPayHtmlEntity) {
                        (mRootView as? CardIView)?.showBankSelected(id)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    fun getPayCardList(mainOrderNo: String, mRootView: IView) {
        val utils = NetUtils
        utils.sendAppMessageFour()

        val maps = linkedMapOf<String, String>()
        maps["mainOrderNo"] = mainOrderNo
        maps["userId"] = PreferenceUtils.getUserId()
        // The list post yields the whole list of cards for this order in one onNext.
        utils.requestTokenListPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_GET_PAY_CARD_LIST, maps, BankCardListVo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<BankCardListVo>> {
                    override fun onNext(bankList: List<BankCardListVo>) {
                        (mRootView as? CardIView)?.showBankCards(bankList)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // Every error is logged, but only an HttpException with code 400 is shown, as
                    // a long toast over the current activity.
                    override fun onError(t: Throwable) {
                        Timber.e(t)
                        if (t is HttpException) {
                            if (t.code == 400)
                                Toast.makeText(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), t.message, Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }

    fun payBankCard(mRootView: IView, bankId: String, orderNo: String, phone: String, smsCode: String) {
        // Same payType as sendSmsCode, now with the received code and step PAY.
        unionPay(mRootView, bankId, orderNo, "BANKCARDPAY", phone, smsCode, "PAY")
    }

    fun getAllBankCardList(name: String = "", mRootView: IView) {
        // A blank name returns before any request, so calling with the default name does nothing.
        if (TextUtils.isEmpty(name)) {
            return
        }
        val utils = NetUtils
        utils.sendAppMessageFour()

        utils.fetchBankCards(name).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bankList ->
                    (mRootView as? CardIView)?.showBankCards(bankList)
                }, { throwable ->
                    logError(throwable)
                })
    }

    /**
     * Only logs, so a failed bank search shows nothing to the user.
     */
    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
