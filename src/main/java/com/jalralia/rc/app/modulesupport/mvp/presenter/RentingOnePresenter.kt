/*
 * A presenter for the first renting step that fills its view from two sources. onTalentLoaded
 * restores a locally saved RentingEntity stored under uploadType, reading it on the IO scheduler
 * and delivering on the main thread. loadRentingPolicy fetches a saved policy application through
 * the inherited getPolicyApplyDetail and passes its talent info and entity to the view. The
 * injected helpers are released in onDestroy, and errorHandler is read only when loadRentingPolicy
 * runs.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingOneContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RentingEntity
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
class RentingOnePresenter @Inject
constructor(model: RentingOneContract.Model, rootView: RentingOneContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) :
    BaseSupportPresenter<RentingOneContract.Model, RentingOneContract.View>(model, rootView) {
    private var errorHandler: RxErrorHandler? = null
    private var application: Application? = null
    private var imageLoader: ImageLoader? = null
    private var appManager: AppManager? = null
    // The key passed to UploadUtils.loadPolicyApplyTempNa. RentingThreePresenter uses the same
    // value.
    val uploadType:String = "1017"

    init {
        this.errorHandler = mErrorHandler
        this.application = mApplication
        this.imageLoader = mImageLoader
        this.appManager = mAppManager
    }

    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    override fun onTalentLoaded() {
        // Restore the saved entity; an unparsable one falls back to an empty entity
        UploadUtils.loadPolicyApplyTempNa(uploadType)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                // A parsed entity goes to showRenting. A parse failure goes to showRentingDetail,
                // a different view method, with a new empty entity.
                override fun onNext(t: String) {
                    try {
                        val data = FastJsonUtils.parseObject2(t, RentingEntity::class.java)
                        mRootView?.showRenting(data)
                    } catch (e: Exception) {
                        val data = RentingEntity()
                        mRootView?.showRentingDetail(data)
                    }
                }

                override fun onComplete() {
                }

                // A failed load is handled like an unparsable one, with a new empty entity sent to
                // showRentingDetail.
                override fun onError(e: Throwable) {
                    val data = RentingEntity()
                    mRootView?.showRentingDetail(data)
                }

            })
    }

    // RentingEntity::class.java tells getPolicyApplyDetail the type of params. Failures go to the
    // ErrorHandleSubscriber built with errorHandler, which is null after onDestroy.
    fun loadRentingPolicy(policyId:String) {
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<RentingEntity>>(errorHandler) {
            override fun onNext(t: ModifyBean<RentingEntity>) {
                // Attachments, when present, are copied into params.images before the entity is
                // shown. If params is null, they are dropped.
                t.attachments?.let {
                    t.params?.images = it
                }
                // Talent info is shown before the entity, and each one is skipped when it is null.
                t.talentPersonVo?.let { vo ->
                    mRootView?.showTalentInfo(vo)
                }
                t.params?.let { entity ->
                    mRootView?.showRenting(entity)
                }
            }
        }, RentingEntity::class.java)
    }
}
