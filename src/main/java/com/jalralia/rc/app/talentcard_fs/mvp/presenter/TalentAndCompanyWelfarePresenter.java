/*
 * Presenter for the talent and company welfare screen that issues no requests of its own. It
 * passes the model and view to the base presenter and keeps the error handler, application, image
 * loader and app manager. It drops those four references in onDestroy after the base presenter's
 * own teardown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentAndCompanyWelfareContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TalentAndCompanyWelfarePresenter extends BasePresenter<TalentAndCompanyWelfareContract.Model, TalentAndCompanyWelfareContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    @Inject
    public TalentAndCompanyWelfarePresenter(TalentAndCompanyWelfareContract.Model model, TalentAndCompanyWelfareContract.View rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the references after super.onDestroy lets these shared objects be released
        // together with the screen.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
