/*
 * Builds OrderDetailModel instances from an IRepositoryManager and an Application. get() resolves
 * both providers and calls the two-argument constructor through provideInstance, while newInstance
 * takes values that are already resolved. create is the static entry point used to wire the
 * factory.
 */
package me.jessyan.armscomponent.commonres.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public OrderDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static OrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new OrderDetailModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static OrderDetailModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new OrderDetailModel(repositoryManager, application);
  }

  public static OrderDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Queries the repository manager provider first, then the application provider. A new
    // OrderDetailModel is constructed on every call, so each get() returns a distinct object.
    return new OrderDetailModel(repositoryManagerProvider.get(), applicationProvider.get());
  }

  @Override
  public OrderDetailModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }
}
