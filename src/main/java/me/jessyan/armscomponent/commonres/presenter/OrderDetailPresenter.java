/*
 * Runs the order detail screen's requests through the injected model: loading one order's detail,
 * submitting an order with a text value, changing an order's status and deleting an order. Each
 * stream is bound to the view lifecycle and observed on the main thread, and each success maps to
 * one view call. Detail loading reports failures to the view itself. The other three requests send
 * errors to an ErrorHandleSubscriber built from the errorHandler field, which onDestroy clears.
 */
package me.jessyan.armscomponent.commonres.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.FsOrderDetail;
import me.jessyan.armscomponent.commonres.mvp.contract.OrderDetailContract;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model,OrderDetailContract.View> {

    /**
     * errorHandler is read each time submitOrder, updateOrderStatus or cancelOrder subscribes.
     * application and appManager are only held until onDestroy clears them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;
    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model,
                                OrderDetailContract.View view,

                                RxErrorHandler errorHandler,
                                Application application,
                                AppManager appManager) {
        super(model,view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Loads one order and passes the FsOrderDetail to showOrderDetail, and any failure goes to
     * showError with the throwable.
     */
    public void loadOrderDetail(String orderId) {
        // There is no subscribeOn here, so the request runs on whatever thread the model's
        // observable uses, or else on the calling thread.
        this.mModel.getOrderDetail(orderId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FsOrderDetail>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull FsOrderDetail fsOrderUesrinfoPo) {
                        mRootView.showOrderDetail(fsOrderUesrinfoPo);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mRootView.showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Submits the order with exprence and calls showLoading4 on a successful response. Like the
     * other write requests, it calls sendAppMessageFour before subscribing.
     */
    public void submitOrder(String orderId ,
                            String exprence) {
        NetUtils.instance.sendAppMessageFour();
        // subscribeOn(Schedulers.io()) moves the subscription off the calling thread, and
        // observeOn brings results back to the main thread for the view.
        this.mModel.submitOrder(orderId, exprence)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler){

                    @Override
                    public void onNext(BaseJson o) {
                        mRootView.showLoading4();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this point errorHandler is null, so a write request started later would build its
        // ErrorHandleSubscriber with a null handler.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * Sends the new status for orderId and calls hideLoading3 on success. Unlike submitOrder and
     * cancelOrder there is no subscribeOn, so the subscription thread is whatever the model's
     * observable sets.
     */
    public void updateOrderStatus(String orderId,String status) {
        NetUtils.instance.sendAppMessageFour();
        this.mModel.updateOrder(orderId,status)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson ordersPo) {
                        mRootView.hideLoading3();
                    }
                });
    }

    /**
     * Removes the order through the model's deleteOrder, subscribing on the io scheduler, and
     * calls showEmpty when a response arrives.
     */
    public void cancelOrder(String orderId) {
        NetUtils.instance.sendAppMessageFour();
        this.mModel.deleteOrder(orderId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler){
                    @Override
                    public void onNext(BaseJson o) {
                        mRootView.showEmpty();
                    }
                });
    }
}
