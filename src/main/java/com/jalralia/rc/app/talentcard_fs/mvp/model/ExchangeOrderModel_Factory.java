/*
 * Builds an ExchangeOrderModel in two steps. It constructs the model with only the repository
 * manager, then writes its Gson and Application fields through ExchangeOrderModel_MembersInjector.
 * get() delegates to provideInstance, which resolves the repository manager, then Gson, then
 * Application, once each per call. newInstanceBase stops after construction and leaves field
 * injection to the caller.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeOrderModel_Factory implements Factory<ExchangeOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ExchangeOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExchangeOrderModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ExchangeOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ExchangeOrderModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Does not set mGson or mApplication, so those fields need a separate injection step before the
   * model uses them.
   */
  public static ExchangeOrderModel newInstanceBase(IRepositoryManager repositoryManager) {
    return new ExchangeOrderModel(repositoryManager);
  }

  public static ExchangeOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The fields are assigned only after construction, so the model's constructor cannot read
    // mGson or mApplication.
    ExchangeOrderModel instance = new ExchangeOrderModel(repositoryManagerProvider.get());
    ExchangeOrderModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ExchangeOrderModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
