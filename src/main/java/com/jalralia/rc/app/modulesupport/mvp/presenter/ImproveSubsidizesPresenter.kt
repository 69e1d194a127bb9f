/*
 * Fills the subsidy application form for the view, either from a blank template or from a saved
 * application. onTalentLoaded fetches the template on an IO thread and parses it on the main
 * thread. If the JSON can't be parsed, the view gets an empty entity, and if the request fails, it
 * gets null. loadPolicyDetail uses the base class's detail request and splits the result into
 * talent info and the form entity.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.ImproveSubsidizesContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ImproveSubsidizesEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The collaborators are nullable so that onDestroy can clear them.
 */
@ActivityScope
class ImproveSubsidizesPresenter @Inject constructor(
    model: ImproveSubsidizesContract.Model,
    rootView: ImproveSubsidizesContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?
) : BaseSupportPresenter<ImproveSubsidizesContract.Model, ImproveSubsidizesContract.View>(model, rootView) {

    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()
        // The template is always requested for this fixed policy code, not for a value taken from
        // the entity.
        UploadUtils.loadPolicyApplyTempNa("1010")
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    // An unparsable template falls back to an empty entity
                    val entity = try {
                        FastJsonUtils.parseObject2(
                            t,
                            ImproveSubsidizesEntity::class.java
                        )
                    } catch (e: Exception) {
                        ImproveSubsidizesEntity()
                    }
                    mRootView?.showImproveSubsidizes(entity)
                }

                override fun onError(e: Throwable) {
                    // A failed request passes null, so showImproveSubsidizes must accept a missing
                    // template.
                    mRootView?.showImproveSubsidizes(null)
                }

                override fun onComplete() {}
            })
    }

    /**
     * The references are cleared only after super.onDestroy has done the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * Routes errors to RxErrorHandler and shows the talent info and the entity, each only when the
     * response contains it.
     */
    fun loadPolicyDetail(policyId: String) {
        getPolicyApplyDetail(policyId, object: ErrorHandleSubscriber<ModifyBean<ImproveSubsidizesEntity>>(mErrorHandler) {
            override fun onNext(t: ModifyBean<ImproveSubsidizesEntity>) {
                // The attachments are moved into params.images first, so the entity that is shown
                // carries its files.
                t.attachments?.let {
                    t.params?.images = it
                }
                t.talentPersonVo?.let {
                    mRootView?.showTalentInfo(it)
                }
                t.params?.let {
                    mRootView?.showImproveSubsidizes(it)
                }
            }

                }, ImproveSubsidizesEntity::class.java)
    }
}
