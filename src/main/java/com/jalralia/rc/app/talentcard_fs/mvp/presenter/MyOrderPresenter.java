/*
 * Handles order loading and order actions for an order screen. loadOrderList builds a sorted
 * parameter map, adding status and orderType only when they are non-empty, and passes results and
 * failures straight to the view through a plain Observer, so errorHandler does not see them.
 * cancelOrder2 and submitOrder report failures to errorHandler; submitOrder wraps its request with
 * the view's loading indicator, while cancelOrder2 starts one through the static NetUtils helper.
 * Every stream is bound to the view's lifecycle and delivers on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Order;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyOrderPresenter extends BasePresenter<MyOrderContract.Model, MyOrderContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public MyOrderPresenter(MyOrderContract.Model model, MyOrderContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * The signature fits RxJava's Consumer<Disposable>, so it can serve as a method reference in
     * doOnSubscribe; the disposable is ignored.
     */
    private void showLoadingAction(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Fits RxJava's Action, so it can be passed to doAfterTerminate.
     */
    private void hideLoadingAction() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so no request should start once the presenter is
        // destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    public void cancelOrder2(String orderNo, String note) {
        NetUtils.showLoading();
        mModel.cancelOrder(orderNo, note).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson data) {
                        // The response body is ignored; success alone triggers showOrderEmpty.
                        mRootView.showOrderEmpty();
                    }

                });
    }

    public void submitOrder(String orderNo, final String note) {
        // doAfterTerminate hides the indicator after success or error, but not if the lifecycle
        // binding disposes the stream first.
        mModel.confirmOrderReceipt(orderNo)
                .doOnSubscribe(this::showLoadingAction)
                .doAfterTerminate(this::hideLoadingAction)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(BaseJson orderJson) {
                        // The view gets the note passed in, not data from the response.
                        mRootView.showOrderMessage(note);
                    }

                });
    }

    /**
     * 获取个人订单信息
     */
    public void loadOrderList(String userId, String pageIndex, String pageSize, String status, String orderType) {
        // TreeMap orders keys alphabetically: orderType, pageIndex, pageSize, status, userId.
        Map<String, String> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // TextUtils.isEmpty treats null and "" alike, so with status "" and orderType null only
        // userId, pageIndex and pageSize are sent.
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        if (!TextUtils.isEmpty(orderType)) {
            map.put("orderType", orderType);
        }

        mModel.loadOrder(ApiConfiguration.Method.ORDER_LIST_METHOD, map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Order order) {
                        mRootView.showOrder(order);
                        // Each received page is serialized back to JSON and logged.
                        Logger.json(FastJsonUtils.instance.toJsonString(order));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure from the request reaches the view as the raw Throwable.
                        mRootView.showOrderLoadError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
