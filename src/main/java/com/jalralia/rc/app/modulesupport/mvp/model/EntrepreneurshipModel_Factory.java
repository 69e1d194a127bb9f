/*
 * Builds EntrepreneurshipModel instances in two steps. The constructor takes the repository
 * manager, and EntrepreneurshipModel_MembersInjector then sets the gson and application fields.
 * get goes through provideInstance, which performs both steps in that order. create stores the
 * providers, and newInstance only runs the constructor.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntrepreneurshipModel_Factory implements Factory<EntrepreneurshipModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EntrepreneurshipModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EntrepreneurshipModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static EntrepreneurshipModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EntrepreneurshipModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The returned model's gson and application fields keep their default null until something
   * injects them.
   */
  public static EntrepreneurshipModel newInstance(IRepositoryManager repositoryManager) {
    return new EntrepreneurshipModel(repositoryManager);
  }

  public static EntrepreneurshipModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The instance must exist before its fields can be assigned, so construction precedes both
    // inject calls, and Gson is set before Application.
    EntrepreneurshipModel instance = new EntrepreneurshipModel(managerProvider.get());
    EntrepreneurshipModel_MembersInjector.injectGson(instance, gsonProvider.get());
    EntrepreneurshipModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
