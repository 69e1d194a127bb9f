/*
 * Turns an AddBankCardModel obtained from a Provider into the AddBankCardContract.Model binding by
 * passing it through AddBankCardModule.provideModel. get() goes through provideFromProvider, which
 * resolves the provider, and then through provideChecked, which rejects a null result. Nothing is
 * cached here, so each get() asks the provider again and calls the module again.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.AddBankCardContract;
import com.jalralia.rc.app.modulesupport.mvp.model.AddBankCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddBankCardModule_ProvideAddBankCardModel$ModuleSupport_releaseFactory implements Factory<AddBankCardContract.Model> {
  private final AddBankCardModule module;

  private final Provider<AddBankCardModel> modelProvider;

  public AddBankCardModule_ProvideAddBankCardModel$ModuleSupport_releaseFactory(AddBankCardModule module,
      Provider<AddBankCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddBankCardContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static AddBankCardModule_ProvideAddBankCardModel$ModuleSupport_releaseFactory create(
      AddBankCardModule module, Provider<AddBankCardModel> modelProvider) {
    return new AddBankCardModule_ProvideAddBankCardModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  public static AddBankCardContract.Model provideFromProvider(AddBankCardModule module,
      Provider<AddBankCardModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static AddBankCardContract.Model provideChecked(AddBankCardModule module,
      AddBankCardModel model) {
    // If provideModel returns null, checkNotNull throws a NullPointerException with this message,
    // so a missing model surfaces at injection rather than later.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
