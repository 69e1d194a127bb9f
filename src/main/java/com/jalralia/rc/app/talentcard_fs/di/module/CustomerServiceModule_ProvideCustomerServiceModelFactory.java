/*
 * Supplies CustomerServiceContract.Model: get() hands the module and the CustomerServiceModel
 * Provider to provideInstance, which calls provider.get() and passes the model to
 * proxyProvideModel; that calls the module's provideModel and fails on null. The factory holds
 * only the two references given at construction and caches nothing.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CustomerServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerServiceModule_ProvideCustomerServiceModelFactory implements 
        Factory<CustomerServiceContract.Model> {
  private final CustomerServiceModule module;

  private final Provider<CustomerServiceModel> provider;

  public CustomerServiceModule_ProvideCustomerServiceModelFactory(CustomerServiceModule module,
      Provider<CustomerServiceModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerServiceContract.Model get() {
    return provideInstance(module, provider);
  }

  /**
   * Equivalent to the constructor; neither touches the Provider.
   */
  public static CustomerServiceModule_ProvideCustomerServiceModelFactory create(
      CustomerServiceModule module, Provider<CustomerServiceModel> provider) {
    return new CustomerServiceModule_ProvideCustomerServiceModelFactory(module, provider);
  }

  /**
   * Each call resolves the Provider afresh, so with a Provider that makes new objects two get()
   * calls yield two different models.
   */
  public static CustomerServiceContract.Model provideInstance(CustomerServiceModule module,
      Provider<CustomerServiceModel> provider) {
    return proxyProvideModel(module, provider.get());
  }

  public static CustomerServiceContract.Model proxyProvideModel(CustomerServiceModule instance,
      CustomerServiceModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
