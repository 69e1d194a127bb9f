/*
 * Builds CommonPolicyActivityModel instances in two stages. The repository manager goes through
 * the constructor, then Gson and Application are written into the model's fields by
 * CommonPolicyActivityModel_MembersInjector. get runs both stages through provideInstance, create
 * wraps the three providers, and newInstance performs only the constructor stage.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonPolicyActivityModel_Factory implements Factory<CommonPolicyActivityModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonPolicyActivityModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonPolicyActivityModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static CommonPolicyActivityModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonPolicyActivityModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the repository manager is passed; mGson and mApplication are not set by this method, so a
   * caller must inject them separately before relying on them.
   */
  public static CommonPolicyActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new CommonPolicyActivityModel(repositoryManager);
  }

  public static CommonPolicyActivityModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor has to run first because the injector needs an existing instance to write
    // mGson and mApplication into. Gson is injected before Application.
    CommonPolicyActivityModel instance = new CommonPolicyActivityModel(managerProvider.get());
    CommonPolicyActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    CommonPolicyActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
