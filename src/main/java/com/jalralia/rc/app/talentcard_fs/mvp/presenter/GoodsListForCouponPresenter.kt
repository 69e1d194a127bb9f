/*
 * Presenter for a paged list of goods belonging to a coupon. loadGoodsForCoupon fetches one page
 * from the model, binds it to the view's lifecycle and handles the result on the main thread. A
 * page with items goes to showRefreshData. An empty page or a failure shows the empty view. The
 * view is reached only when it also implements RefreshIView, and among the stored collaborators
 * only errorHandler is ever read.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsListForCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.RefreshIView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponData
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsListForCoupon

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class GoodsListForCouponPresenter @Inject constructor(model: GoodsListForCouponContract.Model, rootView: GoodsListForCouponContract.View,
                                                      mErrorHandler: RxErrorHandler?,
                                                      mApplication: Application?,
                                                      mImageLoader: ImageLoader?,
                                                      mAppManager: AppManager?) : BasePresenter<GoodsListForCouponContract.Model, GoodsListForCouponContract.View>(model, rootView) {

    /**
     * These are kept for the presenter's whole life. onDestroy does not clear them.
     */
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

    public override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 加载券包里的商品列表
     */
    fun loadGoodsForCoupon(page: Int, couponId: String) {

        // page and couponId go to the model unchanged, with no null or range check.
        mModel.loadGoodsListForCoupon(page, couponId).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<GoodsListForCoupon> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(response: GoodsListForCoupon) {

                // For example, a page of 10 items calls showRefreshData with the full response and
                // those 10 items, while 0 items calls showEmptyView.
                if (!response.list.dataList.isEmpty()) {
                    // Generic arguments are erased at runtime, so this cast only checks for
                    // RefreshIView. A view that is not one gets no update.
                    val rootView = mRootView as? RefreshIView<GoodsListForCoupon, CouponData>
                    if (rootView != null) {
                        rootView.showRefreshData(response, response.list.dataList)
                    }
                } else {
                    val rootView = mRootView as? RefreshIView<GoodsListForCoupon, CouponData>
                    if (rootView != null) {
                        rootView.showEmptyView()
                    }
                }
            }

            // A failed load shows the same empty view as an empty result. The error itself is
            // passed to the error handler.
            override fun onError(e: Throwable) {

                // The safe calls skip reporting when the handler or its factory is null. The empty
                // view is shown either way.
                errorHandler?.handlerFactory?.handleError(e)
                val rootView = mRootView as? RefreshIView<GoodsListForCoupon, CouponData>
                if (rootView != null) {
                    rootView.showEmptyView()
                }
            }

            override fun onComplete() {

            }
        })

    }
}
