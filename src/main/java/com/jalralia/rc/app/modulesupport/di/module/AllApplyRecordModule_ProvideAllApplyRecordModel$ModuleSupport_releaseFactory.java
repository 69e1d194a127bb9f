/*
 * Builds the AllApplyRecordContract.Model binding: an AllApplyRecordModel comes from the Provider,
 * AllApplyRecordModule.provideModel maps it to the contract type, and provideChecked guarantees
 * the result is non-null. get() forwards to provideFromProvider with the stored module and
 * provider, and create offers the same construction as the constructor through a static call. No
 * field holds a result, so repeated get() calls repeat the whole chain.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.AllApplyRecordContract;
import com.jalralia.rc.app.modulesupport.mvp.model.AllApplyRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory implements Factory<AllApplyRecordContract.Model> {
  private final AllApplyRecordModule module;

  private final Provider<AllApplyRecordModel> modelProvider;

  public AllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory(
      AllApplyRecordModule module, Provider<AllApplyRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllApplyRecordContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static AllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory create(
      AllApplyRecordModule module, Provider<AllApplyRecordModel> modelProvider) {
    return new AllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  public static AllApplyRecordContract.Model provideFromProvider(AllApplyRecordModule module,
      Provider<AllApplyRecordModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static AllApplyRecordContract.Model provideChecked(AllApplyRecordModule module,
      AllApplyRecordModel model) {
    // checkNotNull throws a NullPointerException with this message when provideModel returns null;
    // otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
