/*
 * Supplies AllRightsModel objects by handing the repository manager and Application to its
 * constructor; no fields are injected afterwards. get() goes through provideInstance, reading both
 * providers each time and returning a new model per call.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllRightsModel_Factory implements Factory<AllRightsModel> {
    /**
     * Keeps providers rather than values, deferring resolution to get().
     */
    private final Provider<IRepositoryManager> managerProvider;
    private final Provider<Application> applicationProvider;

    public AllRightsModel_Factory(Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {

        this.managerProvider = managerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AllRightsModel get() {
        return provideInstance(managerProvider, applicationProvider);
    }

    public static AllRightsModel_Factory create(Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {

        return new AllRightsModel_Factory(managerProvider, applicationProvider);
    }

    /**
     * Same construction as provideInstance, taking already resolved values.
     */
    public static AllRightsModel newInstance(IRepositoryManager repositoryManager, Application application) {
        return new AllRightsModel(repositoryManager, application);
    }

    /**
     * Resolves the repository manager first, then the Application, matching the constructor's
     * parameter order.
     */
    public static AllRightsModel provideInstance(Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
        return new AllRightsModel(managerProvider.get(), applicationProvider.get());
    }
}
