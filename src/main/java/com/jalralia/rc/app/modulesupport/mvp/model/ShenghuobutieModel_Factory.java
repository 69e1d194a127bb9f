/*
 * Builds ShenghuobutieModel objects for Dagger in two stages. The model is first constructed with
 * the IRepositoryManager alone. ShenghuobutieModel_MembersInjector then assigns the Gson and
 * Application values to its fields. The Gson and Application providers exist in this factory only
 * for that injection stage.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShenghuobutieModel_Factory implements Factory<ShenghuobutieModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShenghuobutieModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Runs the whole construct-then-inject sequence through provideInstance on every call.
   */
  @Override
  public ShenghuobutieModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ShenghuobutieModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShenghuobutieModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Sets only the repository manager. The gson and application fields are not assigned here and
   * stay unset until the members injector is applied to the returned object.
   */
  public static ShenghuobutieModel newInstance(IRepositoryManager repositoryManager) {
    return new ShenghuobutieModel(repositoryManager);
  }

  public static ShenghuobutieModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance must exist before its fields can be set, so the constructor itself cannot use
    // the injected Gson or Application.
    ShenghuobutieModel instance = new ShenghuobutieModel(repositoryManagerProvider.get());
    ShenghuobutieModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ShenghuobutieModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Returned only after both fields have been filled.
    return instance;
  }
}
