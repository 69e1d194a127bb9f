/*
 * Drives the login screen through two paths: password login through the injected model, and WeChat
 * login by sending the auth code in a signed POST. Both paths bind their streams to the view's
 * lifecycle and pass the resulting UserInfoPo to the view through showUserInfo. Password failures
 * all go to the shared RxErrorHandler. A failed WeChat login whose error carries a JSON object is
 * turned into a WechatLoginEntity for the view, and other WeChat failures go to the shared
 * handler.
 */
package me.jessyan.armscomponent.commonres.presenter

import android.app.Application

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.HttpExceptionWithData
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.mvp.contract.LoginContract
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo
import me.jessyan.armscomponent.commonsdk.model.entity.WechatLoginEntity
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class LoginPresenter @Inject constructor(model: LoginContract.Model?, rootView: LoginContract.View?,
                                         mErrorHandler: RxErrorHandler?, mApplication: Application?, mAppManager: AppManager?)
    : BasePresenter<LoginContract.Model, LoginContract.View>(model, rootView) {

    /**
     * Held as nullable vars so that onDestroy can drop them once the presenter is torn down.
     */
    private var mErrorHandler = mErrorHandler
    private var mApplication = mApplication
    private var mAppManager = mAppManager

    /**
     * The base presenter's cleanup runs first, and then the injected references are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mApplication = null
    }

    fun loginWithPassword(id: String?, password: String?) {
        // The subscribeOn(io) closest to the source runs the request on the io scheduler. The
        // later subscribeOn(mainThread) makes doOnSubscribe call showLoading on the main thread.
        // doAfterTerminate hides the loading state after both success and error.
        mModel.login(id, password).subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<UserInfoPo>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<UserInfoPo>(mErrorHandler) {
                    override fun onNext(data: UserInfoPo) {
                        this@LoginPresenter.mRootView.showUserInfo(data)
                    }

                })
    }

    fun loginWithWechat(code: String) {
        NetUtils.sendAppMessageFour()
        // Holds the request parameters for the signed POST, which here is just the single "code"
        // entry.
        val model = LinkedHashMap<String, String>()
        model["code"] = code
        // Takes the repository manager from the application component instead of going through
        // mModel.
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_WECHAT_LOGIN, model, UserInfoPo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle<UserInfoPo>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UserInfoPo> {
                    // Nothing is kept here, because disposal comes from the lifecycle binding
                    // above.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: UserInfoPo) {
                        mRootView.showUserInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        // Errors carrying a JSON payload are handed to the view as a WechatLoginEntity
                        if (e is HttpExceptionWithData) {
                            // Any payload that is not a JSONObject is passed to the shared error
                            // handler.
                            val data = e.data as? JSONObject ?: run {
                                // This return leaves only onError, so the snackbar and
                                // showWechatLogin are skipped for non-object payloads.
                                mErrorHandler?.handlerFactory?.handleError(e)
                                return
                            }
                            // The error message is shown before the view gets the entity.
                            ArmsUtils.snackbarText(e.message)
                            // Serialises the payload to a string and parses it back so the JSON is
                            // mapped onto WechatLoginEntity's fields.
                            val entity = JSON.parseObject(data.toJSONString(), WechatLoginEntity::class.java)
                            mRootView?.showWechatLogin(entity)
                        } else {
                            mErrorHandler?.handlerFactory?.handleError(e)
                        }
                    }

                    override fun onComplete() {
                    }

                })
    }
}
