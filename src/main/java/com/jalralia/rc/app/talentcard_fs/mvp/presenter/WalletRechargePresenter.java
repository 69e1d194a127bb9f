/*
 * Requests pay info and recharge orders for the wallet recharge screen and passes each result to
 * the view. Both methods show a loading indicator through NetUtils before subscribing and bind the
 * model's Observable to the view's lifecycle. They then switch delivery to the main thread and let
 * an ErrorHandleSubscriber over errorHandler take any error. onDestroy clears the injected
 * references after the base teardown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WalletRechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WalletRechargePresenter extends BasePresenter<WalletRechargeContract.Model, WalletRechargeContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public WalletRechargePresenter(WalletRechargeContract.Model model, WalletRechargeContract.View rootView,
                                   RxErrorHandler errorHandler, Application application,
                                   ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // errorHandler is read when a request subscribes, so neither request method should be
        // called after this has run.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadPayInfo() {
        // The loader is shown on the calling thread before the request is built, not through
        // doOnSubscribe as in the order list presenter.
        NetUtils.showLoading();
        mModel.getPayInfo().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserPayInfo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull UserPayInfo payInfo) {
                        mRootView.showPayInfo(payInfo);
                    }
                });

    }

    /**
     * money goes to getRechargeOrder as given, with no parsing or range check here; the String the
     * model emits reaches the view unchanged through showRechargeOrder.
     */
    public void submitRecharge(String money) {
        NetUtils.showLoading();
        mModel.getRechargeOrder(money).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(@NonNull String url) {
                        mRootView.showRechargeOrder(url);
                    }
                });

    }

}
