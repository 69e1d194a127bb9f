/*
 * Builds ActivitySummaryModel objects for Dagger. The constructor receives the repository manager,
 * then Gson and Application are written into fields by the members injector's static setters.
 * get() delegates to provideInstance, so each call pulls from all three providers and yields a new
 * model.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link ActivitySummaryModel}.
 */

public final class ActivitySummaryModel_Factory implements Factory<ActivitySummaryModel> {
    /**
     * Providers are kept so that values are resolved only when get() is called.
     */
    private final Provider<IRepositoryManager> managerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ActivitySummaryModel_Factory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.managerProvider = managerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ActivitySummaryModel get() {
        return provideInstance(managerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Only wraps the providers in a new factory; building happens later in get().
     */
    public static ActivitySummaryModel_Factory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        return new ActivitySummaryModel_Factory(managerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Skips field injection, so a model from here lacks mGson and mApplication until something
     * injects them.
     */
    public static ActivitySummaryModel newInstance(IRepositoryManager repositoryManager) {
        return new ActivitySummaryModel(repositoryManager);
    }

    public static ActivitySummaryModel provideInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Construction comes first because the setters below need a live instance to write into.
        ActivitySummaryModel instance = new ActivitySummaryModel(managerProvider.get());
        ActivitySummaryModel_MembersInjector.injectGson(instance, gsonProvider.get());
        ActivitySummaryModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
