/*
 * Runs the two requests behind the add-debit-card screen. sendVerifyCode posts the reserved phone
 * number and the device IMEI, then hands the returned VerifyCode to the view. checkVerifyCode
 * posts the typed code with that codeId and, only when that request emits a result, posts the card
 * form to the card service. Both chains show loading when subscribed and hide it in doFinally.
 * Both report errors through the injected RxErrorHandler and are tied to the view's lifecycle.
 */
package me.jessyan.armscomponent.commonres.presenter

import android.app.Application

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Presenter for adding a debit card: it sends the SMS code to the card's reserved phone, checks
 * the code the user typed and then binds the card with the form's fields.
 */
@ActivityScope
class AddDebitPresenter @Inject constructor(model: AddDebitContract.Model?, rootView: AddDebitContract.View?,
                                            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?,
                                            private var mAppManager: AppManager?)
    : BasePresenter<AddDebitContract.Model, AddDebitContract.View>(model, rootView) {

    /**
     * Drops the injected references when the presenter is destroyed. Because of the `?.` on
     * mAppManager, the screen-closing call later does nothing once this has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mApplication = null
    }

    /**
     * 发送验证码：发到银行预留手机号
     */
    fun sendVerifyCode(phone: String) {
        val params = HashMap<String, String>()
        params["telephone"] = phone
        params["imei"] = PhoneUtils.getImei(mApplication)
        // doOnSubscribe sits above subscribeOn(mainThread), so showLoading runs on the main
        // thread.
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.SEND_VERIFY_CODE, params, VerifyCode::class.java)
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
     * 校验验证码；通过后用表单绑定银行卡，绑定成功关闭添加银行卡的两个页面
     */
    fun checkVerifyCode(phone: String, codeId: String, code: String) {
        val params = HashMap<String, String>()
        params["telephone"] = phone
        params["codeId"] = codeId
        params["code"] = code
        // The view's form for 1 is copied into a TreeMap sorted by key. The two keys put next
        // replace any entries of the same name from that form.
        val form = TreeMap(mRootView.buildParams(1))
        form["method"] = "bindMyBankCard"
        form["userId"] = PreferenceUtils.getUserId()
        val repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
        // The bind request is built inside flatMap, so it is sent only after the code check emits
        // a value. A check that errors skips the bind and goes to the error handler.
        NetUtils.requestSignedPost(repositoryManager, ApiConfiguration.Method.CHECK_VERIFY_CODE, params, BaseJson::class.java)
                .flatMap { NetUtils.requestPost(repositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, form, BaseJson::class.java) }
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {
                    override fun onNext(json: BaseJson<*>) {
                        mRootView.showMessage("绑定成功")
                        // Finds the card-and-name screen by its class in AppManager before the
                        // view finishes itself.
                        mAppManager?.killActivity(InputCardAndNameActivity::class.java)
                        mRootView.killMyself()
                    }
                })
    }
}
