/*
 * Holds the model and view for the vip bill list screen through BasePresenter, and keeps the error
 * handler, application and app manager passed to its injected constructor until onDestroy. No
 * request methods are defined here; the class only holds those references.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipBillListContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipBillListPresenter extends BasePresenter<VipBillListContract.Model, VipBillListContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public VipBillListPresenter(VipBillListContract.Model model, VipBillListContract.View rootView,
                                RxErrorHandler errorHandler, Application application,
                                AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These three fields are nulled after the base teardown has run, so no code here may rely
        // on them once onDestroy is called.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

}
