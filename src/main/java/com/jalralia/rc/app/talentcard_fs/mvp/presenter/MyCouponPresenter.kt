/*
 * Loads coupon data for MyCouponContract.View. The request is wrapped in the view's loading
 * indicator and tied to the view's lifecycle, and errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. onDestroy clears the injected helpers after the base cleanup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class MyCouponPresenter @Inject constructor(
    model: MyCouponContract.Model,
    rootView: MyCouponContract.View,
    private var errorHandler: RxErrorHandler?,
    private var application: Application?,
    private var imageLoader: ImageLoader?,
    private var appManager: AppManager?
) : BasePresenter<MyCouponContract.Model, MyCouponContract.View>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    fun getCouponList(status: String) {
        // The request runs on the io scheduler. doOnSubscribe sits below subscribeOn, so
        // showLoading fires on the thread that calls subscribe. doFinally follows observeOn, so
        // hideLoading runs on the main thread after success, after an error, or when the lifecycle
        // binding disposes the stream.
        mModel.loadCouponEntity(status)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<CouponEntity>(errorHandler) {
                override fun onNext(t: CouponEntity) {

                }
            })
    }
}
