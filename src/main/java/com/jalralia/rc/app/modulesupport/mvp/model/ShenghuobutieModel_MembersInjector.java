/*
 * Fills in the gson and application fields of an existing ShenghuobutieModel. injectMembers
 * resolves the two stored providers and passes the values to the static injectors. The factory
 * calls those static injectors directly with values it has already resolved.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShenghuobutieModel_MembersInjector
    implements MembersInjector<ShenghuobutieModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShenghuobutieModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ShenghuobutieModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ShenghuobutieModel_MembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Each call resolves both providers again and overwrites the fields' previous values. Gson is
   * written first, then the application.
   */
  @Override
  public void injectMembers(ShenghuobutieModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so gson has to be accessible from this
   * package.
   */
  public static void injectGson(ShenghuobutieModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(
      ShenghuobutieModel instance, Application application) {
    instance.application = application;
  }
}
