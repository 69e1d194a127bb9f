/*
 * A presenter for the summary step of renting. onTalentLoaded restores the locally saved
 * RentingEntity stored under uploadType and shows it as a summary. After the first value or error
 * from that restore, it triggers loadTalentInfo once. loadRentingPolicy fetches a saved policy
 * application through getPolicyApplyDetail and shows its talent info and entity. The
 * talentInfoReloaded flag is the only state shared between the two paths. The injected helpers are
 * released in onDestroy.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingThreeContract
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
class RentingThreePresenter @Inject
constructor(model: RentingThreeContract.Model, rootView: RentingThreeContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) :
    BaseSupportPresenter<RentingThreeContract.Model, RentingThreeContract.View>(model, rootView) {
    private var errorHandler: RxErrorHandler? = null
    private var application: Application? = null
    private var imageLoader: ImageLoader? = null
    private var appManager: AppManager? = null
    // This flag is set by the first restore result, so this path calls loadTalentInfo at most once
    // per presenter, even if onTalentLoaded runs again.
    private var talentInfoReloaded = false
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

    // The restore is read on the IO scheduler and delivered on the main thread, bound to the
    // view's lifecycle.
    override fun onTalentLoaded() {
        // Restore the saved entity; an unparsable one falls back to an empty entity
        UploadUtils.loadPolicyApplyTempNa(uploadType)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                // A parsed entity goes to showRentingSummary. A parse failure sends a new empty
                // entity to showRentingSummaryDetail instead.
                override fun onNext(t: String) {
                    try {
                        val data = FastJsonUtils.parseObject2(t, RentingEntity::class.java)
                        mRootView?.showRentingSummary(data)
                    } catch (e: Exception) {
                        val data = RentingEntity()
                        mRootView?.showRentingSummaryDetail(data)
                    }
                    // This check runs after the view update, so the talent info request starts
                    // only once the summary or its fallback has been shown.
                    if (!talentInfoReloaded) {
                        talentInfoReloaded = true
                        loadTalentInfo()
                    }
                }

                override fun onComplete() {
                }

                // Talent info is requested here as well, so both a value and an error lead to
                // one more talent info request; completion without a value does not.
                override fun onError(e: Throwable) {
                    val data = RentingEntity()
                    mRootView?.showRentingSummaryDetail(data)
                    if (!talentInfoReloaded) {
                        talentInfoReloaded = true
                        loadTalentInfo()
                    }
                }

            })
    }

    // This works like RentingOnePresenter's version but shows the entity as a summary.
    // showTalentInfo here does not touch talentInfoReloaded.
    fun loadRentingPolicy(policyId:String) {
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<RentingEntity>>(errorHandler) {
            override fun onNext(t: ModifyBean<RentingEntity>) {
                // Attachments replace params.images before display. If params is null, they are
                // dropped.
                t.attachments?.let {
                    t.params?.images = it
                }
                t.talentPersonVo?.let { vo ->
                    mRootView?.showTalentInfo(vo)
                }
                t.params?.let { entity ->
                    mRootView?.showRentingSummary(entity)
                }
            }
        }, RentingEntity::class.java)
    }
}
