/*
 * Sets the Gson and Application fields on an existing ElectronicCouponModel. injectMembers
 * resolves both providers and writes the values through the static injectGson and
 * injectApplication helpers. ElectronicCouponModel_Factory also calls these helpers directly right
 * after construction, so the fields must stay writable from this package.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectronicCouponModel_MembersInjector implements MembersInjector<ElectronicCouponModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ElectronicCouponModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ElectronicCouponModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<ElectronicCouponModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ElectronicCouponModel_MembersInjector(gsonProvider, applicationProvider);
  }

  public static void injectGson(ElectronicCouponModel instance, Gson gson) {
    // A direct field write with no check, so whatever the provider returned, including null, is
    // stored.
    instance.mGson = gson;
  }

  public static void injectApplication(ElectronicCouponModel instance, Application application) {
    instance.mApplication = application;
  }
}
