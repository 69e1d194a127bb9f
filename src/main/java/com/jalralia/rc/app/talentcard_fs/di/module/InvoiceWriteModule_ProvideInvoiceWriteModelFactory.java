/*
 * Supplies InvoiceWriteContract.Model by chaining get() to provideInstance and then to
 * provideModel. The first step pulls an InvoiceWriteModel from modelProvider, and the second lets
 * InvoiceWriteModule map it to the contract type. The module and provider are fixed at
 * construction, and a null module or provider shows up as an exception only when get() runs.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceWriteContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceWriteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceWriteModule_ProvideInvoiceWriteModelFactory implements Factory<InvoiceWriteContract.Model> {
  private final InvoiceWriteModule module;

  private final Provider<InvoiceWriteModel> modelProvider;

  public InvoiceWriteModule_ProvideInvoiceWriteModelFactory(InvoiceWriteModule module,
      Provider<InvoiceWriteModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvoiceWriteContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static InvoiceWriteModule_ProvideInvoiceWriteModelFactory create(InvoiceWriteModule module,
      Provider<InvoiceWriteModel> modelProvider) {
    return new InvoiceWriteModule_ProvideInvoiceWriteModelFactory(module, modelProvider);
  }

  public static InvoiceWriteContract.Model provideInstance(InvoiceWriteModule module,
      Provider<InvoiceWriteModel> modelProvider) {
    // Calls modelProvider.get() on every call, so the model's lifetime is decided by that
    // provider, not by this class.
    return provideModel(module, modelProvider.get());
  }

  public static InvoiceWriteContract.Model provideModel(InvoiceWriteModule instance,
      InvoiceWriteModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
