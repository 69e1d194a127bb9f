/*
 * Builds InvoiceAddModel instances for Dagger in two steps. The constructor takes only the
 * repository manager, and the Gson and Application are then written into the model's fields by
 * InvoiceAddModel_MembersInjector. Each get() reads all three providers and returns a new model
 * that is fully injected.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceAddModel_Factory implements Factory<InvoiceAddModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InvoiceAddModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvoiceAddModel get() {
    // Delegates to newInjectedInstance so no caller of get() receives a model whose Gson or
    // Application field is still unset.
    return newInjectedInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static InvoiceAddModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvoiceAddModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a model that has only been constructed; its gson and application fields stay unset
   * until the injector's setters run.
   */
  public static InvoiceAddModel newInstance(IRepositoryManager repositoryManager) {
    return new InvoiceAddModel(repositoryManager);
  }

  public static InvoiceAddModel newInjectedInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance must exist before the setters can write into it; the two field assignments do
    // not depend on each other.
    InvoiceAddModel instance = newInstance(managerProvider.get());
    InvoiceAddModel_MembersInjector.injectGson(instance, gsonProvider.get());
    InvoiceAddModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
