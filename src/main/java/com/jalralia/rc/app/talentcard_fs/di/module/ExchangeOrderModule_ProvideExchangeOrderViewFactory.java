/*
 * Supplies ExchangeOrderContract.View from an ExchangeOrderModule: get() calls provideInstance,
 * which calls proxyProvideView, which calls the module's provideView and checks the result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ExchangeOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExchangeOrderModule_ProvideExchangeOrderViewFactory implements 
        Factory<ExchangeOrderContract.View> {
  private final ExchangeOrderModule module;

  public ExchangeOrderModule_ProvideExchangeOrderViewFactory(ExchangeOrderModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again.
   */
  @Override
  public ExchangeOrderContract.View get() {
    return provideInstance(module);
  }

  /**
   * Same result as the constructor; the module is stored but not yet called.
   */
  public static ExchangeOrderModule_ProvideExchangeOrderViewFactory create(
      ExchangeOrderModule module) {
    return new ExchangeOrderModule_ProvideExchangeOrderViewFactory(module);
  }

  public static ExchangeOrderContract.View provideInstance(ExchangeOrderModule module) {
    return proxyProvideView(module);
  }

  /**
   * Throws NullPointerException with the quoted message when provideView yields null.
   */
  public static ExchangeOrderContract.View proxyProvideView(ExchangeOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
