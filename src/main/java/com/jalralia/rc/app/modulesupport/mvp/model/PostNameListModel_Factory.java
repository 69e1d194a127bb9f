/*
 * Builds PostNameListModel objects for Dagger in two stages. First the model is constructed with
 * the IRepositoryManager alone. Then PostNameListModel_MembersInjector assigns the Gson and
 * Application values to its fields. The Gson and Application providers are held only for that
 * second stage.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostNameListModel_Factory implements Factory<PostNameListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PostNameListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call runs the full construct-then-inject sequence through provideInstance.
   */
  @Override
  public PostNameListModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static PostNameListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PostNameListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the repository manager is set here. The Gson and Application fields are not assigned by
   * this method, so they stay unset until the members injector runs on the returned object.
   */
  public static PostNameListModel newInstance(IRepositoryManager repositoryManager) {
    return new PostNameListModel(repositoryManager);
  }

  public static PostNameListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The object has to exist before its fields can be injected, so the Gson and Application
    // values cannot be used from within the constructor.
    PostNameListModel instance = new PostNameListModel(repositoryManagerProvider.get());
    PostNameListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    PostNameListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    // The instance is returned only after both fields have been assigned.
    return instance;
  }
}
