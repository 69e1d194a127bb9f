/*
 * Supplies AddHealthModel objects by passing the repository manager and Application straight to
 * its constructor, with no field injection step. get() delegates to provideInstance, which reads
 * both providers on each call and so returns a new model every time.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddHealthModel_Factory implements Factory<AddHealthModel> {
    /**
     * Both providers are held unresolved until get() runs.
     */
    private final Provider<IRepositoryManager> managerProvider;
    private final Provider<Application> applicationProvider;

    public AddHealthModel_Factory(Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {

        this.managerProvider = managerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AddHealthModel get() {
        return provideInstance(managerProvider, applicationProvider);
    }

    public static AddHealthModel_Factory create(Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {

        return new AddHealthModel_Factory(managerProvider, applicationProvider);
    }

    /**
     * Builds the same model as provideInstance, but from ready values instead of providers.
     */
    public static AddHealthModel newInstance(IRepositoryManager repositoryManager, Application application) {
        return new AddHealthModel(repositoryManager, application);
    }

    /**
     * Unwraps the repository manager before the Application, in constructor argument order.
     */
    public static AddHealthModel provideInstance(Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
        return new AddHealthModel(managerProvider.get(), applicationProvider.get());
    }
}
