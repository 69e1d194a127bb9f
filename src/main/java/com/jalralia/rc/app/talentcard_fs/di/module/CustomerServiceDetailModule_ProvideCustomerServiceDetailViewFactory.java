/*
 * Hands Dagger the view stored in a CustomerServiceDetailModule as
 * CustomerServiceDetailContract.View: get() goes through provideInstance and proxyProvideView to
 * the module's provideView. No result is cached, so each get() reads the module's field again.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerServiceDetailModule_ProvideCustomerServiceDetailViewFactory implements 
        Factory<CustomerServiceDetailContract.View> {
  private final CustomerServiceDetailModule module;

  public CustomerServiceDetailModule_ProvideCustomerServiceDetailViewFactory(
      CustomerServiceDetailModule module) {
    this.module = module;
  }

  @Override
  public CustomerServiceDetailContract.View get() {
    return provideInstance(module);
  }

  public static CustomerServiceDetailModule_ProvideCustomerServiceDetailViewFactory create(
      CustomerServiceDetailModule module) {
    return new CustomerServiceDetailModule_ProvideCustomerServiceDetailViewFactory(module);
  }

  public static CustomerServiceDetailContract.View provideInstance(
      CustomerServiceDetailModule module) {
    return proxyProvideView(module);
  }

  /**
   * provideView returns the module's view field as is, so a module constructed with null makes
   * this throw NullPointerException with the quoted message.
   */
  public static CustomerServiceDetailContract.View proxyProvideView(
      CustomerServiceDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
