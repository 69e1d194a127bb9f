/*
 * Exposes the view captured by a CustomerServiceModule as CustomerServiceContract.View, routing
 * get() through provideInstance and proxyProvideView to the module's provideView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerServiceModule_ProvideCustomerServiceViewFactory implements 
        Factory<CustomerServiceContract.View> {
  private final CustomerServiceModule module;

  public CustomerServiceModule_ProvideCustomerServiceViewFactory(CustomerServiceModule module) {
    this.module = module;
  }

  /**
   * Uncached: every call reaches the module again, which returns the same stored view each time.
   */
  @Override
  public CustomerServiceContract.View get() {
    return provideInstance(module);
  }

  public static CustomerServiceModule_ProvideCustomerServiceViewFactory create(
      CustomerServiceModule module) {
    return new CustomerServiceModule_ProvideCustomerServiceViewFactory(module);
  }

  public static CustomerServiceContract.View provideInstance(CustomerServiceModule module) {
    return proxyProvideView(module);
  }

  /**
   * Throws NullPointerException with the quoted message if the module was built with a null view.
   */
  public static CustomerServiceContract.View proxyProvideView(CustomerServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
