/*
 * Assigns the gson and application fields of an existing EntrepreneurshipModel. injectMembers
 * pulls one value from each provider and hands it to the matching static setter.
 * EntrepreneurshipModel_Factory reuses those setters after construction.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntrepreneurshipModel_MembersInjector implements MembersInjector<EntrepreneurshipModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EntrepreneurshipModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<EntrepreneurshipModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EntrepreneurshipModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(EntrepreneurshipModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes straight into the model's package-private field, which works because this class shares
   * the model's package; the model's onDestroy later sets the same field back to null.
   */
  public static void injectGson(EntrepreneurshipModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(EntrepreneurshipModel instance, Application application) {
    instance.application = application;
  }
}
