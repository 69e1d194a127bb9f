/*
 * Builds InvoiceWriteModel instances for Dagger in two steps. Construction passes in only the
 * repository manager, and InvoiceWriteModel_MembersInjector then assigns the gson and application
 * fields from their providers. Each get() call produces a new, fully injected model; the factory
 * keeps only the three providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceWriteModel_Factory implements Factory<InvoiceWriteModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InvoiceWriteModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvoiceWriteModel get() {
    // Uses newInjectedInstance so that a model from get() never lacks its gson or application
    // value.
    return newInjectedInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static InvoiceWriteModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvoiceWriteModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a model that is constructed only; callers using it directly must inject gson and
   * application themselves.
   */
  public static InvoiceWriteModel newInstance(IRepositoryManager repositoryManager) {
    return new InvoiceWriteModel(repositoryManager);
  }

  public static InvoiceWriteModel newInjectedInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model has to exist before the injector can write into its fields; the two assignments
    // that follow are independent of each other.
    InvoiceWriteModel instance = newInstance(managerProvider.get());
    InvoiceWriteModel_MembersInjector.injectGson(instance, gsonProvider.get());
    InvoiceWriteModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
