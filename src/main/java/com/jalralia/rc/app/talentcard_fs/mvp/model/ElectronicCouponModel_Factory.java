/*
 * Builds an ElectronicCouponModel in two steps. It first constructs the model with only the
 * repository manager, then sets its Gson and Application fields through
 * ElectronicCouponModel_MembersInjector. get() routes through provideInstance, which resolves the
 * repository manager, then Gson, then Application, once each per call. newInstanceBase returns a
 * model on which only the constructor argument has been applied.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectronicCouponModel_Factory implements Factory<ElectronicCouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ElectronicCouponModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ElectronicCouponModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ElectronicCouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ElectronicCouponModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Does not set mGson or mApplication, so a caller using this must inject those fields separately
   * before the model relies on them.
   */
  public static ElectronicCouponModel newInstanceBase(IRepositoryManager repositoryManager) {
    return new ElectronicCouponModel(repositoryManager);
  }

  public static ElectronicCouponModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The fields are assigned only after the constructor returns, so the constructor cannot depend
    // on mGson or mApplication being set.
    ElectronicCouponModel instance = new ElectronicCouponModel(repositoryManagerProvider.get());
    ElectronicCouponModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ElectronicCouponModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
