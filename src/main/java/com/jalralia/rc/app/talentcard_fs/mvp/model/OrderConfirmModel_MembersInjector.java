/*
 * Fills the gson and application fields of an existing OrderConfirmModel from two providers.
 * injectMembers resolves each provider once per call and delegates to the static setters.
 * OrderConfirmModel_Factory also calls those setters directly, with values it has already
 * resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmModel_MembersInjector implements MembersInjector<OrderConfirmModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderConfirmModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<OrderConfirmModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new OrderConfirmModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(OrderConfirmModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so gson must be visible from this package and cannot be private in
   * OrderConfirmModel.
   */
  public static void injectGson(OrderConfirmModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Direct field write as well, which requires application to have at least package visibility.
   */
  public static void injectApplication(OrderConfirmModel instance, Application application) {
    instance.application = application;
  }
}
