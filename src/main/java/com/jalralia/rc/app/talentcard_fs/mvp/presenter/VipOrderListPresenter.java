/*
 * Drives the vip order list screen. Each public method asks the model for an Observable, shows the
 * view's loading state on subscribe and hides it after the stream ends. It binds the stream to the
 * view's lifecycle, moves delivery to the Android main thread and passes each value to the view.
 * Errors go to an ErrorHandleSubscriber built from the injected errorHandler, so both methods must
 * run before onDestroy nulls that field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipOrderListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VipOrderVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class VipOrderListPresenter extends BasePresenter<VipOrderListContract.Model, VipOrderListContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public VipOrderListPresenter(VipOrderListContract.Model model, VipOrderListContract.View rootView,
                                 RxErrorHandler errorHandler, Application application,
                                 ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * Both pairs of loading helpers do the same thing; the Disposable argument only fits the
     * doOnSubscribe Consumer and is ignored.
     */
    private void showLoadingForOrders(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForOrders() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnTerminate() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadOrderList(String orderNo) {
        // Sends orderNo to the model's cancelVipOrder and hands the BaseJson reply to
        // showCancelResult. doAfterTerminate runs after onComplete or onError but not after
        // disposal, so the loader is hidden only when the stream ends.
        mModel.cancelVipOrder(orderNo).doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .doAfterTerminate(() -> hideLoadingOnTerminate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        mRootView.showCancelResult(baseJson);
                    }
                });
    }

    public void loadOrderDetail(String orderNo, String userId) {
        // Fetches one order by orderNo and userId through getVipOrder. observeOn comes after the
        // lifecycle binding, so onNext and the showVipOrder call run on the main thread.
        mModel.getVipOrder(orderNo, userId).doOnSubscribe(disposable -> showLoadingForOrders(disposable))
                .doAfterTerminate(() -> hideLoadingForOrders())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VipOrderVo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull VipOrderVo vipOrderVo) {
                        mRootView.showVipOrder(vipOrderVo);
                    }
                });

    }
}
