/*
 * Supplies a RedPacketContract.Model by pulling a RedPacketModel from the provider, handing it to
 * RedPacketModule.provideModel and failing fast on null. Control runs from get() to provideModel
 * to proxyProvideModel. The module and provider are fixed at construction and nothing is cached,
 * so each get() repeats the whole chain.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RedPacketContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RedPacketModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPacketModule_ProvideRedPacketModel$app_prod32ReleaseFactory
    implements Factory<RedPacketContract.Model> {
  private final RedPacketModule module;

  private final Provider<RedPacketModel> modelProvider;

  public RedPacketModule_ProvideRedPacketModel$app_prod32ReleaseFactory(
      RedPacketModule module, Provider<RedPacketModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RedPacketContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static RedPacketModule_ProvideRedPacketModel$app_prod32ReleaseFactory create(
      RedPacketModule module, Provider<RedPacketModel> modelProvider) {
    return new RedPacketModule_ProvideRedPacketModel$app_prod32ReleaseFactory(
        module, modelProvider);
  }

  public static RedPacketContract.Model provideModel(
      RedPacketModule instance, Provider<RedPacketModel> modelProvider) {
    // The provider is resolved here, before the module runs, so a failure inside
    // modelProvider.get() stops the call before provideModel is reached.
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static RedPacketContract.Model proxyProvideModel(
      RedPacketModule instance, RedPacketModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
