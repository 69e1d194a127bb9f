/*
 * Links a FoCardApplyContract model and view through BasePresenter and holds the injected error
 * handler, application and app manager until onDestroy. It defines no loading or action methods
 * itself.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoCardApplyContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FoCardApplyPresenter extends BasePresenter<FoCardApplyContract.Model, FoCardApplyContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public FoCardApplyPresenter(FoCardApplyContract.Model model, FoCardApplyContract.View rootView
            , RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The three references are nulled after super.onDestroy, so after teardown the presenter
        // holds none of them.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
