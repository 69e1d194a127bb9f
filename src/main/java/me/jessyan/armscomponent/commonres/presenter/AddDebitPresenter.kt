package me.jessyan.armscomponent.commonres.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Presenter for adding a debit card: it sends the SMS code to the card's reserved phone and checks
 * the code the user typed, reporting each result to the view.
 */
@ActivityScope
class AddDebitPresenter @Inject constructor(model: AddDebitContract.Model?, rootView: AddDebitContract.View?,
                                            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?,
                                            private var mAppManager: AppManager?)
    : BasePresenter<AddDebitContract.Model, AddDebitContract.View>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mApplication = null
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(phone: String) {
        val params = HashMap<String, String>()
        params["telephone"] = phone
        params["type"] = "0"
        params["imei"] = PhoneUtils.getImei(mApplication)
        mModel.fetchData(ApiConfiguration.Method.SEND_VERIFY_CODE, params, VerifyCode::class.java)
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<VerifyCode>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<VerifyCode>(mErrorHandler) {
                    override fun onNext(verifyCode: VerifyCode) {
                        mRootView.showVerifyCode(verifyCode)
                    }
                })
    }

    /**
     * 校验验证码；通过后把服务端返回的 code 和 message 交给界面
     */
    fun checkVerifyCode(phone: String, codeId: String, code: String) {
        val params = HashMap<String, String>()
        params["telephone"] = phone
        params["codeId"] = codeId
        params["code"] = code
        mModel.fetchData(ApiConfiguration.Method.CHECK_VERIFY_CODE, params, BaseJson::class.java)
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {
                    override fun onNext(json: BaseJson<*>) {
                        mRootView.showResult(json.code.toString(), json.msg ?: "")
                    }
                })
    }
}
