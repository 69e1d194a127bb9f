/*
 * Supplies InvoiceListContract.View straight from the InvoiceListModule held in module. create()
 * and the constructor are equivalent ways to build it, and provideInstance and provideView can be
 * used statically with any module instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceListModule_ProvideInvoiceListViewFactory implements Factory<InvoiceListContract.View> {
  private final InvoiceListModule module;

  public InvoiceListModule_ProvideInvoiceListViewFactory(InvoiceListModule module) {
    this.module = module;
  }

  @Override
  public InvoiceListContract.View get() {
    return provideInstance(module);
  }

  public static InvoiceListModule_ProvideInvoiceListViewFactory create(InvoiceListModule module) {
    return new InvoiceListModule_ProvideInvoiceListViewFactory(module);
  }

  public static InvoiceListContract.View provideInstance(InvoiceListModule module) {
    return provideView(module);
  }

  /**
   * checkNotNull makes a null from the module's provideView fail at once with a
   * NullPointerException, so get() never returns null.
   */
  public static InvoiceListContract.View provideView(InvoiceListModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
