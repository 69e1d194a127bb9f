/*
 * Presenter bound to PayCodeContract that receives its error handler, Application and AppManager
 * through its constructor and keeps them in private fields. Beyond holding these and releasing
 * them on destroy, it adds nothing to BasePresenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayCodeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PayCodePresenter extends BasePresenter<PayCodeContract.Model, PayCodeContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;
    
    @Inject
    public PayCodePresenter(PayCodeContract.Model model, PayCodeContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Runs the base cleanup first and then drops the three references, so the presenter no longer
     * holds the Application or AppManager. Any later read of these fields sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
