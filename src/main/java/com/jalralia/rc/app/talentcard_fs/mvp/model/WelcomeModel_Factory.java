/*
 * Produces WelcomeModel instances from a repository-manager provider and an application provider.
 * get() calls provideInstance, which reads both providers at call time and constructs a new model.
 * create builds the factory from providers, and newInstance builds a model directly from values
 * the caller already has.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeModel_Factory implements Factory<WelcomeModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Application> applicationProvider;

    public WelcomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WelcomeModel get() {
        // No instance is retained here, so each get() yields a separate model.
        return provideInstance(repositoryManagerProvider, applicationProvider);
    }

    public static WelcomeModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> applicationProvider) {
        return new WelcomeModel_Factory(repositoryManagerProvider, applicationProvider);
    }

    public static WelcomeModel newInstance(IRepositoryManager repositoryManager, Application application) {
        return new WelcomeModel(repositoryManager, application);
    }

    public static WelcomeModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> applicationProvider) {
        // Providers are read repository manager first, then application, matching the constructor.
        return new WelcomeModel(
                repositoryManagerProvider.get(), applicationProvider.get());
    }
}
