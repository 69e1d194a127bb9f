/*
 * Drives a verification screen: it requests a code, checks the code the user enters, and submits
 * or updates a policy application, handing each network result to VerificationContract.View on the
 * main thread. The calls have an order: sendVerifyCode gives the view a VerifyCode through
 * showVerifyCode, and verifyCode later needs that same object for its codeId, along with the typed
 * code and the phone number. Errors take one of two paths: streams subscribed with
 * ErrorHandleSubscriber go to the injected errorHandler, while the two plain Observers forward to
 * the app-wide handler from BaseApplication, with verifyCode first routing one error code to the
 * view.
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
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationContract

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class VerificationPresenter @Inject constructor(model: VerificationContract.Model, rootView: VerificationContract.View
                                                , mErrorHandler: RxErrorHandler?, mApplication: Application?
                                                , mImageLoader: ImageLoader?, mAppManager: AppManager?)
    : BasePresenter<VerificationContract.Model, VerificationContract.View>(model, rootView) {

    /**
     * Only errorHandler is read in the code shown; it is passed to each ErrorHandleSubscriber, so
     * sendVerifyCode and both policy requests report failures through the injected handler.
     */
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * 发送校验码
     */
    fun loginWithPassword(psw: String) {
        NetUtils.showLoading()
        // The psw string goes to the model's sendVerifyCode; the stream is tied to the view's
        // lifecycle and delivered on the main thread, and any reply counts as success, since
        // onNext never inspects the BaseJson.
        mModel.sendVerifyCode(psw)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onNext(result: BaseJson<*>) {
                        mRootView?.onVerifySuccess()
                    }
                    override fun onError(e: Throwable) {
                        // On failure the view gets onSendCodeStart first, and then the Throwable
                        // goes to the app-wide RxErrorHandler rather than the injected
                        // errorHandler.
                        mRootView?.onSendCodeStart()
                        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
                    }
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onComplete() {

                    }
                })
    }
    /**
     * 验证码
     */
    fun sendVerifyCode(telephone: String, type: String) {
        NetUtils.showLoading()
        // The request uses the app's repository manager and parses the reply as VerifyCode; the
        // view must keep that entity, because verifyCode reads its codeId.
        val observable = NetUtils.getVerifyCode(BaseApplication.getInstance().appComponent.repositoryManager(), telephone, type, VerifyCode::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ErrorHandleSubscriber<VerifyCode>(errorHandler) {
            override fun onNext(verifyCodeEntity: VerifyCode) {
                mRootView?.showVerifyCode(verifyCodeEntity)
            }
        })
    }
    /**
     * 提交新的启保单申请
     */
    fun requestUploadPolicy(policyType: String) {
        me.jessyan.armscomponent.commonsdk.utils.NetUtils.sendAppMessageFour()
        // The policy streams run on the executor from ExecutorUtils and switch to the main thread,
        // where showResult receives the raw BaseJson.
        val observable = UploadUtils.submitNewPolicyApply(policyType)
                .subscribeOn(Schedulers.from(me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
            override fun onNext(data: BaseJson<*>) {
                mRootView?.showResult(data)
            }
        })
    }
    /**
     * 更新Apply
     */
    fun requestApplyPolicyUpload(policyApplyId: String) {
        me.jessyan.armscomponent.commonsdk.utils.NetUtils.sendAppMessageFour()
        // Same flow as requestUploadPolicy, but it calls UploadUtils.updatePolicyApply with
        // policyApplyId instead of submitNewPolicyApply.
        val observable = UploadUtils.updatePolicyApply(policyApplyId)
                .subscribeOn(Schedulers.from(me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
            override fun onNext(data: BaseJson<*>) {
                mRootView?.showResult(data)
            }
        })
    }

    fun verifyCode(verifyCode : VerifyCode, code : String, phone : String){
        NetUtils.showLoading()
        // codeId comes from the VerifyCode delivered by sendVerifyCode, so this call needs that
        // entity first; the reply is parsed only as a BaseJson.
        NetUtils.verifyCode(BaseApplication.getInstance().appComponent.repositoryManager(), phone, verifyCode.codeId, code, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onNext(result: BaseJson<*>) {
                        // A successful check lets the view go on with the policy.
                        mRootView?.onVerifySuccess()
                    }
                    override fun onError(e: Throwable) {

                        if(e is HttpException){
                            // An HttpException with code 117 (a wrong code) goes to onVerifyFailure.
                            // It returns early, so that error never reaches the app-wide handler.
                            if(e.code == 117){
                                mRootView?.onVerifyFailure()
                                return
                            }
                        }

                        // Every other failure, whether a non-HTTP Throwable or an HttpException
                        // with another code such as 500, reaches the app-wide handler instead of
                        // the view.
                        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
                    }
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {

                    }
                })
    }
}
