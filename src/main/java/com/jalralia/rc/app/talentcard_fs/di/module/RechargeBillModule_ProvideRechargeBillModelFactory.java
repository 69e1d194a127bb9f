/*
 * Binds a RechargeBillModel to RechargeBillContract.Model through a RechargeBillModule, as a
 * Dagger Factory. get() hands the module and modelProvider to provideInstance. That method pulls
 * one model from the provider and passes it to provideRechargeBillModel, which runs the module's
 * provideModel and refuses a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeBillContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeBillModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeBillModule_ProvideRechargeBillModelFactory implements Factory<RechargeBillContract.Model> {
  private final RechargeBillModule module;

  /**
   * Asked for one model per get(). Any reuse of a single RechargeBillModel comes from this
   * provider, not from the factory.
   */
  private final Provider<RechargeBillModel> modelProvider;

  public RechargeBillModule_ProvideRechargeBillModelFactory(RechargeBillModule module,
      Provider<RechargeBillModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RechargeBillContract.Model get() {
    // Delegates to the static path, so static and instance callers produce the same result.
    return provideInstance(module, modelProvider);
  }

  public static RechargeBillModule_ProvideRechargeBillModelFactory create(RechargeBillModule module,
      Provider<RechargeBillModel> modelProvider) {
    return new RechargeBillModule_ProvideRechargeBillModelFactory(module, modelProvider);
  }

  public static RechargeBillContract.Model provideInstance(RechargeBillModule module,
      Provider<RechargeBillModel> modelProvider) {
    // The model is resolved before the module runs, so a failure while building it surfaces here.
    return provideRechargeBillModel(module, modelProvider.get());
  }

  public static RechargeBillContract.Model provideRechargeBillModel(RechargeBillModule instance,
      RechargeBillModel model) {
    // Throws NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
