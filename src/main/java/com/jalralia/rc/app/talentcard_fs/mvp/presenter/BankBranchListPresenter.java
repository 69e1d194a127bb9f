/*
 * Holds the branch-list screen's model, view and injected helpers without issuing any request of
 * its own; onDestroy lets the base class clean up first and then clears the error handler, app
 * manager and application.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BankBranchListContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BankBranchListPresenter extends BasePresenter<BankBranchListContract.Model, BankBranchListContract.View> {
    /**
     * Set once in the constructor and cleared in onDestroy; no request in this class reads these
     * fields.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public BankBranchListPresenter(BankBranchListContract.Model model, BankBranchListContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
