/*
 * Binds an OrderDetailModel, taken from the shared commonres package, to OrderDetailContract.Model
 * through an OrderDetailModule, as a Dagger Factory. get() hands the module and modelProvider to
 * provideInstance. That method pulls one model from the provider and passes it to
 * provideOrderDetailModel, which calls the module's provideModel and rejects a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.model.OrderDetailModel;
import me.jessyan.armscomponent.commonres.mvp.contract.OrderDetailContract;

public final class OrderDetailModule_ProvideOrderDetailModelFactory implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  /**
   * Asked once per get(). The factory adds no caching of its own.
   */
  private final Provider<OrderDetailModel> modelProvider;

  public OrderDetailModule_ProvideOrderDetailModelFactory(OrderDetailModule module,
      Provider<OrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderDetailModule_ProvideOrderDetailModelFactory create(OrderDetailModule module,
      Provider<OrderDetailModel> modelProvider) {
    return new OrderDetailModule_ProvideOrderDetailModelFactory(module, modelProvider);
  }

  public static OrderDetailContract.Model provideInstance(OrderDetailModule module,
      Provider<OrderDetailModel> modelProvider) {
    // The model is fetched before the module is touched, so an error while building the model
    // surfaces here first.
    return provideOrderDetailModel(module, modelProvider.get());
  }

  public static OrderDetailContract.Model provideOrderDetailModel(OrderDetailModule instance,
      OrderDetailModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
