/*
 * Supplies BankBranchListContract.View by asking BankBranchListModule.provideBankBranchListView on
 * every get(); no model or other dependency is involved, so the module instance is the only state.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.BankBranchListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankBranchListModule_ProvideBankBranchListViewFactory implements Factory<BankBranchListContract.View> {
  private final BankBranchListModule module;

  public BankBranchListModule_ProvideBankBranchListViewFactory(BankBranchListModule module) {
    this.module = module;
  }

  @Override
  public BankBranchListContract.View get() {
    return provideFromModule(module);
  }

  public static BankBranchListModule_ProvideBankBranchListViewFactory create(BankBranchListModule module) {
    return new BankBranchListModule_ProvideBankBranchListViewFactory(module);
  }

  public static BankBranchListContract.View provideFromModule(BankBranchListModule module) {
    return provideView(module);
  }

  public static BankBranchListContract.View provideView(BankBranchListModule module) {
    // Each call asks the module again; a null return throws NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNull(module.provideBankBranchListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
