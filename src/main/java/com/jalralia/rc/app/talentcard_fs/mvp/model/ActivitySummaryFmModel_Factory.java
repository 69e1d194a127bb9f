/*
 * Builds ActivitySummaryFmModel objects for Dagger in two steps: the repository manager goes into
 * the constructor, then Gson and Application are set as fields through the members injector's
 * static setters. get() delegates to provideInstance. Each call therefore reads all three
 * providers again and returns a new model.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link ActivitySummaryFmModel}.
 */

public final class ActivitySummaryFmModel_Factory implements Factory<ActivitySummaryFmModel> {
    /**
     * Stores providers rather than values, so nothing is resolved until get() runs.
     */
    private final Provider<IRepositoryManager> managerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ActivitySummaryFmModel_Factory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.managerProvider = managerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ActivitySummaryFmModel get() {
        return provideInstance(managerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Static entry point that only wraps the three providers; no model is built until get().
     */
    public static ActivitySummaryFmModel_Factory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        return new ActivitySummaryFmModel_Factory(managerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor, so the returned model's mGson and mApplication stay unset unless
     * injected afterwards.
     */
    public static ActivitySummaryFmModel newInstance(IRepositoryManager repositoryManager) {
        return new ActivitySummaryFmModel(repositoryManager);
    }

    public static ActivitySummaryFmModel provideInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The instance must exist before the two field setters below can write into it.
        ActivitySummaryFmModel instance = new ActivitySummaryFmModel(managerProvider.get());
        ActivitySummaryFmModel_MembersInjector.injectGson(instance, gsonProvider.get());
        ActivitySummaryFmModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
