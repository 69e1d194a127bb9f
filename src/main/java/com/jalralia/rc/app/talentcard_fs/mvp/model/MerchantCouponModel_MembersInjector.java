/*
 * Dagger members injector that writes Gson and Application straight into the fields of an existing
 * MerchantCouponModel. injectMembers resolves both providers and calls the two static setters in
 * turn, and the model factory calls those same setters directly.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantCouponModel_MembersInjector implements MembersInjector<MerchantCouponModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MerchantCouponModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MerchantCouponModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MerchantCouponModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MerchantCouponModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * A plain field assignment from another class, so the field must be visible within this package;
   * a second call overwrites the first value.
   */
  public static void injectGson(MerchantCouponModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MerchantCouponModel instance, Application application) {
    instance.application = application;
  }
}
