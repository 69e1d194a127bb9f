/*
 * Activity-scoped presenter for a traffic home screen that, as shown, only holds injected
 * collaborators. It passes model and view to BasePresenter and drops the error handler,
 * application and app manager in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TrafficHomeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TrafficHomePresenter extends BasePresenter<TrafficHomeContract.Model, TrafficHomeContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TrafficHomePresenter(TrafficHomeContract.Model model, TrafficHomeContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the three fields are nulled afterwards so none outlives the
        // screen.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
