/*
 * Supplies a RefundOrderContract.Model by fetching a RefundOrderModel from the provider and
 * passing it to RefundOrderModule.provideRefundOrderModel, which returns it as is. Calls flow from
 * get() to provideModel to proxyProvideModel with no caching, so each get() asks the provider
 * again.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RefundOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RefundOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefundOrderModule_ProvideRefundOrderModelFactory
    implements Factory<RefundOrderContract.Model> {
  private final RefundOrderModule module;

  private final Provider<RefundOrderModel> modelProvider;

  public RefundOrderModule_ProvideRefundOrderModelFactory(
      RefundOrderModule module, Provider<RefundOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RefundOrderContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static RefundOrderModule_ProvideRefundOrderModelFactory create(
      RefundOrderModule module, Provider<RefundOrderModel> modelProvider) {
    return new RefundOrderModule_ProvideRefundOrderModelFactory(module, modelProvider);
  }

  public static RefundOrderContract.Model provideModel(
      RefundOrderModule instance, Provider<RefundOrderModel> modelProvider) {
    return proxyProvideModel(instance, modelProvider.get());
  }

  /**
   * Because provideRefundOrderModel returns its argument unchanged, this null check fails only
   * when modelProvider.get() produced null. In that case the result is a NullPointerException with
   * the message below.
   */
  public static RefundOrderContract.Model proxyProvideModel(
      RefundOrderModule instance, RefundOrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideRefundOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
