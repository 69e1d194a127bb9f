/*
 * Presenter for an identification center screen that only stores its injected collaborators and
 * releases them on destroy; it issues no requests of its own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationCenterContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class IdentificationCenterPresenter extends BasePresenter<IdentificationCenterContract.Model, IdentificationCenterContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Takes six dependencies, one more than the other presenters here because of the ImageLoader.
     * The model and view go to BasePresenter.
     */
    @Inject
    public IdentificationCenterPresenter(IdentificationCenterContract.Model model, IdentificationCenterContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears all four held references, including the ImageLoader, after the base class finishes
     * its own onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
