/*
 * Dagger factory for the CustomerServiceDetailContract.Model binding: get() calls provideInstance,
 * which draws a CustomerServiceDetailModel from the stored Provider and passes it to
 * proxyProvideModel, which hands it to CustomerServiceDetailModule.provideModel and rejects null.
 * Since provideModel returns its argument, the result is the same object the Provider returned.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CustomerServiceDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerServiceDetailModule_ProvideCustomerServiceDetailModelFactory implements 
        Factory<CustomerServiceDetailContract.Model> {
  private final CustomerServiceDetailModule module;

  /**
   * Source of the concrete model; asked once per get() call, since this factory stores no result.
   */
  private final Provider<CustomerServiceDetailModel> provider;

  public CustomerServiceDetailModule_ProvideCustomerServiceDetailModelFactory(
      CustomerServiceDetailModule module, Provider<CustomerServiceDetailModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerServiceDetailContract.Model get() {
    return provideInstance(module, provider);
  }

  public static CustomerServiceDetailModule_ProvideCustomerServiceDetailModelFactory create(
      CustomerServiceDetailModule module, Provider<CustomerServiceDetailModel> provider) {
    return new CustomerServiceDetailModule_ProvideCustomerServiceDetailModelFactory(module, provider);
  }

  public static CustomerServiceDetailContract.Model provideInstance(
      CustomerServiceDetailModule module, Provider<CustomerServiceDetailModel> provider) {
    return proxyProvideModel(module, provider.get());
  }

  /**
   * Takes a ready model instead of a Provider; because provideModel returns its argument, passing
   * null throws NullPointerException with the quoted message.
   */
  public static CustomerServiceDetailContract.Model proxyProvideModel(
      CustomerServiceDetailModule instance, CustomerServiceDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
