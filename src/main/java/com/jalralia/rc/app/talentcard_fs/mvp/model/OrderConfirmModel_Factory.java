/*
 * Supplies OrderConfirmModel to Dagger by combining constructor injection of the repository
 * manager with field injection of Gson and the Application. Of the three providers the factory
 * holds, only the repository manager goes to the constructor. The other two are passed to
 * OrderConfirmModel_MembersInjector after construction. Each get() builds and fills a new
 * instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmModel_Factory implements Factory<OrderConfirmModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderConfirmModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderConfirmModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static OrderConfirmModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderConfirmModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Passes only the repository manager and does not set gson or application; provideInstance is
   * the path that also fills those fields.
   */
  public static OrderConfirmModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderConfirmModel(repositoryManager);
  }

  public static OrderConfirmModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction has to come first, because the fields are written on the finished object and
    // are therefore not yet set while the constructor runs.
    OrderConfirmModel instance =
        new OrderConfirmModel(repositoryManagerProvider.get());
    // Gson is written before the Application, and neither provider is queried until this point.
    OrderConfirmModel_MembersInjector.injectGson(instance, gsonProvider.get());
    OrderConfirmModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
