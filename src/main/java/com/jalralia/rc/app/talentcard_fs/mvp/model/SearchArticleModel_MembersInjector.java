/*
 * Fills the mGson and mApplication fields of a SearchArticleModel that already exists.
 * injectMembers takes the values from the stored providers, while the two static methods take
 * explicit values and are also called by SearchArticleModel_Factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchArticleModel_MembersInjector implements MembersInjector<SearchArticleModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchArticleModel_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SearchArticleModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchArticleModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SearchArticleModel instance) {
    // Each call asks both providers again, Gson first and then Application, and overwrites
    // whatever the fields held before.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SearchArticleModel instance, Gson gson) {
    // This is a direct field write, so mGson must not be private and this injector must stay in
    // the model's package.
    instance.mGson = gson;
  }

  public static void injectApplication(SearchArticleModel instance, Application application) {
    instance.mApplication = application;
  }
}
