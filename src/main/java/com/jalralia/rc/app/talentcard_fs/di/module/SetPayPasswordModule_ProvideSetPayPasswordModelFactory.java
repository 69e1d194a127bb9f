/*
 * Supplies a SetPayPasswordContract.Model by pulling a SetPayPasswordModel from the provider and
 * handing it to SetPayPasswordModule.provideSetPayPasswordModel, which returns it unchanged. Each
 * get() runs provideModel and then proxyProvideModel afresh, with no caching. proxyProvideModel
 * can also be called with a ready model and no provider.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SetPayPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetPayPasswordModule_ProvideSetPayPasswordModelFactory
    implements Factory<SetPayPasswordContract.Model> {
  private final SetPayPasswordModule module;

  private final Provider<SetPayPasswordModel> modelProvider;

  public SetPayPasswordModule_ProvideSetPayPasswordModelFactory(
      SetPayPasswordModule module, Provider<SetPayPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetPayPasswordContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static SetPayPasswordModule_ProvideSetPayPasswordModelFactory create(
      SetPayPasswordModule module, Provider<SetPayPasswordModel> modelProvider) {
    return new SetPayPasswordModule_ProvideSetPayPasswordModelFactory(module, modelProvider);
  }

  public static SetPayPasswordContract.Model provideModel(
      SetPayPasswordModule instance, Provider<SetPayPasswordModel> modelProvider) {
    return proxyProvideModel(instance, modelProvider.get());
  }

  /**
   * A null here can only come from the provider, because the module returns its argument. It is
   * reported as a NullPointerException with the message below.
   */
  public static SetPayPasswordContract.Model proxyProvideModel(
      SetPayPasswordModule instance, SetPayPasswordModel model) {
    return Preconditions.checkNotNull(
        instance.provideSetPayPasswordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
