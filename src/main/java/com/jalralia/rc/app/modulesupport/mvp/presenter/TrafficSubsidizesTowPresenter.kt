/*
 * Drives a traffic-subsidy view. loadPolicy passes a subscriber to the base presenter's
 * getPolicyApplyDetail, moves attachments into the entity's images, and shows the person info and
 * the entity. onTalentLoaded fetches a JSON string for a fixed code and shows it parsed. Bad text
 * falls back to an empty entity, and a request failure gives null. loadPolicyByType and
 * loadPolicyApply each send one UploadUtils call on the ExecutorUtils executor and hand the raw
 * BaseJson to showResponse. Failures from those two calls go to the injected errorHandler.
 * onDestroy clears the injected references.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesTowContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TrafficSubsidizesEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class TrafficSubsidizesTowPresenter @Inject constructor(
    model: TrafficSubsidizesTowContract.Model
    , rootView: TrafficSubsidizesTowContract.View
    , private var errorHandler: RxErrorHandler?
    , private var application: Application?
    , private var imageLoader: ImageLoader?
    , private var appManager: AppManager?
) : BaseSupportPresenter<TrafficSubsidizesTowContract.Model, TrafficSubsidizesTowContract.View>(model, rootView) {

    fun loadPolicy(policyId: String) {
        getPolicyApplyDetail(
            policyId, object :
                ErrorHandleSubscriber<ModifyBean<TrafficSubsidizesEntity?>>(errorHandler) {
                override fun onNext(modifyBean: ModifyBean<TrafficSubsidizesEntity?>) {
                    // Attachments are copied onto params.images before params is shown. Without
                    // params they are dropped.
                    if (modifyBean.attachments != null) {
                        if (modifyBean.params != null)
                            modifyBean.params!!.images = modifyBean.attachments
                    }
                    // Person info and entity are shown independently, each only when present in
                    // the response.
                    if (modifyBean.talentPersonVo != null) {
                        mRootView?.showTalentInfo(modifyBean.talentPersonVo!!)
                    }
                    if (modifyBean.params != null) {
                        mRootView?.showTrafficSubsidizes(modifyBean.params!!)
                    }
                }
            }, TrafficSubsidizesEntity::class.java
        )
    }

    /**
     * Sends policyType through UploadUtils.submitNewPolicyApply. The view gets the whole BaseJson
     * and must read the outcome from it.
     */
    fun loadPolicyByType(policyType: String) {
        NetUtils.sendAppMessageFour()
        // Runs on the shared executor from ExecutorUtils instead of the io scheduler. No lifecycle
        // binding is applied here, unlike in onTalentLoaded.
        UploadUtils.submitNewPolicyApply(policyType)
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object :
                    ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    // ErrorHandleSubscriber sends failures to errorHandler, so showResponse is
                    // called only when a BaseJson arrives.
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.showResponse(t)
                    }
                }
            )
    }

    /**
     * Same flow as loadPolicyByType, but sends policyApplyId through
     * UploadUtils.updatePolicyApply.
     */
    fun loadPolicyApply(policyApplyId: String) {
        NetUtils.sendAppMessageFour()
        UploadUtils.updatePolicyApply(policyApplyId)
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object :
                    ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.showResponse(t)
                    }
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The injected references are released after the base teardown, which is why they are
        // nullable vars.
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()
        // Io scheduler for the fetch, lifecycle binding to the view, and delivery on the main
        // thread.
        UploadUtils.loadPolicyApplyTempNa("1016")
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: String) {
                    // Parse failure gives an empty entity, so null reaches the view only from
                    // onError.
                    var data: TrafficSubsidizesEntity?
                    try {
                        data = FastJsonUtils.parseObject2(value, TrafficSubsidizesEntity::class.java)
                    } catch (e: Exception) {
                        data = TrafficSubsidizesEntity()
                    }
                    mRootView?.showTrafficSubsidizes(data)
                }

                override fun onError(e: Throwable) {
                    mRootView?.showTrafficSubsidizes(null)
                }
            })
    }
}
