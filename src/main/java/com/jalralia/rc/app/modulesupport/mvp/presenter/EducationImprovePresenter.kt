/*
 * Loads an education-promotion application into the view in one of two ways: from the server for
 * an existing policy id, or from a saved template fetched with moduleCode once talent data has
 * loaded. Both paths are bound to the view's lifecycle, run their source on the io scheduler and
 * deliver on the main thread. Injected dependencies are kept in nullable private fields, which
 * onDestroy clears after the base teardown.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationImproveContract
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
class EducationImprovePresenter @Inject
constructor(model: EducationImproveContract.Model, rootView: EducationImproveContract.View,
            mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?,
            mAppManager: AppManager?) :
        BaseSupportPresenter<EducationImproveContract.Model, EducationImproveContract.View>(model, rootView) {
    // Given to the detail request's ErrorHandleSubscriber and nulled in onDestroy.
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    // Passed to UploadUtils.loadPolicyApplyTempNa when the template is requested in
    // onTalentLoaded.
    val moduleCode = "1008"

    fun loadPolicyDetail(policyId: String) {
        mModel.fetchPromotionModify(policyId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<EduPromotionModify>(errorHandler) {
                    override fun onNext(t: EduPromotionModify) {
                        // Moves the response's attachments into params.images so the view receives
                        // them with the promotion; nothing changes when attachments is null, and
                        // the assignment is skipped when params is null.
                        t.attachments?.apply {
                            t.params?.images = this
                        }
                        val info = t.talentPersonVo
                        // The view gets talent info first, then the promotion params with any
                        // attachments already merged.
                        mRootView?.showTalentInfo(info)
                        mRootView?.showPromotion(t.params)
                    }
                })
    }

    override fun onDestroy() {
        // Base teardown runs first, then the references are dropped so the presenter no longer
        // holds the application or managers.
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

                    // The disposable is not kept; the lifecycle binding composed above ends the
                    // subscription.
                    override fun onSubscribe(d: Disposable) {
                    }

                    // The template text is parsed into EduPromotion; if parsing throws, an empty
                    // EduPromotion goes to showPromotionDetail instead of showPromotion.
                    override fun onNext(t: String) {
                        try {
                            val promotion = FastJsonUtils.parseObject2(t, EduPromotion::class.java)
                            mRootView?.showPromotion(promotion)
                        } catch (e: Exception) {
                            val promotion = EduPromotion()
                            mRootView?.showPromotionDetail(promotion)
                        }
                    }

                    // A failed template load takes the same empty-promotion fallback as a parse
                    // failure, so the view is always given something to show.
                    override fun onError(e: Throwable) {
                        val promotion = EduPromotion()
                        mRootView?.showPromotionDetail(promotion)
                    }

                })
    }
}
