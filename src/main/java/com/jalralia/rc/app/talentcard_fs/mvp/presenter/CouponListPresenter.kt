/*
 * Loads the coupons for one status through the model and passes either the result or an error
 * message to the view. The request is subscribed on an io thread and its result arrives on the
 * main thread. The view's loading indicator is shown on subscribe and hidden in doFinally. The
 * injected collaborators are nullable constructor properties that onDestroy clears.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CouponListContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class CouponListPresenter
@Inject
constructor(
    model: CouponListContract.Model,
    rootView: CouponListContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?
) : BasePresenter<CouponListContract.Model, CouponListContract.View>(model, rootView) {

    // status is passed to the model exactly as given.
    fun loadCouponsByStatus(status: String) {

        mModel.loadCoupons(status)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<CouponList>(mErrorHandler) {
                override fun onNext(t: CouponList) {
                    mRootView?.showCoupons(t)
                }

                override fun onError(t: Throwable) {
                    // super.onError hands t to the RxErrorHandler captured at subscribe time. The
                    // view then gets t.message, which may be null.
                    super.onError(t)
                    mRootView?.showCouponNotice(t.message)
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }
}
