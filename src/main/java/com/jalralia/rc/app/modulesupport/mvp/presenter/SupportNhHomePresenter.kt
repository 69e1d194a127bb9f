/*
 * Presenter for a home screen that fetches three independent things from the model: the policy
 * project list, a banner entity and an unread policy count. Each load method builds the same
 * RxJava chain: work on the IO scheduler, delivery on the Android main thread, binding to the
 * view's lifecycle, and errors routed to the injected RxErrorHandler through
 * ErrorHandleSubscriber. Only onNext is overridden, so each success is handed straight to one view
 * method. The three loads share no state and can be called in any order or repeatedly. onDestroy
 * releases the injected references.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportNhHomeContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeBannerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UnReadPolicyCountEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 南海扶持首页:政策项目、轮播图与未读数量,交给 SupportNhHomeContract.View 显示
 */
@ActivityScope
class SupportNhHomePresenter @Inject constructor(
    model: SupportNhHomeContract.Model,
    rootView: SupportNhHomeContract.View,
    private var errorHandler: RxErrorHandler?,
    private var application: Application?,
    private var imageLoader: ImageLoader?,
    private var appManager: AppManager?
) : BasePresenter<SupportNhHomeContract.Model, SupportNhHomeContract.View>(model, rootView) {

    /**
     * jsonObject defaults to null and is passed unchanged to the model, so callers may omit it;
     * the presenter adds no filtering of its own.
     */
    fun loadSupportHome(jsonObject: JSONObject? = null) {
        // subscribeOn(io) keeps the model call off the main thread, and observeOn(mainThread)
        // makes onNext safe for touching views.
        mModel.loadSupportPolicyProjectData(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<SupportHomeEntity>>(errorHandler) {
                override fun onNext(list: List<SupportHomeEntity>) {
                    // The safe call skips delivery when mRootView is null, so a result that
                    // arrives without a view is dropped rather than throwing.
                    mRootView?.showHomeEntities(list)
                }
            })
    }

    fun loadBanners() {
        // Same chain as loadSupportHome but emitting one SupportHomeBannerEntity instead of a
        // list.
        mModel.loadBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<SupportHomeBannerEntity>(errorHandler) {
                override fun onNext(entity: SupportHomeBannerEntity) {
                    // Delivered on the main thread because of observeOn above; null mRootView
                    // drops the result.
                    mRootView?.showBanner(entity)
                }
            })
    }

    fun loadUnReadPolicyCount() {
        // Same scheduler and lifecycle handling as the other loads; the count entity goes to
        // showUnreadPolicyCount unchanged.
        mModel.loadUnreadPolicyCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<UnReadPolicyCountEntity>(errorHandler) {
                override fun onNext(entity: UnReadPolicyCountEntity) {
                    // No transformation happens here, so any counting or formatting is left to the
                    // view.
                    mRootView?.showUnreadPolicyCount(entity)
                }
            })
    }

    /**
     * super.onDestroy runs first, then the four injected references are nulled; they are declared
     * as nullable var constructor properties so this assignment is possible.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }
}
