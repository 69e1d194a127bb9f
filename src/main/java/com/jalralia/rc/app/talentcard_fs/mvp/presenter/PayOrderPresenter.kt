/*
 * Serves the pay screen. It loads the user's payment info and the pay order details through the
 * model and reports the chosen payment method for an order number. The error handler, application
 * and app manager come in through the constructor. They are kept in nullable fields and cleared in
 * onDestroy. Both loaders show a loading indicator first, bind to the view's lifecycle and send
 * failures to the error handler through ErrorHandleSubscriber.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.presenter.CardPresenter
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.PayOrder
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class PayOrderPresenter
@Inject
constructor(model: PayOrderContract.Model, rootView: PayOrderContract.View, mErrorHandler: RxErrorHandler?,
            mApplication: Application?, mAppManager: AppManager?) :
        BasePresenter<PayOrderContract.Model, PayOrderContract.View>(model, rootView), CardPresenter {
    // Nullable copies of the constructor arguments, so that onDestroy can release them.
    private var application: Application? = null;
    private var errorHandler: RxErrorHandler? = null
    private var appManager: AppManager? = null

    init {
        errorHandler = mErrorHandler;
        application = mApplication;
        appManager = mAppManager;
    }


    // The base class cleanup runs first, and the three held references are nulled after it.
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    fun loadUserPayInfo(userId: String?) {
        NetUtils.showLoading()
        // bindToLifecycle ties the request to the view's lifecycle, and the result is delivered on
        // the main thread.
        mModel.loadUserPayInfo(userId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<UserPayInfo>(errorHandler) {
                    override fun onNext(userPayInfo: UserPayInfo) {
                        mRootView?.showUserPayInfo(userPayInfo)
                    }
                })
    }

    fun loadPayOrderDetail(orderId: String?) {
        NetUtils.showLoading()
        mModel.loadPayOrder(orderId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<PayOrder>(errorHandler) {
                    override fun onNext(orderDetail: PayOrder) {
                        mRootView?.showPayOrder(orderDetail)
                    }
                })
    }

    fun payCallBack(orderNo: String?, payMethod: String?) {
        // Unlike the two loaders, this request shows no loading indicator and is not composed with
        // the view's lifecycle. A failure still goes to errorHandler.
        mModel.payOrder(orderNo, payMethod)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    override fun onNext(baseJson: BaseJson<*>) {
                    }
                })
    }

}
