/*
 * Binds a FoBankListContract model and view through BasePresenter and keeps the injected error
 * handler, application and app manager until onDestroy clears them. It starts no requests of its
 * own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoBankListContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FoBankListPresenter extends BasePresenter<FoBankListContract.Model, FoBankListContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public FoBankListPresenter(FoBankListContract.Model model, FoBankListContract.View rootView
            , RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped after the base teardown, so a destroyed presenter no longer
        // holds the Application or the app manager.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
