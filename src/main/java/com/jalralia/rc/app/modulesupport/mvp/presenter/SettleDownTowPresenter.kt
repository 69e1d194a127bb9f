/*
 * Feeds a SettleDownTowContract view in two ways: loadPolicy asks the inherited
 * getPolicyApplyDetail for an application by id and passes talent info and the entity to the view,
 * and onTalentLoaded requests the template for typeCode on an IO thread and shows it parsed.
 * Success uses showSettleDown, while a parse error or a failed request sends an empty
 * SettleDownEntity to showSettleDownDetail. The four injected collaborators are kept in nullable
 * fields and released in onDestroy.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownTowContract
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
class SettleDownTowPresenter @Inject constructor(model: SettleDownTowContract.Model, rootView: SettleDownTowContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BaseSupportPresenter<SettleDownTowContract.Model, SettleDownTowContract.View>(model, rootView) {
    /**
     * Template code passed to loadPolicyApplyTempNa; it is fixed at "1018" for every instance.
     */
    val typeCode = "1018"
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    fun loadPolicy(policyId: String) {
        // Errors from this request go to errorHandler through ErrorHandleSubscriber; only onNext
        // is overridden here.
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<SettleDownEntity?>?>(errorHandler) {
            override fun onNext(t: ModifyBean<SettleDownEntity?>) {
                t.attachments?.run {
                    t.params?.images = this
                }
                // Talent info is shown before the entity, and only when present.
                t.talentPersonVo?.run {
                    mRootView?.showTalentInfo(this)

                }
                t.params?.run {
                    mRootView?.showSettleDown(this)
                }
            }
        }, SettleDownEntity::class.java)
    }

    /**
     * super.onDestroy runs first, then the local references are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    override fun onTalentLoaded() {
        // The request is subscribed on Schedulers.io() and observed on the main thread. It is tied
        // to the view's lifecycle.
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
                // Reached after both the parse branch and the fallback branch, so loading ends
                // either way.
                mRootView?.hideLoading()
            }

            override fun onError(e: Throwable) {
                val data = SettleDownEntity()
                // The throwable is ignored here; only an empty entity reaches the view.
                mRootView?.showSettleDownDetail(data)
                mRootView?.hideLoading()
            }

            override fun onComplete() {}
        })
    }
}
