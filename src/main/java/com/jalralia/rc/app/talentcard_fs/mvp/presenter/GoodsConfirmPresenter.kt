/*
 * Drives the goods confirmation screen: it loads the user's goods addresses for display and
 * submits an order that leads on to payment. Both calls go through the model and use plain RxJava
 * Observers on the main thread, bound to the view's lifecycle. Because of this, errors are routed
 * by hand rather than through the injected error handler. A successful order opens
 * PayOrderActivity and then closes this screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.content.Intent
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsConfirmContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class GoodsConfirmPresenter @Inject constructor(model: GoodsConfirmContract.Model, rootView: GoodsConfirmContract.View,
                                                private var errorHandler: RxErrorHandler? = null, private var application: Application? = null,
                                                private var imageLoader: ImageLoader? = null, private var appManager: AppManager? = null) : BasePresenter<GoodsConfirmContract.Model, GoodsConfirmContract.View>(model, rootView) {
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    /**
     * 提交商品订单
     */
    fun submitOrder(goodsInfo: String, goodsSn: String?, buyNum: Int, addrId: String?) {
        // goodsSn and addrId may be null and are passed to the model as they are, and buyNum is
        // passed on unchecked.
        NetUtils.showLoading()
        // A successful reply is a string, handed unchanged to PayOrderActivity under orderNoKey.
        mModel.submitGoodsOrder(goodsInfo, goodsSn, buyNum, addrId)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onNext(s: String) {
                    // The intent is built from whichever activity the app manager reports as
                    // current. PayOrderActivity is started through the login-checking helper
                    // before killMyself closes this screen.
                    val activity = appManager!!.getCurrentActivity()
                    val orderIntent = Intent(activity, PayOrderActivity::class.java)
                    orderIntent.putExtra(PayOrderActivity.orderNoKey, s)
                    UiUtils.startActivityNeedLogin(orderIntent)
                    mRootView?.killMyself()
                }

                override fun onError(e: Throwable) {
                    // HTTP code 300 is treated as an address problem and shown by the view. Any
                    // other failure, such as code 500 or a non-HTTP timeout, goes to the
                    // application-wide error handler factory.
                    if (e is HttpException && 300 == e.code) {
                        mRootView?.showAddressError(e)
                    } else {
                        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
                    }
                }

                // Nothing is done on completion or subscription, so no Disposable is kept here;
                // disposal rests on the lifecycle binding.
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 数据网络请求
     */
    fun loadAddressList() {
        NetUtils.showLoading()
        mModel.loadGoodsAddresses()
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<GoodsDetail.AddressBean>> {
                // The whole list, empty or not, goes to the view.
                override fun onNext(addressBeans: List<GoodsDetail.AddressBean>) {
                    mRootView?.showGoodsAddresses(addressBeans)
                }

                override fun onError(e: Throwable) {
                    // Failures in loading addresses go to the view's showOrderError rather than to
                    // the global error handler.
                    mRootView?.showOrderError(e)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }
}
