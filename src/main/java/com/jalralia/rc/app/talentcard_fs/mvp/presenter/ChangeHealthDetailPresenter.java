/*
 * Sends a changed health status to the model and shows the server's reply on the view. The request
 * is bound to the view's lifecycle and delivered on the main thread, and failures go to the
 * injected error handler instead of the view. The injected helpers are released in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangeHealthDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 变更健康信息
 */
@ActivityScope
public class ChangeHealthDetailPresenter extends BasePresenter<ChangeHealthDetailContract.Model, ChangeHealthDetailContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ChangeHealthDetailPresenter(ChangeHealthDetailContract.Model model
            , ChangeHealthDetailContract.View rootView, RxErrorHandler errorHandler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are cleared, and clearing them stops the presenter
        // from holding the application, image loader and manager after the screen closes.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void updateHealthDetail(String healthStatus) {
        // The status string goes to loadHealthDetail unchanged; only a successful reply reaches
        // showHealthDetail, since errors are consumed by the error handler.
        mModel.loadHealthDetail(healthStatus).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        mRootView.showHealthDetail(baseJson);
                    }
                });
    }
}
