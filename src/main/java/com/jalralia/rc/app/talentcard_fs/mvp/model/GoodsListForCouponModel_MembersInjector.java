/*
 * Fills the Gson and Application fields of a GoodsListForCouponModel that already exists.
 * injectMembers draws both values from the stored providers, while the static setters take ready
 * values and are what the factory calls right after construction.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListForCouponModel_MembersInjector implements MembersInjector<GoodsListForCouponModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsListForCouponModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GoodsListForCouponModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GoodsListForCouponModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(GoodsListForCouponModel instance) {
    // Each call asks both providers again, so two instances get whatever the providers hand out at
    // that moment.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(GoodsListForCouponModel instance, Gson gson) {
    // Assigns the model's field directly, so that field has to stay visible from this package.
    instance.mGson = gson;
  }

  public static void injectApplication(GoodsListForCouponModel instance, Application application) {
    instance.mApplication = application;
  }
}
