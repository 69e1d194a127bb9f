/*
 * Presenter for a goods detail screen that sends each request through the model or NetUtils, moves
 * the result to the main thread and hands it to the view. The four model requests are bound to the
 * view's lifecycle with RxLifecycleUtils. The two browse-record requests built with
 * NetUtils.getRequestForT are not bound. The injected collaborators live in nullable fields that
 * onDestroy clears, so confirmOrder's `errorHandler!!` only works before onDestroy. Methods taking
 * a nullable id return without any request when it is null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BuyCouponDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.OrderDetail
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class GoodsInfoPresenter @Inject constructor(model: GoodsInfoContract.Model, rootView: GoodsInfoContract.View,
                                             mErrorHandler: RxErrorHandler?,
                                             mApplication: Application?,
                                             mImageLoader: ImageLoader?,
                                             mAppManager: AppManager?) : BasePresenter<GoodsInfoContract.Model, GoodsInfoContract.View>(model, rootView) {

    /**
     * These are nullable so that onDestroy can set them to null. Of the four, only errorHandler is
     * read, and only by confirmOrder.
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
        // After this runs, calling confirmOrder throws a NullPointerException at `errorHandler!!`.
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    /**
     * 确认下单
     */
    fun confirmOrder(skuId: String?, count: String) {

        // A null skuId returns here, before the loading indicator is shown, so nothing is left
        // showing.
        if (skuId == null) {
            return
        }
        // The loading indicator is shown before the request starts. No code in this class hides
        // it.
        NetUtils.showLoading()
        // ErrorHandleSubscriber sends failures to the injected RxErrorHandler instead of the view.
        // Because of `!!`, this line throws if errorHandler is null.
        mModel.loadOrderDetail(skuId, count).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<OrderDetail>(errorHandler!!) {
            override fun onNext(orderDetail: OrderDetail) {
                // The OrderDetail is not passed on. Receiving any result only closes the screen.
                val rootView = mRootView as GoodsInfoContract.View
                rootView.killMyself()
            }
        })
    }


    /**
     * 查询购券详情
     */
    fun loadBuyCouponDetail(itemId: String?) {

        if (itemId == null) {
            return
        }
        // Unlike confirmOrder, this shows no loading indicator, and the view itself handles
        // errors.
        mModel.loadBuyCouponDetail(itemId).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BuyCouponDetail> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(buyCouponDetail: BuyCouponDetail) {

                val rootView = mRootView as GoodsInfoContract.View
                rootView.showBuyCouponDetail(buyCouponDetail)
            }

            override fun onError(e: Throwable) {

                val rootView = mRootView as GoodsInfoContract.View
                // Failures go to showFailure, not to the RxErrorHandler.
                rootView.showFailure(e)
            }

            override fun onComplete() {

            }
        })

    }

    /**
     * 加载商品详情
     */
    fun loadGoodsDetail(goodsId: String?) {

        if (goodsId == null) {
            return
        }
        // A logged-out user sends an empty user id. The goods request is still made.
        var userId = ""
        if (PreferenceUtils.isLoggedIn()) {
            userId = PreferenceUtils.getUserId()
        }

        mModel.loadGoodsDetail(goodsId, userId).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<GoodsDetail> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(goodsDetail: GoodsDetail) {

                val rootView = mRootView as GoodsInfoContract.View
                rootView.showGoodsDetail(goodsDetail)

            }

            override fun onError(e: Throwable) {

                val rootView = mRootView as GoodsInfoContract.View
                rootView.showFailure(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * This takes no id, so it has no null check and always shows the loading indicator first.
     */
    fun loadAddressList() {
        NetUtils.showLoading()
        mModel.loadAddresses().compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<GoodsDetail.AddressBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(addressBeans: List<GoodsDetail.AddressBean>) {

                val view = mRootView as GoodsInfoContract.View
                view.showAddresses(addressBeans)

            }

            override fun onError(e: Throwable) {

                val view = mRootView as GoodsInfoContract.View
                // Address failures go to showError, while the two detail loads use showFailure.
                view.showError(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * 上传浏览时长
     */
    fun setBrowseingTime(recordId: String) {

        // A logged-out user gets no request at all. Nothing is reported back.
        if (PreferenceUtils.isLoggedIn()) {

            // Everything the server gets is in this map: "method" names the operation and the rest
            // are its arguments. LinkedHashMap keeps them in insertion order.
            val params = LinkedHashMap<String, String>()
            params["method"] = "setBrowseingTime"
            params["recordId"] = recordId


            // This is not bound to the view's lifecycle, and both the response and any error are
            // ignored.
            NetUtils.getRequestForT(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.API_BASE_URL, params, BaseJson::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseJson<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(o: BaseJson<*>) {

                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
        }
    }

    /**
     * 记录被推荐的商品的浏览记录
     */
    fun recordRecommendBrowse(recommendGoodsId: String, mallGoodsId: String) {

        if (PreferenceUtils.isLoggedIn()) {

            val params = LinkedHashMap<String, String>()
            params["method"] = "setRecommendBrowseRecord"
            params["recommendGoodsId"] = recommendGoodsId
            params["mallGoodsId"] = mallGoodsId
            // The user fields are read from the stored current user.
            val userInfo = PreferenceUtils.getCurrentUser()
            params["userId"] = userInfo.userId
            params["username"] = userInfo.username
            params["nickName"] = userInfo.nickname


            NetUtils.getRequestForT(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.API_BASE_URL, params, BaseJson::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseJson<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(baseJson: BaseJson<*>) {

                    // Casting to a nullable type means a null mRootView skips showResult instead
                    // of throwing. This can matter here because the request is not
                    // lifecycle-bound.
                    val rootView = mRootView as GoodsInfoContract.View?
                    rootView?.showResult(baseJson)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
        }
    }
}
