/*
 * Fills the incentive application screen either with server data for a given policy id or, after
 * talent data loads, with a saved template fetched with moduleCode. loadPolicyDetail merges
 * attachments into the promotion params before showing them alongside talent info. onTalentLoaded
 * parses the template text into EduPromotion and falls back to an empty one on any parse or stream
 * error. Both requests are tied to the view lifecycle, with io work and main-thread delivery, and
 * onDestroy drops the injected references after the base teardown.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationPromotionIncentiveContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EduPromotion
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EduPromotionModify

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
class EducationPromotionIncentivePresenter @Inject
constructor(model: EducationPromotionIncentiveContract.Model, rootView: EducationPromotionIncentiveContract.View,
            mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?,
            mAppManager: AppManager?) :
        BaseSupportPresenter<EducationPromotionIncentiveContract.Model, EducationPromotionIncentiveContract.View>(model, rootView) {
    // Used by the detail request's ErrorHandleSubscriber; cleared in onDestroy together with the
    // other held references.
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager
    // The value handed to UploadUtils.loadPolicyApplyTempNa in onTalentLoaded.
    val moduleCode = "1021"

    fun loadPolicyDetail(policyId: String) {
        mModel.fetchPromotionModify(policyId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<EduPromotionModify>(errorHandler) {
                    override fun onNext(t: EduPromotionModify) {
                        // Copies non-null attachments into params.images before display; if params
                        // is null the copy is skipped and only talent info carries data.
                        t.attachments?.apply {
                            t.params?.images = this
                        }
                        val info = t.talentPersonVo
                        // Talent info is pushed before the promotion params, so the view sees both
                        // in that order.
                        mRootView?.showTalentInfo(info)
                        mRootView?.showPromotion(t.params)
                    }
                })
    }

    override fun onDestroy() {
        // References are released only after the base class has torn down.
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    override fun onTalentLoaded() {
        UploadUtils.loadPolicyApplyTempNa(moduleCode)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onComplete() {
                    }

                    // No disposable is stored; the lifecycle binding applied above is what ends
                    // this subscription.
                    override fun onSubscribe(d: Disposable) {
                    }

                    // A successful parse goes to showPromotion, while a parse exception sends an
                    // empty EduPromotion to showPromotionDetail instead.
                    override fun onNext(t: String) {
                        try {
                            val promotion = FastJsonUtils.parseObject2(t, EduPromotion::class.java)
                            mRootView?.showPromotion(promotion)
                        } catch (e: Exception) {
                            val promotion = EduPromotion()
                            mRootView?.showPromotionDetail(promotion)
                        }
                    }

                    // Errors from loading the template end with the same empty EduPromotion
                    // fallback as a parse failure.
                    override fun onError(e: Throwable) {
                        val promotion = EduPromotion()
                        mRootView?.showPromotionDetail(promotion)
                    }

                })
    }
}
