/*
 * Feeds a ShenghuobutieContract view: loadPolicy fetches a saved application through the inherited
 * getSdPolicyApplyById and shows it, and onTalentLoaded fetches the template for typeCode via
 * loadPolicyApplyTempSd and shows either the parsed result or an empty entity. The collaborators
 * arrive by field injection, so they can be used only after injection completes. Nothing in this
 * presenter calls hideLoading.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ShenghuobutieEntity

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

@ActivityScope
class ShenghuobutiePresenter @Inject constructor(model: ShenghuobutieContract.Model, rootView: ShenghuobutieContract.View) : BaseSupportPresenter<ShenghuobutieContract.Model, ShenghuobutieContract.View>(model, rootView) {
    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException; loadPolicy and onError both read mErrorHandler.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun loadPolicy(policyId: String) {
        getSdPolicyApplyById(policyId, object : ErrorHandleSubscriber<ModifyBean<ShenghuobutieEntity?>?>(mErrorHandler) {
            override fun onNext(t: ModifyBean<ShenghuobutieEntity?>) {
                t.attachments?.let {
                    t.params?.images = it
                }
                t.talentPersonVo?.let {
                    mRootView?.showTalentInfo(it)
                }
                // params is passed even when null, so the view must accept a null entity.
                mRootView?.showShenghuobutie(t.params)
            }
        }, ShenghuobutieEntity::class.java)
    }

    /**
     * Empty by default and mutable; set it before onTalentLoaded, which sends it as the template
     * code.
     */
    var typeCode = ""

    /**
     * Adds nothing to the base cleanup; the injected fields are left set.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onTalentLoaded() {
        // Called on the caller's thread before the template request is built.
        NetUtils.sendAppMessageFour()
        UploadUtils.loadPolicyApplyTempSd(typeCode).subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
                // Success and parse failure both end in showShenghuobutie, with a failure yielding
                // a default-constructed entity.
                var data: ShenghuobutieEntity = try {
                    FastJsonUtils.parseObject2(t,
                            ShenghuobutieEntity::class.java)
                } catch (e: Exception) {
                    ShenghuobutieEntity()
                }
                mRootView?.showShenghuobutie(data)
            }

            // On error the view gets a fresh entity and the error goes to the error handler.
            override fun onError(e: Throwable) {
                mErrorHandler.handlerFactory.handleError(e)
                mRootView?.showShenghuobutie(ShenghuobutieEntity())
            }
            override fun onComplete() {}
        })
    }
}
