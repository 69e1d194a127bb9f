/*
 * Shows a user's profit details. loadProfitDetails starts a loading indicator through NetUtils,
 * asks the model for the details of the given user id, and passes the result to the view's
 * showProfitDetails on the main thread, tied to the view's lifecycle. Failures go to the shared
 * RxErrorHandler, and onDestroy releases the injected helpers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ProfitDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RightsDetailPresenter extends BasePresenter<RightsDetailContract.Model, RightsDetailContract.View> {
    /**
     * Passed to the ErrorHandleSubscriber in loadProfitDetails; it is null after onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public RightsDetailPresenter(RightsDetailContract.Model model, RightsDetailContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base class's onDestroy runs first, then all four helper references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The loading indicator is shown before the request is built, so it appears even if the model
     * call fails right away.
     */
    public void loadProfitDetails(String userId) {
        //1.显示对话框
        NetUtils.showLoading();
        //2.请求网络数据
        mModel.loadProfitDetails(userId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ProfitDetails>(errorHandler) {
                    // Runs on the main thread because of observeOn above. Errors never reach this
                    // method; they are handled by the subscriber's RxErrorHandler.
                    @Override
                    public void onNext(ProfitDetails profitDetails) {
                        //3.显示网络数据
                        mRootView.showProfitDetails(profitDetails);
                    }
                });
    }
}
