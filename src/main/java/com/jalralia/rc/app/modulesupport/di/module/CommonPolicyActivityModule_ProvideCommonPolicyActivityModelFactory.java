/*
 * Produces the CommonPolicyActivityContract.Model binding from a CommonPolicyActivityModel
 * supplied by a Provider, using CommonPolicyActivityModule.provideModel to convert it. The
 * instance method get() and the static provideFromProvider both resolve the provider, then call
 * provideChecked, which applies the module method and rejects null. Only the module and the
 * provider are stored, so repeated get() calls fetch a model and call the module each time.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.CommonPolicyActivityContract;
import com.jalralia.rc.app.modulesupport.mvp.model.CommonPolicyActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonPolicyActivityModule_ProvideCommonPolicyActivityModelFactory implements Factory<CommonPolicyActivityContract.Model> {
  private final CommonPolicyActivityModule module;

  /**
   * Resolved lazily in provideFromProvider, so no CommonPolicyActivityModel is requested until the
   * binding is first asked for.
   */
  private final Provider<CommonPolicyActivityModel> modelProvider;

  public CommonPolicyActivityModule_ProvideCommonPolicyActivityModelFactory(
      CommonPolicyActivityModule module, Provider<CommonPolicyActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommonPolicyActivityContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static CommonPolicyActivityModule_ProvideCommonPolicyActivityModelFactory create(
      CommonPolicyActivityModule module, Provider<CommonPolicyActivityModel> modelProvider) {
    return new CommonPolicyActivityModule_ProvideCommonPolicyActivityModelFactory(module, modelProvider);
  }

  public static CommonPolicyActivityContract.Model provideFromProvider(
      CommonPolicyActivityModule module, Provider<CommonPolicyActivityModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static CommonPolicyActivityContract.Model provideChecked(CommonPolicyActivityModule module,
      CommonPolicyActivityModel model) {
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
