/*
 * Exposes the PayCodeContract.View held by a PayCodeModule as a Dagger Factory. get() goes through
 * provideInstance to providePayCodeView, which reads the module and rejects null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayCodeModule_ProvidePayCodeViewFactory implements Factory<PayCodeContract.View> {
  private final PayCodeModule module;

  public PayCodeModule_ProvidePayCodeViewFactory(PayCodeModule module) {
    this.module = module;
  }

  @Override
  public PayCodeContract.View get() {
    return provideInstance(module);
  }

  public static PayCodeModule_ProvidePayCodeViewFactory create(PayCodeModule module) {
    return new PayCodeModule_ProvidePayCodeViewFactory(module);
  }

  public static PayCodeContract.View provideInstance(PayCodeModule module) {
    return providePayCodeView(module);
  }

  public static PayCodeContract.View providePayCodeView(PayCodeModule instance) {
    // The module method is providerView, not provideView. A null view throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
