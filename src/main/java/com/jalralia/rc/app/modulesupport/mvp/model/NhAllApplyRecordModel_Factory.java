/*
 * Builds NhAllApplyRecordModel objects for Dagger from providers of the IRepositoryManager, Gson
 * and the Application. create() wraps the three providers in a factory, and each get() resolves
 * them and hands the results to the model's constructor. A new model comes back from every call,
 * because this class never stores one.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NhAllApplyRecordModel_Factory implements Factory<NhAllApplyRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NhAllApplyRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Satisfies Factory.get by handing the three stored providers to provideInstance.
   */
  @Override
  public NhAllApplyRecordModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static NhAllApplyRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NhAllApplyRecordModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a model without going through
   * providers.
   */
  public static NhAllApplyRecordModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new NhAllApplyRecordModel(repositoryManager, gson, application);
  }

  public static NhAllApplyRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each provider is resolved exactly once per call, in the order repository manager, Gson,
    // application, matching the constructor's parameter order.
    return new NhAllApplyRecordModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
