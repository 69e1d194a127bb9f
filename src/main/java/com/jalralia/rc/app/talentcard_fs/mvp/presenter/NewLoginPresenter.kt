/*
 * Issues the server calls behind NewLoginContract. sendVerifyCode builds a request map and fetches
 * a VerifyCode through NetUtils from CARD_BASE_URL. checkUserExist sends a map through the model
 * to the same domain. Both bind to the view's lifecycle, deliver on the main thread and map their
 * outcome onto view callbacks. sendVerifyCode reads the injected application to get the IMEI, so
 * it depends on that field, which onDestroy clears.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewLoginContract
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class NewLoginPresenter @Inject constructor(
    model: NewLoginContract.Model,
    rootView: NewLoginContract.View,
    private var errorHandler: RxErrorHandler?,
    private var application: Application?,
    private var imageLoader: ImageLoader?,
    private var appManager: AppManager?
) : BasePresenter<NewLoginContract.Model, NewLoginContract.View>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    /**
     * The map carries the method name, the phone number, a fixed type value and the IMEI.
     * NetUtils.getRequestForT receives it together with the app-wide repository manager from
     * BaseApplication and the VerifyCode class as the expected result type.
     */
    fun sendVerifyCode(phone: String) {
        NetUtils.showLoading()
        val map = HashMap<String, String>()
        map["method"] = "getMsgCodeByType"
        map["telephone"] = phone
        map["type"] = "10"
        val imei = PhoneUtils.getIMEI(application)
        map["imei"] = imei

        NetUtils.getRequestForT<VerifyCode>(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, map, VerifyCode::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<VerifyCode> {
                // Loading is hidden on completion or on error, not in onNext, so the indicator
                // stays up until the stream terminates.
                override fun onComplete() {
                    NetUtils.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {

                }

                // The view receives the whole VerifyCode first. In test mode the code value itself
                // is then shown as the message; otherwise a fixed success text is shown.
                override fun onNext(verifyCode: VerifyCode) {
                    mRootView?.showVerifyCode(verifyCode)
                    if (ApiConfiguration.RunnModel.IS_TEST_MODE) {
                        mRootView?.showMessage(verifyCode.code)
                    } else {
                        mRootView?.showMessage("发送成功")
                    }
                }

                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    // An error with a null or empty message only hides the loading indicator and
                    // shows nothing to the user.
                    if (!TextUtils.isEmpty(e.message)) {
                        mRootView?.showMessage(e.message)
                    }
                }
            })
    }

    fun checkUserExist(phone: String) {
        val map = HashMap<String, String>()
        map["method"] = "checkUserExist"
        map["telephone"] = phone
        // No loading indicator is used here. Any emitted BaseJson, whatever it contains, leads to
        // onLoginFinished, and any error leads to onLoginStart. The branch therefore depends only
        // on whether the model's stream succeeds.
        mModel.submitLogin(ApiConfiguration.Domain.CARD_BASE_URL, map)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseJson<*>) {
                    mRootView?.onLoginFinished()
                }

                override fun onError(e: Throwable) {
                    mRootView?.onLoginStart()
                }

                override fun onComplete() {

                }

            })
    }

    fun checkVerifyCode(phone: String, codeId: String, code: String) {
    }

}
