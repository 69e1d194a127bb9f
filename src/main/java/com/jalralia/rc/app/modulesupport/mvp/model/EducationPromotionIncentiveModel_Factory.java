/*
 * Builds EducationPromotionIncentiveModel instances from providers of the repository manager, Gson
 * and the Application. get and the static provideInstance follow the same path: resolve one value
 * from each provider and pass them, in that order, to the constructor. create only captures the
 * providers, while newInstance takes resolved values and looks nothing up.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EducationPromotionIncentiveModel_Factory implements Factory<EducationPromotionIncentiveModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EducationPromotionIncentiveModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EducationPromotionIncentiveModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static EducationPromotionIncentiveModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each invocation queries all three providers again and returns a new
    // EducationPromotionIncentiveModel; the manager is resolved first and the Application last.
    return new EducationPromotionIncentiveModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static EducationPromotionIncentiveModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EducationPromotionIncentiveModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Intended for callers that already hold the manager, Gson and Application, since no provider is
   * consulted.
   */
  public static EducationPromotionIncentiveModel newInstance(IRepositoryManager repositoryManager,
      Gson gson, Application application) {
    return new EducationPromotionIncentiveModel(repositoryManager, gson, application);
  }
}
