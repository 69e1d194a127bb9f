/*
 * Builds AddMemberModel instances from a repository-manager provider and an Application provider,
 * with no Gson involved. get forwards to provideInstance, which resolves both providers and calls
 * the two-argument constructor. create stores the providers in a new factory, and newInstance
 * accepts values that are already resolved.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMemberModel_Factory implements Factory<AddMemberModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public AddMemberModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddMemberModel get() {
    return provideInstance(managerProvider, applicationProvider);
  }

  public static AddMemberModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Application> applicationProvider) {
    // Each call asks both providers again, manager first and Application second, before
    // constructing a new model.
    return new AddMemberModel(managerProvider.get(), applicationProvider.get());
  }

  public static AddMemberModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Application> applicationProvider) {
    return new AddMemberModel_Factory(managerProvider, applicationProvider);
  }

  /**
   * No provider is touched here; the two arguments go straight into the constructor.
   */
  public static AddMemberModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new AddMemberModel(repositoryManager, application);
  }
}
