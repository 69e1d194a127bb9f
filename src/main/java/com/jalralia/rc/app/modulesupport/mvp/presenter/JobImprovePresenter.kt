/*
 * Fills a job-improvement form screen in one of two ways. loadPolicyDetail asks the base
 * presenter's getPolicyApplyDetail for an existing application and pushes its talent info and
 * JobImproveEntity to the view. onTalentLoaded fetches a template for the fixed code "1009", shows
 * it as a new form and then ends the loading state. Attachments arrive beside the params in
 * ModifyBean and are copied onto the entity before the view sees it. The injected helpers live in
 * nullable fields that init fills and onDestroy clears.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.JobImproveContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JobImproveEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Activity-scoped presenter; loadPolicyDetail builds its ErrorHandleSubscriber from the
 * errorHandler field, so that field must still be set when it is called.
 */
@ActivityScope
class JobImprovePresenter @Inject constructor(model: JobImproveContract.Model, rootView: JobImproveContract.View,
                                              mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BaseSupportPresenter<JobImproveContract.Model, JobImproveContract.View>(model, rootView) {
    /**
     * Copies of the injected arguments, filled in init and set to null in onDestroy; a subscriber
     * built after onDestroy would receive a null handler.
     */
    private var errorHandler: RxErrorHandler?
    private var mApplication: Application?
    private var mImageLoader: ImageLoader?
    private var appManager: AppManager?
    fun loadPolicyDetail(policyId: String) {

        // The subscriber's type argument and JobImproveEntity::class.java tell
        // getPolicyApplyDetail what to decode params into; request failures go to errorHandler,
        // not to this onNext.
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<JobImproveEntity?>?>(errorHandler) {
            override fun onNext(modifyBean: ModifyBean<JobImproveEntity?>) {
                // Images are attached only when both attachments and params are present;
                // attachments without params are dropped.
                val jsonObject: JSONObject? = modifyBean.attachments
                if (jsonObject != null) {
                    val jobImproveEntity: JobImproveEntity? = modifyBean.params
                    if (jobImproveEntity != null) {
                        jobImproveEntity.images = jsonObject
                    }
                }
                // Talent info and the form are shown independently, so a response carrying only
                // one of them still updates that part of the view.
                val talentInfo: TalentInfo? = modifyBean.talentPersonVo
                if (talentInfo != null) {
                    mRootView?.showTalentInfo(talentInfo)
                }
                // Reads params again after the attachment step above, so the view is handed the
                // entity after the images were set.
                val t: JobImproveEntity? = modifyBean.params
                if (t != null) {
                    mRootView?.showJobImprove(t)
                }
            }
        }, JobImproveEntity::class.java)
    }

    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()

        // Template request through UploadUtils: it starts on the io scheduler, the lifecycle
        // binding ends it with the view, and callbacks run on the main thread where the view
        // methods are called.
        UploadUtils.loadPolicyApplyTempNa("1009")
                .subscribeOn(Schedulers.io())
                .compose<String>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // The Disposable is not kept; ending the stream is left to the lifecycle
                    // binding.
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(s: String) {
                        // Starts as null so that a template FastJsonUtils cannot parse reaches
                        // showJobImprove as null.
                        var moneyInfoPo: JobImproveEntity? = null
                        try {
                            moneyInfoPo = FastJsonUtils.parseObject2(s, JobImproveEntity::class.java)
                        } catch (ex: Exception) {
                            // an unparsable template leaves the form empty
                        }
                        // On a parse failure this passes null, so showJobImprove must accept a
                        // missing entity; onLoadFinished follows either way.
                        mRootView?.showJobImprove(moneyInfoPo)
                        mRootView?.onLoadFinished()
                    }

                    // A failed request also shows an empty form and ends loading, and nothing
                    // reaches errorHandler.
                    override fun onError(e: Throwable) {
                        mRootView?.showJobImprove(null)
                        mRootView?.onLoadFinished()
                    }

                    // Completion without a value calls neither view method, so the loading state
                    // stays as it was.
                    override fun onComplete() {

                    }
                })
    }

    /**
     * Drops the references after the base teardown so the presenter stops holding the application
     * and image loader.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        mImageLoader = null
        mApplication = null
    }

    /**
     * The fields have no initializers, so each takes its constructor argument here.
     */
    init {
        errorHandler = mErrorHandler
        this.mApplication = mApplication
        this.mImageLoader = mImageLoader
        appManager = mAppManager
    }
}
