/*
 * Dagger factory for MerchantCouponModel, whose constructor takes only the repository manager; its
 * Gson and Application come by field injection. provideInstance builds the model first and then
 * calls the MerchantCouponModel_MembersInjector setters, so both fields are filled before get()
 * returns the instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantCouponModel_Factory implements Factory<MerchantCouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MerchantCouponModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MerchantCouponModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MerchantCouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MerchantCouponModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor, so gson and application stay unset until the injector's injectGson
   * and injectApplication are called on the result.
   */
  public static MerchantCouponModel newInstance(IRepositoryManager repositoryManager) {
    return new MerchantCouponModel(repositoryManager);
  }

  public static MerchantCouponModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction has to come before the two inject calls, because those calls write fields of
    // this instance.
    MerchantCouponModel instance = new MerchantCouponModel(repositoryManagerProvider.get());
    MerchantCouponModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MerchantCouponModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
