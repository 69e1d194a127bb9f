/*
 * Connects the flow-rate fragment's view to its model for two requests: creating a flow-rate order
 * for a product and phone number, and loading flow-rate data for a flow id. Both bind the model's
 * Observable to the view lifecycle and deliver on the Android main thread, and neither shows a
 * loading indicator. Order creation sends failures through ErrorHandleSubscriber to the injected
 * RxErrorHandler. Rate loading passes failures to the view's showFlowRateError. onDestroy clears
 * the injected helper references after the base teardown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRateFragmentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRateOrder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FlowRateFragmentPresenter extends BasePresenter<FlowRateFragmentContract.Model, FlowRateFragmentContract.View> {
    /**
     * Only errorHandler is used by the requests, as the ErrorHandleSubscriber argument in
     * loadFlowRateOrder; all four fields are set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public FlowRateFragmentPresenter(FlowRateFragmentContract.Model model, FlowRateFragmentContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * productId and phone go to the model unchecked; null or empty values reach it as they are.
     */
    public void loadFlowRateOrder(String productId, String phone) {

        mModel.createFlowRateOrder(productId, phone)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FlowRateOrder>(errorHandler) {
                    @Override
                    public void onNext(@NonNull FlowRateOrder order) {
                        mRootView.showFlowRateOrder(order);
                    }
                });
    }

    public void loadFlowRate(String flowId) {
        // Every emitted FlowRate for flowId is passed to the view, and a failure goes to
        // showFlowRateError rather than to the shared handler.
        mModel.loadFlowRates(flowId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FlowRate>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull FlowRate rate) {
                        mRootView.showFlowRate(rate);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mRootView.showFlowRateError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
