/*
 * Supplies RedPacketModel to Dagger using two stored providers, one for the repository manager and
 * one for the Application. Nothing is resolved when the factory is created. get() pulls both
 * values and constructs a new RedPacketModel on every call, so instance sharing depends on the
 * code using this factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketModel_Factory implements Factory<RedPacketModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RedPacketModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RedPacketModel get() {
    // Uses the static provideInstance with the providers held by this factory.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RedPacketModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RedPacketModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static RedPacketModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    // Builds from concrete values without touching any provider.
    return new RedPacketModel(repositoryManager, application);
  }

  public static RedPacketModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The providers are consulted in argument order before the constructor runs.
    return new RedPacketModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
