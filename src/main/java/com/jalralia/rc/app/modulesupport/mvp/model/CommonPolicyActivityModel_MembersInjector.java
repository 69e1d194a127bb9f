/*
 * Fills the mGson and mApplication fields of an already constructed CommonPolicyActivityModel.
 * injectMembers resolves both providers and calls the two static setters. The model's factory also
 * calls those setters directly with values it has already resolved.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonPolicyActivityModel_MembersInjector implements MembersInjector<CommonPolicyActivityModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonPolicyActivityModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CommonPolicyActivityModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonPolicyActivityModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CommonPolicyActivityModel instance) {
    // Gson is resolved and assigned before Application, each provider being asked once per
    // injectMembers call.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field assignment: a second call overwrites the earlier value.
   */
  public static void injectGson(CommonPolicyActivityModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(CommonPolicyActivityModel instance,
      Application application) {
    instance.mApplication = application;
  }
}
