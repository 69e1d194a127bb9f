/*
 * Builds a CompanyWelfareModel for Dagger from a repository manager and the Application, each held
 * as a Provider. get() goes through provideInstance, which calls get() on both providers and
 * passes the results to newInstance, the one place that invokes the model's constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyWelfareModel_Factory implements Factory<CompanyWelfareModel> {
  /**
   * Kept as a Provider so the repository manager is looked up on each get() call, not when the
   * factory is created.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public CompanyWelfareModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CompanyWelfareModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static CompanyWelfareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new CompanyWelfareModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static CompanyWelfareModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new CompanyWelfareModel(repositoryManager, application);
  }

  /**
   * Argument order must match the model's constructor: repository manager first, then Application.
   */
  public static CompanyWelfareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
