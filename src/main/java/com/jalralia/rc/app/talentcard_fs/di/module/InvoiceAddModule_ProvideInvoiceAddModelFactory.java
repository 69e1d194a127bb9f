/*
 * Supplies InvoiceAddContract.Model by asking modelProvider for an InvoiceAddModel and passing it
 * through InvoiceAddModule.provideModel. get() delegates to the static provideInstance, which
 * fetches the model and hands it to provideModel. Because of that chain, the static methods can
 * also be called directly without building a factory.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceAddContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceAddModule_ProvideInvoiceAddModelFactory implements Factory<InvoiceAddContract.Model> {
  private final InvoiceAddModule module;

  private final Provider<InvoiceAddModel> modelProvider;

  public InvoiceAddModule_ProvideInvoiceAddModelFactory(InvoiceAddModule module,
      Provider<InvoiceAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvoiceAddContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static InvoiceAddModule_ProvideInvoiceAddModelFactory create(InvoiceAddModule module,
      Provider<InvoiceAddModel> modelProvider) {
    return new InvoiceAddModule_ProvideInvoiceAddModelFactory(module, modelProvider);
  }

  public static InvoiceAddContract.Model provideInstance(InvoiceAddModule module,
      Provider<InvoiceAddModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  /**
   * A null result from the module is rejected with a NullPointerException carrying the message
   * below, so get() never hands out null.
   */
  public static InvoiceAddContract.Model provideModel(InvoiceAddModule instance,
      InvoiceAddModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
