/*
 * Creates WalletRechargeModel instances from a repository-manager provider and an application
 * provider held as final fields. get() forwards to provideInstance, which reads both providers at
 * that moment and builds a fresh model. newInstance does the same from already-resolved values,
 * and create is the static entry point that wraps the two providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRechargeModel_Factory implements Factory<WalletRechargeModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Application> applicationProvider;

    public WalletRechargeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WalletRechargeModel get() {
        // This class holds no model instance, so every get() builds a new one.
        return provideInstance(repositoryManagerProvider, applicationProvider);
    }

    public static WalletRechargeModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> applicationProvider) {
        return new WalletRechargeModel_Factory(repositoryManagerProvider, applicationProvider);
    }

    public static WalletRechargeModel newInstance(IRepositoryManager repositoryManager, Application application) {
        return new WalletRechargeModel(repositoryManager, application);
    }

    public static WalletRechargeModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Application> applicationProvider) {
        // Providers are read repository manager first, then application, matching the constructor
        // order.
        return new WalletRechargeModel(
                repositoryManagerProvider.get(), applicationProvider.get());
    }
}
