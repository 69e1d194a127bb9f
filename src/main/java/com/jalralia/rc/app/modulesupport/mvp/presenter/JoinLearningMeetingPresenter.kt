/*
 * Fills a conference-attendance form screen with a JoinConference entity, either from an existing
 * application or from a template keyed by moduleCode. loadPolicyDetail goes through the base
 * presenter's getPolicyApplyDetail, copies attachments onto the entity and shows it with the
 * talent info. onTalentLoaded fetches the template on the io scheduler, shows it on the main
 * thread and then ends the loading state. getModuleCode exposes the same code the template request
 * uses. The injected helpers are held in nullable fields that onDestroy clears.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Activity-scoped presenter; the errorHandler field feeds the ErrorHandleSubscriber in
 * loadPolicyDetail and is null after onDestroy.
 */
@ActivityScope
class JoinLearningMeetingPresenter @Inject constructor(model: JoinLearningMeetingContract.Model, rootView: JoinLearningMeetingContract.View,
                                                       mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?)
    : BaseSupportPresenter<JoinLearningMeetingContract.Model, JoinLearningMeetingContract.View>(model, rootView) {
    /**
     * Copies of the injected arguments, set in init and nulled in onDestroy.
     */
    private var errorHandler: RxErrorHandler?
    private var mApplication: Application?
    private var mImageLoader: ImageLoader?
    private var appManager: AppManager?
    private val moduleCode = "1006"
    fun loadPolicyDetail(policyId: String) {

        // The subscriber's type argument and JoinConference::class.java tell getPolicyApplyDetail
        // what to decode params into; failures are handled by errorHandler.
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<JoinConference?>?>(errorHandler) {
            override fun onNext(t: ModifyBean<JoinConference?>) {
                // Attachments become the entity's images only when params is also present;
                // otherwise they are dropped.
                val jsonObject: JSONObject? = t.attachments
                if (jsonObject != null) {
                    val conference: JoinConference? = t.params
                    if (conference != null) {
                        conference.images = jsonObject
                    }
                }
                // Talent info and the conference entity are shown separately, so either can appear
                // without the other.
                val talentInfo: TalentInfo? = t.talentPersonVo
                if (talentInfo != null) {
                    mRootView?.showTalentInfo(talentInfo)
                }
                val joinConference: JoinConference? = t.params
                if (joinConference != null) {
                    mRootView?.showJoinConference(joinConference)
                }
            }
        }, JoinConference::class.java)
    }

    /**
     * moduleCode is a private val, so outside code can read it only through this method.
     */
    fun getModuleCode(): String {
        return moduleCode
    }

    /**
     * Clears references after the base teardown; a subscriber already built keeps the handler it
     * was given.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        mImageLoader = null
        mApplication = null
    }

    override fun onTalentLoaded() {


        // Template request for moduleCode; the lifecycle binding ends it with the view, and
        // callbacks arrive on the main thread.
        UploadUtils.loadPolicyApplyTempNa(moduleCode)
                .subscribeOn(Schedulers.io())
                .compose<String>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // The Disposable is discarded; the lifecycle binding handles disposal.
                    override fun onSubscribe(d: Disposable) {

                    }

                    // A parsed template goes to showJoinConference, while a parse failure builds
                    // an empty JoinConference and sends it to showJoinConferenceDetail, so the two
                    // view methods receive different cases.
                    override fun onNext(s: String) {
                        try {
                            val joinConference: JoinConference = FastJsonUtils.parseObject2(s, JoinConference::class.java)
                            mRootView?.showJoinConference(joinConference)
                        } catch (ex: Exception) {
                            val joinConference = JoinConference()
                            mRootView?.showJoinConferenceDetail(joinConference)
                        }
                        // Runs after either branch of the try, so a bad template still ends
                        // loading.
                        mRootView?.onLoadFinished()
                    }

                    // Errors take the same empty-object path as a parse failure. onLoadFinished
                    // therefore runs in every case except completion without a value.
                    override fun onError(e: Throwable) {
                        val joinConference = JoinConference()
                        mRootView?.showJoinConferenceDetail(joinConference)
                        mRootView?.onLoadFinished()
                    }

                    // Completion without a value calls neither view method.
                    override fun onComplete() {

                    }
                })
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
