/*
 * Feeds a SubsidyContract view: loadPolicy pulls a saved application by id through the inherited
 * getPolicyApplyDetail and shows its talent info and entity, and onTalentLoaded fetches the
 * template for code "1004" and shows it parsed. Failures on the template path reach the view as a
 * null entity passed to showSubsidy. The injected collaborators live in nullable fields that
 * onDestroy clears, and loadPolicy reads errorHandler at the moment it is called.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.SubsidyContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SubsidyEntity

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
class SubsidyPresenter @Inject constructor(model: SubsidyContract.Model, rootView: SubsidyContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BaseSupportPresenter<SubsidyContract.Model, SubsidyContract.View>(model, rootView) {
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    fun loadPolicy(policyId: String) {
        // ErrorHandleSubscriber routes a failed fetch to errorHandler; only onNext is handled
        // here.
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<SubsidyEntity?>?>(errorHandler) {
            override fun onNext(t: ModifyBean<SubsidyEntity?>) {
                // Attachments go into params.images first, so showSubsidy receives them together
                // with the entity.
                t.attachments?.run {
                    t.params?.images = this
                }
                t.talentPersonVo?.run {
                    mRootView?.showTalentInfo(this)
                }
                // A null params skips showSubsidy, unlike the template path, which passes null on.
                t.params?.run {
                    mRootView?.showSubsidy(this)
                }
            }
        }, SubsidyEntity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()
        // The template code here is a literal rather than a field, and sendAppMessageFour runs
        // just before the request.
        UploadUtils.loadPolicyApplyTempNa("1004").subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: String) {
                var data: SubsidyEntity? = null
                // An unparsable template leaves data null
                try {
                    data = FastJsonUtils.parseObject2(t,
                            SubsidyEntity::class.java)
                } catch (e: Exception) {
                }
                // data is null when parsing threw, so showSubsidy must accept null.
                mRootView?.showSubsidy(data)

                mRootView?.hideLoading()
            }

            override fun onError(e: Throwable) {
                // The throwable is dropped, and the view sees the same null as it does after a
                // parse failure.
                mRootView?.showSubsidy(null)
                mRootView?.hideLoading()
            }

            override fun onComplete() {}
        })
    }
}
