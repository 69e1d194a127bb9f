/*
 * Drives the change-phone flow that starts from the current number: checking a password, checking
 * a phone number, requesting and validating a verification code, and submitting the new number.
 * Each public method first calls NetUtils.showLoading. It then observes, on the main thread, a
 * request from the model or NetUtils that is bound to the view's lifecycle. No subscribeOn is
 * applied, so upstream threading is left to the source observable. In checkUsernameExists,
 * submitPhoneCode and validateVerifyCode, one HttpException code maps to a view callback. Their
 * other errors go to the app component's RxErrorHandler handler factory rather than the injected
 * errorHandler.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class ChangePhoneOldPresenter
@Inject constructor(model: ChangePhoneOldContract.Model, rootView: ChangePhoneOldContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BasePresenter<ChangePhoneOldContract.Model, ChangePhoneOldContract.View>(model, rootView){
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    // Only the base cleanup runs; the injected fields stay set.
    override fun onDestroy() {
        super.onDestroy()
    }

    // Passes the password to mModel.requestVerifyCode; any successful response is reported as
    // onSubmitSuccess, with no check of the body.
    fun checkPassword(psw: String){
        NetUtils.showLoading()
        mModel.requestVerifyCode(psw).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseJson<*>> {
            // The disposable is not kept; cancellation relies on the lifecycle binding.
            override fun onSubscribe(disposable: Disposable) {
            }
            override fun onNext(baseJson: BaseJson<*>) {
                mRootView?.onSubmitSuccess()
            }

            // The view's showLoading3 is called first, then the error goes to the app component's
            // handler factory; no error code is inspected here.
            override fun onError(error: Throwable) {
                mRootView?.showLoading3()
                BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(error)
            }

            override fun onComplete() {
            }
        })
    }
    // Any successful response is reported through showPhoneError. Only an HttpException with code
    // 301 leads to onPhoneChanged, and every other error goes to the app-wide handler.
    fun checkUsernameExists(username: String) {
        NetUtils.showLoading()
        mModel.checkOldPhone(username).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseJson<*>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(second: BaseJson<*>) {
                mRootView?.showPhoneError()
            }
            override fun onError(e: Throwable) {
                if (e is HttpException && e.code == 301) {
                    mRootView?.onPhoneChanged()
                } else {
                    BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
                }
            }
            override fun onComplete() {}
        })
    }

    // Uses the injected errorHandler through ErrorHandleSubscriber, so failures get the default
    // handling and the view hears only of success through showVerifyCode. The VerifyCode it
    // receives supplies the codeId that validateVerifyCode later needs.
    fun requestVerifyCode(telephone: String, type: String) {
        NetUtils.showLoading()
        NetUtils.getVerifyCode(BaseApplication.getInstance().appComponent.repositoryManager(), telephone, type, VerifyCode::class.java).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<VerifyCode>(errorHandler) {
            override fun onNext(t: VerifyCode) {
                mRootView?.showVerifyCode(t)
            }
        })
    }

    // A normal response is reported through onFailure, and only an HttpException with code 117
    // leads to showCountdown. For example, a 117 error calls showCountdown, while a code 500 error
    // goes to the global handler.
    fun submitPhoneCode(codeId:String, code:String, telephone:String) {
        NetUtils.showLoading()
        mModel.changePhone(codeId, code, telephone).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseJson<*>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(second: BaseJson<*>) {
                mRootView?.onFailure()
            }

            override fun onError(e: Throwable) {
                if (e is HttpException && e.code == 117) {
                    mRootView?.showCountdown()
                } else {
                    BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
                }
            }

            override fun onComplete() {}
        })
    }
    // Sends the phone, the codeId from an earlier requestVerifyCode result and the entered code.
    // Success calls hideLoading2, code 117 calls showCountdown as in submitPhoneCode, and other
    // errors go to the global handler.
    fun validateVerifyCode(verifyCode: VerifyCode, code: String, phone:String) {
        NetUtils.showLoading()
        NetUtils.verifyCode(BaseApplication.getInstance().appComponent.repositoryManager(), phone, verifyCode.codeId, code, BaseJson::class.java).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseJson<*>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(second: BaseJson<*>) {
                mRootView?.hideLoading2()
            }

            override fun onError(e: Throwable) {
                if (e is HttpException && e.code == 117) {
                    mRootView?.showCountdown()
                } else {
                    BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
                }
            }

            override fun onComplete() {}
        })
    }
}
