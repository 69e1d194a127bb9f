/*
 * Drives a subsidy form screen: it reads an existing application, loads a blank template, and
 * submits or updates an application. loadPolicyDetail goes through the base presenter, copies
 * attachments onto the BasicInfoPo and shows it with the talent info. onTalentLoaded fetches the
 * template for moduleCode and shows it, with null standing for an empty form. loadPolicyType and
 * loadPolicyApplyInfo send their request on ExecutorUtils's executor and pass the raw BaseJson
 * reply to showSubsidyResult. The injected helpers are held in nullable fields that onDestroy
 * clears.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.LifeSubsidyContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.BasicInfoPo
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Activity-scoped presenter; its errorHandler field feeds every ErrorHandleSubscriber it builds
 * and is null after onDestroy.
 */
@ActivityScope
class LifeSubsidyPresenter @Inject constructor(model: LifeSubsidyContract.Model, rootView: LifeSubsidyContract.View,
                                               mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?)
    : BaseSupportPresenter<LifeSubsidyContract.Model, LifeSubsidyContract.View>(model, rootView) {
    /**
     * Copies of the injected arguments, set in init and nulled in onDestroy.
     */
    private var errorHandler: RxErrorHandler?
    private var mApplication: Application?
    private var mImageLoader: ImageLoader?
    private var appManager: AppManager?
    private val moduleCode = "1003"
    fun loadPolicyDetail(policyId: String) {
        // The subscriber's type argument and BasicInfoPo::class.java tell getPolicyApplyDetail
        // what to decode params into; failures are handled by errorHandler.
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<BasicInfoPo?>?>(errorHandler) {
            override fun onNext(t: ModifyBean<BasicInfoPo?>) {
                // Attachments become the entity's images only when params is also present.
                val jsonObject: JSONObject? = t.attachments
                if (jsonObject != null) {
                    val basicInfoPo: BasicInfoPo? = t.params
                    if (basicInfoPo != null) {
                        basicInfoPo.images = jsonObject
                    }
                }
                // Talent info and the form are shown separately, so either can appear without the
                // other.
                val talentInfo: TalentInfo? = t.talentPersonVo
                if (talentInfo != null) {
                    mRootView?.showTalentInfo(talentInfo)
                }
                val basicInfoPo: BasicInfoPo? = t.params
                if (basicInfoPo != null) {
                    mRootView?.showBasicInfo(basicInfoPo)
                }
            }
        }, BasicInfoPo::class.java)
    }

    /**
     * moduleCode is a private val, so outside code can read it only through this method.
     */
    fun getModuleCode(): String {
        return moduleCode
    }

    override fun onTalentLoaded() {

        // Template request for moduleCode; it starts on io, is ended with the view by the
        // lifecycle binding, and delivers on the main thread.
        UploadUtils.loadPolicyApplyTempNa(moduleCode)
                .subscribeOn(Schedulers.io())
                .compose<String>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // The Disposable is not kept; disposal is left to the lifecycle binding.
                    override fun onSubscribe(d: Disposable) {

                    }

                    // A parse failure and a request error both hand null to showBasicInfo, so the
                    // view must treat null as an empty form. onLoadFinished follows in both cases.
                    override fun onNext(s: String) {
                        try {
                            val basicInfoPo: BasicInfoPo = FastJsonUtils.parseObject2(s, BasicInfoPo::class.java)
                            mRootView?.showBasicInfo(basicInfoPo)
                        } catch (ex: Exception) {
                            mRootView?.showBasicInfo(null)
                        }
                        mRootView?.onLoadFinished()
                    }

                    override fun onError(e: Throwable) {
                        mRootView?.showBasicInfo(null)
                        mRootView?.onLoadFinished()
                    }

                    // Completion without a value calls neither view method, so loading is not
                    // ended on that path.
                    override fun onComplete() {

                    }
                })
    }

    /**
     * Submits a new application for policyType on a thread from ExecutorUtils's executor, not the
     * io scheduler, and shows the reply unchanged.
     */
    fun loadPolicyType(policyType: String) {
        NetUtils.sendAppMessageFour()
        val observable = UploadUtils.submitNewPolicyApply(policyType)
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
        // Errors go to errorHandler, so showSubsidyResult sees only replies that arrived; the
        // stream has no lifecycle binding.
        observable.subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
            public override fun onNext(t: BaseJson<*>) {
                mRootView?.showSubsidyResult(t)
            }
        })
    }

    /**
     * Same flow as loadPolicyType, but it updates the application identified by policyApplyId.
     * Both report to showSubsidyResult, so the view cannot tell from that call which request
     * produced the reply.
     */
    fun loadPolicyApplyInfo(policyApplyId: String) {
        NetUtils.sendAppMessageFour()
        val observable = UploadUtils.updatePolicyApply(policyApplyId)
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
            public override fun onNext(t: BaseJson<*>) {
                mRootView?.showSubsidyResult(t)
            }
        })
    }

    /**
     * A submit or update still in flight keeps the handler it was constructed with, because
     * nulling this field does not reach subscribers that already exist.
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
