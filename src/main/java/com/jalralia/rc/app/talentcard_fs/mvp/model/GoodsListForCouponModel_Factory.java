/*
 * Builds GoodsListForCouponModel instances for Dagger in two steps. The constructor receives only
 * the repository manager, and the Gson and Application values are then written into the model's
 * fields through the static setters of GoodsListForCouponModel_MembersInjector. Every get() call
 * reads all three providers again and returns a new model, so the factory holds no instance of its
 * own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsListForCouponModel_Factory implements Factory<GoodsListForCouponModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsListForCouponModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsListForCouponModel get() {
    // Goes through newInjectedInstance so that field injection always follows construction, and a
    // caller of get() never sees a model without its Gson or Application.
    return newInjectedInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static GoodsListForCouponModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodsListForCouponModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds only the constructor-injected part; a model returned from here still has its Gson and
   * Application fields unset until the injector's setters run.
   */
  public static GoodsListForCouponModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodsListForCouponModel(repositoryManager);
  }

  public static GoodsListForCouponModel newInjectedInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction has to come first because the injector's setters need an existing instance to
    // write into; the two setters only assign fields, so their relative order does not matter.
    GoodsListForCouponModel instance = newInstance(managerProvider.get());
    GoodsListForCouponModel_MembersInjector.injectGson(instance, gsonProvider.get());
    GoodsListForCouponModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
