/*
 * Supplies InvoiceWriteContract.View by asking the stored InvoiceWriteModule for its view each
 * time get() runs. The call passes through provideInstance and provideView without adding any
 * state of its own.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceWriteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceWriteModule_ProvideInvoiceWriteViewFactory implements Factory<InvoiceWriteContract.View> {
  private final InvoiceWriteModule module;

  public InvoiceWriteModule_ProvideInvoiceWriteViewFactory(InvoiceWriteModule module) {
    this.module = module;
  }

  @Override
  public InvoiceWriteContract.View get() {
    return provideInstance(module);
  }

  public static InvoiceWriteModule_ProvideInvoiceWriteViewFactory create(InvoiceWriteModule module) {
    return new InvoiceWriteModule_ProvideInvoiceWriteViewFactory(module);
  }

  public static InvoiceWriteContract.View provideInstance(InvoiceWriteModule module) {
    return provideView(module);
  }

  /**
   * A null from the module is not passed on: checkNotNull throws a NullPointerException with the
   * message below.
   */
  public static InvoiceWriteContract.View provideView(InvoiceWriteModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
