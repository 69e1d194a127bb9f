/*
 * Loads a traffic-subsidy application into its view. loadPolicy passes a subscriber to the base
 * presenter's getPolicyApplyDetail. It copies attachments into the entity's images and shows the
 * person info and the entity. onTalentLoaded fetches a JSON string from
 * UploadUtils.loadPolicyApplyTempNa with a fixed code, parses it on the main thread and shows the
 * result. onDestroy clears the injected references after the base teardown.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TrafficSubsidizesEntity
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
class TrafficSubsidizesPresenter @Inject constructor(
    model: TrafficSubsidizesContract.Model
    , rootView: TrafficSubsidizesContract.View
    , private var errorHandler: RxErrorHandler?
    , private var application: Application?
    , private var imageLoader: ImageLoader?
    , private var appManager: AppManager?
) : BaseSupportPresenter<TrafficSubsidizesContract.Model, TrafficSubsidizesContract.View>(model, rootView) {

    fun loadPolicy(policyId: String) {
        getPolicyApplyDetail(
            policyId, object :
                ErrorHandleSubscriber<ModifyBean<TrafficSubsidizesEntity?>>(errorHandler) {
                override fun onNext(modifyBean: ModifyBean<TrafficSubsidizesEntity?>) {
                    // Attachments go onto params.images before params is shown, so the view gets
                    // them on the entity. With a null params they are dropped.
                    if (modifyBean.attachments != null) {
                        if (modifyBean.params != null)
                            modifyBean.params!!.images = modifyBean.attachments
                    }
                    // Person info and entity are shown independently. Either is skipped when its
                    // part of the response is null.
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

    override fun onDestroy() {
        super.onDestroy()
        // Clearing these after super.onDestroy releases the injected objects; the nullable vars
        // exist to allow this.
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()
        // Fetches on the io scheduler and binds the stream to the view's lifecycle. Results are
        // delivered on the main thread for the view.
        UploadUtils.loadPolicyApplyTempNa("1016")
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                }

                // The Disposable is not kept; the lifecycle binding ends the stream.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: String) {
                    // Unparsable text yields an empty TrafficSubsidizesEntity, so here the view
                    // always gets a non-null object. The view receives null only from onError when
                    // the request itself fails.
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
