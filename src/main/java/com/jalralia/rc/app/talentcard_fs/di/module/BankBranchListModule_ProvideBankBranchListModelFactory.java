/*
 * Supplies the BankBranchListContract.Model binding as a Dagger Factory: get() pulls a
 * BankBranchListModel from the injected provider, hands it to
 * BankBranchListModule.provideBankBranchListModel, and rejects a null result. The static create
 * and provideModel entry points let callers build the factory or resolve the binding without an
 * instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.BankBranchListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.BankBranchListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankBranchListModule_ProvideBankBranchListModelFactory implements Factory<BankBranchListContract.Model> {
  private final BankBranchListModule module;

  /**
   * Asked once per get() call; this class keeps no cached instance, so any reuse depends on the
   * provider supplied.
   */
  private final Provider<BankBranchListModel> modelProvider;

  public BankBranchListModule_ProvideBankBranchListModelFactory(
      BankBranchListModule module, Provider<BankBranchListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BankBranchListContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static BankBranchListModule_ProvideBankBranchListModelFactory create(
      BankBranchListModule module, Provider<BankBranchListModel> modelProvider) {
    return new BankBranchListModule_ProvideBankBranchListModelFactory(module, modelProvider);
  }

  public static BankBranchListContract.Model provideFromProvider(
      BankBranchListModule module, Provider<BankBranchListModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  public static BankBranchListContract.Model provideModel(
      BankBranchListModule module, BankBranchListModel model) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(module.provideBankBranchListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
