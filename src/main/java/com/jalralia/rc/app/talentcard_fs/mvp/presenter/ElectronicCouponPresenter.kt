/*
 * Loads one page of electronic coupons for a fragment and hands it to the view. loadCoupons asks
 * the model for a page filtered by status, binds the stream to the view lifecycle and delivers it
 * on the main thread. A non-empty page is shown as data and an empty one switches the view to its
 * empty state. Errors go to an ErrorHandleSubscriber built from the injected RxErrorHandler.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ElectronicCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.RefreshIView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCouponData
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class ElectronicCouponPresenter @Inject
constructor(model: ElectronicCouponContract.Model, rootView: ElectronicCouponContract.View ,mErrorHandler: RxErrorHandler?,mApplication: Application?,mImageLoader: ImageLoader?,mAppManager: AppManager?): BasePresenter<ElectronicCouponContract.Model, ElectronicCouponContract.View>(model, rootView) {
    // Only errorHandler is read in this class, by the subscriber in loadCoupons; onDestroy leaves
    // all four fields set.
    private var errorHandler: RxErrorHandler? = null
    private var application: Application? = null
    private var imageLoader: ImageLoader? = null
    private var appManager: AppManager? = null

    init {
        this.errorHandler = mErrorHandler
        this.application = mApplication
        this.imageLoader = mImageLoader
        this.appManager = mAppManager
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // 加载优惠券
    fun loadCoupons(status: String, pageNum: Int, pageSize: Int) {
        // pageNum and pageSize are passed through unchanged, so the caller keeps track of which
        // page is being loaded.
        mModel.loadElectronicCoupons(status, pageNum, pageSize)
                .compose<ElectronicCouponData>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<ElectronicCouponData>(errorHandler) {
                    override fun onNext(t: ElectronicCouponData) {
                        // A non-empty dataList goes to showRefreshData together with the whole
                        // response, and an empty one to showEmptyView. The as? cast means a view
                        // that does not implement RefreshIView receives neither call.
                        if (t.dataList.isNotEmpty()) {
                            (mRootView as? RefreshIView<ElectronicCouponData, ElectronicCoupon>)?.showRefreshData(t, t.dataList)
                        } else {
                            (mRootView as? RefreshIView<ElectronicCouponData, ElectronicCoupon>)?.showEmptyView()
                        }
                    }

                })

    }
}
