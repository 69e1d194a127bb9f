/*
 * Builds EducationImproveModel instances from providers of the repository manager, Gson and the
 * Application. get passes the stored providers to provideInstance, which resolves each one and
 * invokes the three-argument constructor. create wraps the providers in a new factory, and
 * newInstance builds from values the caller already holds.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EducationImproveModel_Factory implements Factory<EducationImproveModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EducationImproveModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EducationImproveModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static EducationImproveModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // A new EducationImproveModel is made per call, with the providers resolved in argument order:
    // manager, Gson, Application.
    return new EducationImproveModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static EducationImproveModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EducationImproveModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips every provider, so the three arguments reach the constructor unchanged.
   */
  public static EducationImproveModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new EducationImproveModel(repositoryManager, gson, application);
  }
}
