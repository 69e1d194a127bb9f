/*
 * Activity-scoped presenter for an offers screen. It holds its model and view through
 * BasePresenter and hands the model's offer stream straight to the caller. onDestroy clears the
 * injected error handler, application and app manager after the base teardown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentOffersContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TalentOffersPresenter extends BasePresenter<TalentOffersContract.Model, TalentOffersContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TalentOffersPresenter(TalentOffersContract.Model model, TalentOffersContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Returns the model's Observable as is, with no schedulers, loading state or lifecycle binding
     * added; the subscriber must choose threads and dispose of it.
     */
    public Observable<Fm1Vo> getOffers() {
        return mModel.getOffers();
    }
}
