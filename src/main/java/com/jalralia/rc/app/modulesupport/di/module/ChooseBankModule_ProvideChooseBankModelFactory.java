/*
 * Maps a ChooseBankModel from the injected Provider to ChooseBankContract.Model through
 * ChooseBankModule.provideModel, which returns the model it receives. get() calls
 * provideFromProvider, which resolves the provider and hands the model to provideChecked for the
 * module call and a null check. The factory keeps no result, so each get() fetches from the
 * provider again.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.ChooseBankContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ChooseBankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseBankModule_ProvideChooseBankModelFactory implements Factory<ChooseBankContract.Model> {
  private final ChooseBankModule module;

  private final Provider<ChooseBankModel> modelProvider;

  public ChooseBankModule_ProvideChooseBankModelFactory(ChooseBankModule module,
      Provider<ChooseBankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseBankContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static ChooseBankModule_ProvideChooseBankModelFactory create(ChooseBankModule module,
      Provider<ChooseBankModel> modelProvider) {
    return new ChooseBankModule_ProvideChooseBankModelFactory(module, modelProvider);
  }

  public static ChooseBankContract.Model provideFromProvider(ChooseBankModule module,
      Provider<ChooseBankModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static ChooseBankContract.Model provideChecked(ChooseBankModule module,
      ChooseBankModel model) {
    // Since provideModel returns its argument, a null here can only come from the provider, and
    // checkNotNull then throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
