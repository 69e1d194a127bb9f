/*
 * Submits a courier tracking number for an after-sale record and reacts to the server's reply.
 * submitExpressNo gets the request stream from the model and shows the view's loading state while
 * the request runs. On a successful reply it broadcasts an order-list refresh event, closes the
 * current activity and shows a toast. The injected collaborators are kept in fields that onDestroy
 * sets to null, so a submission must start before the presenter is destroyed.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UpdataCustomerServiceContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.simple.eventbus.EventBus
import javax.inject.Inject

@ActivityScope
class UpdataCustomerServicePresenter @Inject
constructor(model: UpdataCustomerServiceContract.Model, rootView: UpdataCustomerServiceContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BasePresenter<UpdataCustomerServiceContract.Model, UpdataCustomerServiceContract.View>(model, rootView) {
  // Copied from the constructor in init and cleared in onDestroy; submitExpressNo dereferences
  // errorHandler and appManager with !!, so it depends on these still being set.
  private var errorHandler: RxErrorHandler? = null
  private var appManager: AppManager? = null
  private var imageLoader: ImageLoader? = null
  private var application: Application? = null


  init {
    this.errorHandler = mErrorHandler
    this.application = mApplication
    this.imageLoader = mImageLoader
    this.appManager = mAppManager
  }

  override fun onDestroy() {
    super.onDestroy()
    errorHandler = null
    appManager = null
    imageLoader = null
    application = null
  }

  /**
   * 提交物流单号
   * @param afterSaleId
   * @param expressNo
   *
   */
  fun submitExpressNo(afterSaleId: String, expressNo: String) {
    // The first subscribeOn moves the network call to the IO pool, and the second makes
    // doOnSubscribe run on the main thread so showLoading can touch the view. RetryWithDelay
    // resubscribes up to 3 times, 2 seconds apart, before an error reaches the handler.
    // doAfterTerminate hides the loading state after either outcome, and the lifecycle binding
    // ties the subscription to the view.
    mModel.updateCustomerService(afterSaleId, expressNo).subscribeOn(Schedulers.io()).retryWhen(RetryWithDelay(3, 2)).doOnSubscribe { startLoading(it) }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate { stopLoading() }.compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler!!) {
      override fun onNext(baseJson: BaseJson<*>) {
        //更新订单列表
        val event = RefreshOrderListEvent()
        // The event goes to the default EventBus, so any subscriber to RefreshOrderListEvent
        // receives it before this screen closes.
        EventBus.getDefault().post(event)
        //关闭页面
        appManager!!.getCurrentActivity().finish()
        // The toast is attached to whichever activity AppManager reports as current once finish()
        // on the previous line has been called.
        UiUtils.makeText(appManager!!.getCurrentActivity(), "提交成功")
      }
    })
  }

  private fun startLoading(disposable: Disposable) {
    mRootView?.showLoading()
  }

  private fun stopLoading() {
    mRootView?.hideLoading()
  }
}
