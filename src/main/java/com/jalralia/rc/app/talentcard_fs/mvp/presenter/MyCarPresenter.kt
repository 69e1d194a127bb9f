/*
 * Runs the coupon requests for MyCarContract.View. Each public method takes an Rx stream from the
 * model, binds it to the view's lifecycle, switches delivery to the Android main thread and passes
 * the result or error to a matching view callback. loadQrCoupon and receiveQrCoupon both report
 * failures through showQrCouponError. verifyCoupon uses showReceiveStart and showReceiveError.
 * queryCouponList sends its errors to the injected RxErrorHandler through ErrorHandleSubscriber.
 * The injected helpers are held only until onDestroy clears them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ReceiveQrCoupon
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Built by constructor injection once per activity scope. model and rootView go to BasePresenter
 * as mModel and mRootView. The other dependencies are kept as nullable vars so that onDestroy can
 * release them.
 */
@ActivityScope
class MyCarPresenter @Inject constructor(
    model: MyCarContract.Model,
    rootView: MyCarContract.View,
    private var errorHandler: RxErrorHandler?,
    private var application: Application?,
    private var imageLoader: ImageLoader?,
    private var appManager: AppManager?
) : BasePresenter<MyCarContract.Model, MyCarContract.View>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
        // The helpers are cleared after the base teardown, so the presenter no longer holds the
        // Application or the app-wide managers once the view is destroyed.
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    fun receiveQrCoupon(activityNo: String) {
        // bindToLifecycle ends the stream along with the view's lifecycle. observeOn makes the
        // callbacks below run on the UI thread, which is needed before they touch the view.
        mModel.loadReceiveQrCoupon(activityNo)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ReceiveQrCoupon> {
                // The Disposable is not kept, so the lifecycle binding is the only thing that
                // cancels this request.
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ReceiveQrCoupon) {
                    // Each emitted ReceiveQrCoupon goes straight to the view, and any error goes
                    // to showQrCouponError, the same callback that loadQrCoupon uses.
                    mRootView?.showReceiveResult(t)
                }

                override fun onError(e: Throwable) {
                    mRootView?.showQrCouponError(e)
                }

                override fun onComplete() {

                }
            })
    }

    fun queryCouponList(couponCode: String, activityCode: String) {
        // NetUtils.showLoading is called before the request. Errors are handled by
        // ErrorHandleSubscriber with the injected errorHandler rather than by this method.
        NetUtils.showLoading()
        mModel.loadCouponCodes(couponCode, activityCode)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<MutableList<String>>(errorHandler) {
                override fun onNext(t: MutableList<String>) {
                    // The try stops an exception thrown by the view while it renders the codes
                    // from leaving onNext; the exception is only logged.
                    try {
                        mRootView?.showCouponCodes(t)
                    } catch (ex: Exception) {
                        Logger.e("", ex)
                    }
                }
            })
    }

    fun loadQrCoupon(activityCode: String) {
        mModel.loadQrCoupon(activityCode)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<QrCoupon> {
                override fun onSubscribe(d: Disposable) {

                }

                // An exception thrown by showQrCoupon is logged and swallowed here, so it never
                // reaches showQrCouponError.
                override fun onNext(t: QrCoupon) {
                    try {
                        mRootView?.showQrCoupon(t)
                    } catch (ex: Exception) {
                        Logger.e("", ex)
                    }
                }

                override fun onError(e: Throwable) {
                    mRootView?.showQrCouponError(e)
                }

                override fun onComplete() {

                }

            })
    }

    fun verifyCoupon(activityNo: String, couponNo: String) {
        NetUtils.showLoading()
        // The BaseJson payload is never read. Any emitted response counts as success and triggers
        // showReceiveStart, while a failure goes to showReceiveError.
        mModel.receiveCoupon(activityNo, couponNo)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseJson<*>) {
                    mRootView?.showReceiveStart()
                }

                override fun onError(e: Throwable) {
                    mRootView?.showReceiveError(e)
                }

                override fun onComplete() {

                }
            })
    }
}
