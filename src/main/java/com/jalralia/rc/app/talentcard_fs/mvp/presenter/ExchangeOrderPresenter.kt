/*
 * Backs the gift-coupon exchange screen with two network calls made through NetUtils: one loads
 * the user's saved addresses, and the other exchanges a coupon for delivery to a given address id.
 * Each call shows a loading indicator and builds a sorted parameter map that holds a method name
 * and the stored user id. It then binds the request to the view's lifecycle and delivers the reply
 * on the main thread. Both calls share the repository manager and the injected error handler, and
 * each hides the loading indicator itself on completion or error.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ExchangeOrderContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.TreeMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ExchangeOrderPresenter @Inject constructor(model: ExchangeOrderContract.Model, rootView: ExchangeOrderContract.View, private var errorHandler: RxErrorHandler? = null, private var application: Application? = null, private var imageLoader: ImageLoader? = null, private var appManager: AppManager? = null) : BasePresenter<ExchangeOrderContract.Model, ExchangeOrderContract.View>(model, rootView) {
    /**
     * Taken from the application-wide component rather than injected; both requests hand it to
     * NetUtils together with the app domain.
     */
    private val repositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references after the base cleanup stops the presenter from holding the
        // error handler, app manager, image loader or Application once the screen is gone.
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    fun exchangeGiftCoupon(giftCouponId: String, addressId: String) {
        NetUtils.showLoading()
        // A TreeMap keeps its keys in sorted order, so these parameters iterate as addressId,
        // giftCouponId, method, userId, whatever order they are put in.
        val map = TreeMap<String, String>()
        map["method"] = "exchangeGiftCoupon"
        map["userId"] = PreferenceUtils.getUserId()
        map["giftCouponId"] = giftCouponId
        map["addressId"] = addressId
        NetUtils.getRequestForT<BaseJson<*>>(repositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, BaseJson::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                override fun onNext(result: BaseJson<*>) {
                    // The reply's data field is turned into a string for the view, and its shape
                    // is not checked here.
                    mRootView?.showOrderResult(result.data.toString())
                }

                // This override replaces the base subscriber's error handling and does not call
                // super, so the user sees the exception message in a snackbar; the loading
                // indicator is hidden here and also in onComplete.
                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    ArmsUtils.snackbarText(e.message)
                }

                override fun onComplete() {
                    NetUtils.hideLoading()
                }
            })
    }

    fun loadUserAddressList() {
        NetUtils.showLoading()
        val map = TreeMap<String, String>()
        map["method"] = "getUserAddressList"
        map["userId"] = PreferenceUtils.getUserId()
        // Parsed as a list of AddressBean; an empty list still reaches showAddresses, so the view
        // decides how to present having no addresses.
        NetUtils.getRequestForTList<GoodsDetail.AddressBean>(repositoryManager, ApiConfiguration.Domain.APP_DOMAIN, map, GoodsDetail.AddressBean::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<List<GoodsDetail.AddressBean>>(errorHandler) {
                override fun onNext(result: List<GoodsDetail.AddressBean>) {
                    mRootView?.showAddresses(result)
                }

                override fun onComplete() {
                    NetUtils.hideLoading()
                }

                // Here the view receives the throwable itself, unlike the snackbar used by
                // exchangeGiftCoupon.
                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    mRootView?.showError(e)
                }
            })
    }
}
