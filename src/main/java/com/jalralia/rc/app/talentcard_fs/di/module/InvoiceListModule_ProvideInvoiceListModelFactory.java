/*
 * Supplies InvoiceListContract.Model: get() calls the static provideInstance, which pulls one
 * InvoiceListModel from modelProvider and passes it to InvoiceListModule.provideModel. The
 * provider is asked anew on every get(), so whether callers share one model depends on the
 * Provider handed to the constructor or to create().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceListModule_ProvideInvoiceListModelFactory implements Factory<InvoiceListContract.Model> {
  private final InvoiceListModule module;

  private final Provider<InvoiceListModel> modelProvider;

  public InvoiceListModule_ProvideInvoiceListModelFactory(InvoiceListModule module,
      Provider<InvoiceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvoiceListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static InvoiceListModule_ProvideInvoiceListModelFactory create(InvoiceListModule module,
      Provider<InvoiceListModel> modelProvider) {
    return new InvoiceListModule_ProvideInvoiceListModelFactory(module, modelProvider);
  }

  public static InvoiceListContract.Model provideInstance(InvoiceListModule module,
      Provider<InvoiceListModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  /**
   * Wraps the module's answer in checkNotNull, which turns a null into a NullPointerException with
   * the message below rather than letting a null model reach whoever asked for it.
   */
  public static InvoiceListContract.Model provideModel(InvoiceListModule instance,
      InvoiceListModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
