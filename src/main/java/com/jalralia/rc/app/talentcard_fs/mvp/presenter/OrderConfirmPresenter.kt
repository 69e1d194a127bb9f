/*
 * Drives an order-confirmation screen. It loads the order info and the coupons available to the
 * current user, recomputes the price when a coupon is chosen, and creates the order. After
 * creating the order it routes to the pay screen with the returned order number. Each method
 * builds a string map of request fields and posts it through NetUtils, using the app component's
 * repository manager. It then moves the result onto the main thread and hands it to the view. User
 * id and username are read from PreferenceUtils rather than passed in. Nothing is stored between
 * calls, so the methods can be called in any order.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jalralia.rc.app.talentcard_fs.mvp.contract.OrderConfirmContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ConfirmOrderInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class OrderConfirmPresenter @Inject constructor(model: OrderConfirmContract.Model, rootView: OrderConfirmContract.View)
    : BasePresenter<OrderConfirmContract.Model, OrderConfirmContract.View>(model, rootView) {

    /**
     * Field-injected after construction. createGasOrder passes it to its ErrorHandleSubscriber, so
     * the lateinit field must be set before that call or reading it throws.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * id is sent as "couponIds" and goodsId as "itemId". A failed request is passed to the view as
     * an order error.
     */
    fun calculatePrice(id: String, goodsId: String, orderType: String){
        NetUtils.sendAppMessageFour()

        val param = mutableMapOf<String, String>()
        param["couponIds"] = id
        param["itemId"] = goodsId
        param["orderType"] = orderType
        // The signed post's response is taken as a raw String and shown as-is. Delivery is
        // switched to the main thread so the view callbacks run on the UI thread.
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_CALCULATE_PRICE, param, String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String>{
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: String) {
                        mRootView?.showOrderMessage(t)
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        mRootView?.showOrderError(e)
                    }
                })
    }

    /**
     * Unlike the other requests, this one goes through requestTokenListPost, which emits a whole
     * List of CouponItems in a single onNext rather than one item at a time.
     */
    fun loadAvailableCoupons(goodsId: String, orderType: String){
        val param = mutableMapOf<String, String>()
        param["itemId"] = goodsId
        param["orderType"] = orderType
        val userId = PreferenceUtils.getUserId()
        param["userId"] = userId
        NetUtils.requestTokenListPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_QUERY_AVALIABLE_COUPON, param, CouponItems::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<CouponItems>>{
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: List<CouponItems>) {
                        // toMutableList copies the received list into a new mutable list for the
                        // view, so later changes by the view do not touch the emitted list.
                        mRootView?.showCouponItems(t.toMutableList())
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * The field names differ from calculatePrice: goodsId is sent under the key "id" and itemId
     * under "itemId". mobile comes from the caller, while username and userId are read from
     * preferences.
     */
    fun createGasOrder(mobile: String, itemId: String, couponIds: String = "", goodsId: String, oilType: String){
        NetUtils.sendAppMessageFour()

        val param = mutableMapOf<String, String>()
        param["itemId"] = itemId
        param["id"] = goodsId
        param["oilType"] = oilType

        val username = PreferenceUtils.getUserName()
        param["username"] = username
        val userId = PreferenceUtils.getUserId()
        param["userId"] = userId
        param["mobile"] = mobile
        // The couponIds key is sent only when a coupon was picked. With the default "" the key is
        // left out entirely; with "12" the request carries couponIds=12.
        if (!TextUtils.isEmpty(couponIds)) param["couponIds"] = couponIds

        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_CREATE_GAS_ORDER, param, String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
                    override fun onNext(t: String) {
                        // An empty order number leads to no navigation, and the screen stays open.
                        if (!TextUtils.isEmpty(t)){
                            ARouter.getInstance().build("/app/PayActivity")
                                    .withString("orderNo", t).navigation()
                            // The screen is closed only after the pay route has been started, so
                            // it does not remain under the pay screen.
                            mRootView?.killMyself()
                        }
                    }
                })
    }

    /**
     * Uses the same key mapping as createGasOrder (goodsId as "id") but sends no username, mobile
     * or coupon. The resulting ConfirmOrderInfo object goes straight to the view.
     */
    fun loadGasOrderInfo(itemId: String, goodsId: String, oilType: String){
        NetUtils.sendAppMessageFour()

        val param = mutableMapOf<String, String>()
        param["itemId"] = itemId
        param["id"] = goodsId
        val userId = PreferenceUtils.getUserId()
        param["userId"] = userId
        param["oilType"] = oilType

        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_GET_GAS_ORDER_INFO, param, ConfirmOrderInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ConfirmOrderInfo>{
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ConfirmOrderInfo) {
                        mRootView?.showConfirmOrderInfo(t)
                    }

                    // Here, like calculatePrice and unlike loadAvailableCoupons, failures are passed
                    // to the view.
                    override fun onError(e: Throwable) {
                        mRootView?.showOrderError(e)
                    }

                    override fun onComplete() {

                    }
                })
    }
}
