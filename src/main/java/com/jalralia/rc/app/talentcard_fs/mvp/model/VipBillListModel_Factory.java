/*
 * Builds VipBillListModel instances from two providers, one for the repository manager and one for
 * the application. get() delegates to provideInstance, which reads each provider at call time and
 * constructs a new model. newInstance is for callers that already hold both dependencies and need
 * no providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipBillListModel_Factory implements Factory<VipBillListModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Application> applicationProvider;

    public VipBillListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VipBillListModel get() {
        // No instance is kept in this class, so repeated get() calls each return a distinct model.
        return provideInstance(repositoryManagerProvider, applicationProvider);
    }

    public static VipBillListModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> applicationProvider) {
        return new VipBillListModel_Factory(repositoryManagerProvider, applicationProvider);
    }

    public static VipBillListModel newInstance(IRepositoryManager repositoryManager, Application application) {
        return new VipBillListModel(repositoryManager, application);
    }

    public static VipBillListModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> applicationProvider) {
        // Providers are read in argument order, repository manager first and application second,
        // matching the model constructor.
        return new VipBillListModel(
                repositoryManagerProvider.get(), applicationProvider.get());
    }
}
