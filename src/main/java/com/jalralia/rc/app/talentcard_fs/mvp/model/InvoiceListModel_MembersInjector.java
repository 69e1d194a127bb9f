/*
 * Sets the gson and application fields of an InvoiceListModel that has already been constructed.
 * injectMembers does it from the stored providers, while the factory calls the static setters with
 * values it has already fetched.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListModel_MembersInjector implements MembersInjector<InvoiceListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InvoiceListModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<InvoiceListModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new InvoiceListModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(InvoiceListModel instance) {
    // Every call reads both providers again rather than reusing values from an earlier injection.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(InvoiceListModel instance, Gson gson) {
    // Writes the field directly, so the field must remain visible within this package.
    instance.gson = gson;
  }

  public static void injectApplication(InvoiceListModel instance, Application application) {
    instance.application = application;
  }
}
