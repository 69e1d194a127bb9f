/*
 * Writes the Gson and Application fields of an existing ExchangeOrderModel. injectMembers resolves
 * both providers and calls the static injectGson and injectApplication helpers.
 * ExchangeOrderModel_Factory calls these helpers directly after construction, so the target fields
 * must remain accessible from this package.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeOrderModel_MembersInjector implements MembersInjector<ExchangeOrderModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ExchangeOrderModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ExchangeOrderModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<ExchangeOrderModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ExchangeOrderModel_MembersInjector(gsonProvider, applicationProvider);
  }

  public static void injectGson(ExchangeOrderModel instance, Gson gson) {
    // Assigns the field directly with no null check, storing whatever value the provider gave.
    instance.mGson = gson;
  }

  public static void injectApplication(ExchangeOrderModel instance, Application application) {
    instance.mApplication = application;
  }
}
