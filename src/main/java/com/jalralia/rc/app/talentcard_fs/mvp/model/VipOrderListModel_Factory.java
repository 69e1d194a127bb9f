/*
 * Supplies VipOrderListModel objects by pulling a repository manager and an application from the
 * two providers it was created with. get() passes straight to provideInstance, so each call
 * constructs a new model from whatever the providers return at that moment. create wraps providers
 * into a factory, while newInstance skips providers when dependencies are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipOrderListModel_Factory implements Factory<VipOrderListModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Application> applicationProvider;

    public VipOrderListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VipOrderListModel get() {
        // Nothing is cached here, so two get() calls give two separate models.
        return provideInstance(repositoryManagerProvider, applicationProvider);
    }

    public static VipOrderListModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> applicationProvider) {
        return new VipOrderListModel_Factory(repositoryManagerProvider, applicationProvider);
    }

    public static VipOrderListModel newInstance(IRepositoryManager repositoryManager, Application application) {
        return new VipOrderListModel(repositoryManager, application);
    }

    public static VipOrderListModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> applicationProvider) {
        // Each provider is queried once per model, repository manager before application.
        return new VipOrderListModel(
                repositoryManagerProvider.get(), applicationProvider.get());
    }
}
