/*
 * Builds UserModel objects for Dagger from a single repository-manager provider. get() resolves
 * that provider and constructs a new model each time. newUserModel() builds the model directly
 * from a manager the caller already has.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public UserModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserModel get() {
    // Every call creates a separate UserModel, because this factory stores no instance.
    return provideInstance(managerProvider);
  }

  public static UserModel provideInstance(Provider<IRepositoryManager> managerProvider) {
    return new UserModel(managerProvider.get());
  }

  public static UserModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new UserModel_Factory(managerProvider);
  }

  public static UserModel newUserModel(IRepositoryManager repositoryManager) {
    return new UserModel(repositoryManager);
  }
}
