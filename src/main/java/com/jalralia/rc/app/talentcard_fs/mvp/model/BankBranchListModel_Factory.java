/*
 * Creates BankBranchListModel objects for dependency injection from a provider for the repository
 * manager and one for the Application. Both are kept as final fields, and every request through
 * get() or provideInstance() resolves them again and constructs a new model, so no instance is
 * cached in the factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankBranchListModel_Factory implements Factory<BankBranchListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public BankBranchListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Fetches the repository manager and then the Application, in constructor order, and lets
   * newInstance build the model.
   */
  @Override
  public BankBranchListModel get() {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static form of the constructor that stores the two providers unread.
   */
  public static BankBranchListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new BankBranchListModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Builds a model from values already in hand instead of providers.
   */
  public static BankBranchListModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new BankBranchListModel(repositoryManager, application);
  }

  /**
   * Same construction as get(), using the providers supplied as arguments.
   */
  public static BankBranchListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new BankBranchListModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
