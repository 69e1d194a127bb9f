/*
 * Fills in the mGson and mApplication fields of an existing PostNameListModel. The instance method
 * injectMembers resolves the two stored providers and passes the values to the static injectors.
 * The factory calls those static injectors directly with values it has already resolved.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostNameListModel_MembersInjector implements MembersInjector<PostNameListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PostNameListModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PostNameListModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PostNameListModel_MembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Each call resolves both providers again and overwrites whatever the two fields held before.
   * Gson is assigned first, then the application.
   */
  @Override
  public void injectMembers(PostNameListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, which requires mGson to be visible
   * from this package.
   */
  public static void injectGson(PostNameListModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(
      PostNameListModel instance, Application application) {
    instance.mApplication = application;
  }
}
