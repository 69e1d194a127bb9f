/*
 * Presenter for the SecretaryLibertyContract screen that holds only its injected collaborators and
 * issues no requests of its own. Dagger builds it per activity scope through the @Inject
 * constructor, which hands the model and view to BasePresenter and keeps the error handler,
 * application, image loader and app manager in fields for later use.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SecretaryLibertyContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SecretaryLibertyPresenter extends BasePresenter<SecretaryLibertyContract.Model, SecretaryLibertyContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SecretaryLibertyPresenter(SecretaryLibertyContract.Model model, SecretaryLibertyContract.View rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base class teardown runs first, then the four injected references are cleared so the
        // presenter no longer holds them after its activity scope ends.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
