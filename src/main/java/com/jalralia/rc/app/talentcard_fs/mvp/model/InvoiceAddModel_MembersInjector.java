/*
 * Assigns the gson and application fields of an existing InvoiceAddModel. injectMembers pulls both
 * values from the stored providers, while the static setters take ready values and are used by the
 * factory right after construction.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceAddModel_MembersInjector implements MembersInjector<InvoiceAddModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InvoiceAddModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<InvoiceAddModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new InvoiceAddModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(InvoiceAddModel instance) {
    // Both providers are asked again on every call, so each model gets the values they give out at
    // that moment.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(InvoiceAddModel instance, Gson gson) {
    // Assigns the field directly, so it must stay reachable from this package.
    instance.gson = gson;
  }

  public static void injectApplication(InvoiceAddModel instance, Application application) {
    instance.application = application;
  }
}
