/*
 * Loads a talent-return application into its view by two routes. loadPolicy passes a subscriber to
 * the base presenter's getPolicyApplyDetail. It copies attachments into the entity's images, then
 * shows the person info and the entity. onTalentLoaded fetches a JSON string from
 * UploadUtils.loadPolicyApplyTempNa with a fixed code and parses it on the main thread. It then
 * shows the result and hides loading, both on success and on failure. onDestroy clears the
 * injected references after the base teardown.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.TalentReturnContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TalentReturnEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class TalentReturnPresenter @Inject constructor(
    model: TalentReturnContract.Model
    , rootView: TalentReturnContract.View
    , private var errorHandler: RxErrorHandler?
    , private var application: Application?
    , private var imageLoader: ImageLoader?
    , private var appManager: AppManager?
) : BaseSupportPresenter<TalentReturnContract.Model, TalentReturnContract.View>(model, rootView) {

    /**
     * 加载流程信息
     */
    fun loadPolicy(policyId: String) {
        // Failures of the detail request go to the injected errorHandler, so onNext runs only for
        // a response that was received and deserialized as TalentReturnEntity.
        getPolicyApplyDetail(
            policyId, object : ErrorHandleSubscriber<ModifyBean<TalentReturnEntity?>>(errorHandler) {
                override fun onNext(talentReturnEntityModifyBean: ModifyBean<TalentReturnEntity?>) {
                    // Attachments are moved onto params.images before params is shown, so the view
                    // sees the images on the entity. When params is null the attachments are
                    // dropped.
                    if (talentReturnEntityModifyBean.attachments != null) {
                        if (talentReturnEntityModifyBean.params != null)
                            talentReturnEntityModifyBean.params!!.images = talentReturnEntityModifyBean.attachments
                    }
                    // The person info and the entity are shown independently. A response where
                    // both are null updates nothing in the view.
                    if (talentReturnEntityModifyBean.talentPersonVo != null) {
                        mRootView?.showTalentInfo(talentReturnEntityModifyBean.talentPersonVo!!)
                    }
                    if (talentReturnEntityModifyBean.params != null) {
                        mRootView?.showTalentReturn(talentReturnEntityModifyBean.params!!)
                    }
                }
            }, TalentReturnEntity::class.java
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The injected references are cleared after the base teardown so the presenter stops
        // holding them. This is why they are declared as nullable vars.
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()
        // Fetches on the io scheduler and binds the stream to the view's lifecycle. Results arrive
        // on the main thread, where the view may be touched.
        UploadUtils.loadPolicyApplyTempNa("1019")
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                }

                // The Disposable is not stored; ending the stream is left to the lifecycle binding
                // above.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: String) {
                    // Unparsable text becomes null instead of an exception, so the view is still
                    // updated and loading is still hidden.
                    var data: TalentReturnEntity?
                    try {
                        data = FastJsonUtils.parseObject2(value, TalentReturnEntity::class.java)
                    } catch (e: Exception) {
                        data = null
                    }
                    mRootView?.showTalentReturn(data)
                    mRootView?.hideLoading()
                }

                override fun onError(e: Throwable) {
                    // A failed request ends the same way as a parse failure: a null entity is
                    // shown and loading is hidden.
                    mRootView?.showTalentReturn(null)
                    mRootView?.hideLoading()
                }
            })
    }
}
