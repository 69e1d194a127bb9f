/*
 * Drives a settle-down form view from two sources: loadPolicy fetches a saved application by id
 * through the inherited getPolicyApplyDetail and shows its talent info and entity, while
 * onTalentLoaded fetches the template string for typeCode and shows it parsed into a
 * SettleDownEntity. The injected collaborators sit in nullable fields that onDestroy clears, so
 * loadPolicy hands its subscriber whatever errorHandler holds at call time. When the template
 * fails, an empty entity goes to showSettleDownDetail rather than to showSettleDown.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownThreeContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SettleDownEntity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class SettleDownThreePresenter @Inject constructor(model: SettleDownThreeContract.Model, rootView: SettleDownThreeContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BaseSupportPresenter<SettleDownThreeContract.Model, SettleDownThreeContract.View>(model, rootView) {
    /**
     * Fixed template code sent to loadPolicyApplyTempNa; it is a public val, so callers can read
     * it but not change it.
     */
    val typeCode = "1018"
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    fun loadPolicy(policyId: String) {
        // ErrorHandleSubscriber routes a failed fetch to errorHandler; only onNext is overridden,
        // and the entity class is handed over with the id.
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<SettleDownEntity?>?>(errorHandler) {
            override fun onNext(t: ModifyBean<SettleDownEntity?>) {
                // Attachments are copied onto params.images before params reaches the view; when
                // params is null they are dropped.
                t.attachments?.run {
                    t.params?.images = this
                }
                t.talentPersonVo?.run {
                    mRootView?.showTalentInfo(this)

                }
                // With null params nothing is shown, and this path never calls hideLoading.
                t.params?.run {
                    mRootView?.showSettleDown(this)

                }
            }
        }, SettleDownEntity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fields are nulled after super.onDestroy, so the presenter stops referencing these
        // objects.
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    override fun onTalentLoaded() {
        // Work runs on Schedulers.io(). View calls then arrive on the main thread, bound to the
        // view's lifecycle.
        UploadUtils.loadPolicyApplyTempNa(typeCode).subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: String) {
                try {
                    val data = FastJsonUtils.parseObject2(t,
                            SettleDownEntity::class.java)
                    mRootView?.showSettleDown(data)

                } catch (e: Exception) {
                    // Unparsable template: show an empty entity instead
                    val data = SettleDownEntity()
                    mRootView?.showSettleDownDetail(data)
                }
                // hideLoading is reached only through onNext or onError. A completion with no
                // item never calls it.
                mRootView?.hideLoading()
            }

            // A failed request is not passed to errorHandler; the view only gets an empty entity
            // and loading ends.
            override fun onError(e: Throwable) {
                val data = SettleDownEntity()
                mRootView?.showSettleDownDetail(data)
                mRootView?.hideLoading()
            }

            override fun onComplete() {}
        })
    }
}
