/*
 * Loads one page of the user's third-party merchant coupons, filtered by status, and passes either
 * the page or the failure to the view. loadCoupons builds the form parameters and POSTs them to
 * the card base URL through the repository manager held by QRUtils. The result is observed on the
 * main thread. When showProgress is true, the request is bracketed by sendAppMessageFour before it
 * is sent and sendAppMessageFive once it ends. onDestroy releases the injected references after
 * the base cleanup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.QRUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MerchantCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MerchatCouponListVo

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class MerchantCouponPresenter @Inject constructor(model: MerchantCouponContract.Model, rootView: MerchantCouponContract.View,
                                                  mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?,
                                                  mAppManager: AppManager?) :
        BasePresenter<MerchantCouponContract.Model?, MerchantCouponContract.View?>(model, rootView) {

    /**
     * Of these four, only errorHandler is used, as the handler given to ErrorHandleSubscriber; the
     * others are only held and then cleared.
     */
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    /**
     * page is sent as the text of pageNo next to a fixed pageSize of "10", so page 3 goes out as
     * pageNo "3", pageSize "10".
     */
    fun loadCoupons(status: String, page: Int, showProgress: Boolean = true) {
        // The start message is sent only under this flag, and the end message is sent under the
        // same flag in both onComplete and onError, so the two stay paired whichever way the
        // request ends.
        if (showProgress) {
            NetUtils.sendAppMessageFour()
        }
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params.put("method", "myThirdPartyCoupon")
        params.put("status", status)
        params.put("pageNo", page.toString())
        params.put("pageSize", "10")

        // The user id is read on every call, so each page request uses whoever is stored at that
        // moment.
        val userId: String = PreferenceUtils.getUserId()

        params.put("userId", userId)

        NetUtils.requestPost(
                QRUtils.mRepositoryManager,
                ApiConfiguration.Domain.CARD_BASE_URL,
                params,
                MerchatCouponListVo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<MerchatCouponListVo?>(errorHandler) {
                    override fun onNext(r: MerchatCouponListVo) {
                        mRootView?.showCouponList(r)
                    }

                    override fun onComplete() {
                        if (showProgress) {
                            NetUtils.sendAppMessageFive()
                        }
                    }

                    // This override does not call super, so the failure goes to ArmsUtils.snackbarText and
                    // showCouponError rather than through errorHandler.
                    override fun onError(t: Throwable) {
                        ArmsUtils.snackbarText(t.message)
                        if (showProgress) {
                            NetUtils.sendAppMessageFive()
                        }
                        mRootView?.showCouponError(t)
                    }

                })
    }


}
