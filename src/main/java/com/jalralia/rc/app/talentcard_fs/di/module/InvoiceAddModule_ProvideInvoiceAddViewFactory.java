/*
 * Supplies InvoiceAddContract.View by calling provideView on the InvoiceAddModule it holds. get(),
 * provideInstance and provideView form a straight chain with no provider of their own, so the view
 * comes only from the module.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceAddModule_ProvideInvoiceAddViewFactory implements Factory<InvoiceAddContract.View> {
  private final InvoiceAddModule module;

  public InvoiceAddModule_ProvideInvoiceAddViewFactory(InvoiceAddModule module) {
    this.module = module;
  }

  @Override
  public InvoiceAddContract.View get() {
    return provideInstance(module);
  }

  public static InvoiceAddModule_ProvideInvoiceAddViewFactory create(InvoiceAddModule module) {
    return new InvoiceAddModule_ProvideInvoiceAddViewFactory(module);
  }

  public static InvoiceAddContract.View provideInstance(InvoiceAddModule module) {
    return provideView(module);
  }

  /**
   * If the module's provideView returns null, checkNotNull throws a NullPointerException instead
   * of passing null on.
   */
  public static InvoiceAddContract.View provideView(InvoiceAddModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
