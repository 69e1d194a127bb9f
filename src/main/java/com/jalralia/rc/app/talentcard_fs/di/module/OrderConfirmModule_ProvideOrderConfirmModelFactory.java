/*
 * Turns an OrderConfirmModel into the OrderConfirmContract.Model binding by way of an
 * OrderConfirmModule, as a Dagger Factory. get() passes the module and modelProvider to
 * provideInstance, which fetches a fresh model from the provider and gives it to
 * provideOrderConfirmModel. That method calls the module's provideModel and refuses a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.OrderConfirmContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.OrderConfirmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderConfirmModule_ProvideOrderConfirmModelFactory implements Factory<OrderConfirmContract.Model> {
  private final OrderConfirmModule module;

  /**
   * Asked for one OrderConfirmModel per get(). Any sharing of the model across calls comes from
   * this provider, not from this class.
   */
  private final Provider<OrderConfirmModel> modelProvider;

  public OrderConfirmModule_ProvideOrderConfirmModelFactory(OrderConfirmModule module,
      Provider<OrderConfirmModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderConfirmContract.Model get() {
    // Delegates to the static path, so instance and static callers produce the same result.
    return provideInstance(module, modelProvider);
  }

  public static OrderConfirmModule_ProvideOrderConfirmModelFactory create(OrderConfirmModule module,
      Provider<OrderConfirmModel> modelProvider) {
    return new OrderConfirmModule_ProvideOrderConfirmModelFactory(module, modelProvider);
  }

  public static OrderConfirmContract.Model provideInstance(OrderConfirmModule module,
      Provider<OrderConfirmModel> modelProvider) {
    // The provider is resolved first, so a failure while building the model appears before the
    // module runs.
    return provideOrderConfirmModel(module, modelProvider.get());
  }

  public static OrderConfirmContract.Model provideOrderConfirmModel(OrderConfirmModule instance,
      OrderConfirmModel model) {
    // NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
