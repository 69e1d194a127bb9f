/*
 * Dagger MembersInjector that writes four dependencies into the fields of an existing
 * ModifyPayPasswordPresenter. injectMembers fetches a value from each provider and hands it to one
 * static helper per field. ModifyPayPasswordPresenter_Factory calls those same helpers directly
 * after construction. The helpers assign fields straight from this class, so those fields must
 * stay non-private and this class must stay in the presenter's package.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPayPasswordPresenter_MembersInjector implements MembersInjector<ModifyPayPasswordPresenter> {
    /**
     * One provider per injected field; none are read until injectMembers runs.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ModifyPayPasswordPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                                      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Stores providers only; values are fetched at injectMembers time.
     */
    public static MembersInjector<ModifyPayPasswordPresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ModifyPayPasswordPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each call reads all four providers again and overwrites the fields, so injecting twice
     * replaces the earlier values.
     */
    @Override
    public void injectMembers(ModifyPayPasswordPresenter instance) {
        // Same order the factory uses: error handler, application, image loader, app manager.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Plain field writes with no null check, so a null value is stored as is.
     */
    public static void injectErrorHandler(ModifyPayPasswordPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(ModifyPayPasswordPresenter instance,
                                         Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(ModifyPayPasswordPresenter instance,
                                         ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(ModifyPayPasswordPresenter instance,
                                        AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
