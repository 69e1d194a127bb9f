/*
 * Supplies HouseholdServiceContract.Model by taking a HouseholdServiceModel from its provider and
 * passing it through HouseholdServiceModule.provideFm1Model, which returns it unchanged. get()
 * calls provideInstance, which calls the proxy, and the proxy does the null check. The static
 * methods let the same steps run without a factory instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.HouseholdServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.HouseholdServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseholdServiceModule_ProvideFm1ModelFactory implements Factory<HouseholdServiceContract.Model> {
  private final HouseholdServiceModule module;

  /**
   * Queried on every get(), since this class holds no instance of its own.
   */
  private final Provider<HouseholdServiceModel> modelProvider;

  public HouseholdServiceModule_ProvideFm1ModelFactory(HouseholdServiceModule module,
      Provider<HouseholdServiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HouseholdServiceContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HouseholdServiceModule_ProvideFm1ModelFactory create(HouseholdServiceModule module,
      Provider<HouseholdServiceModel> modelProvider) {
    return new HouseholdServiceModule_ProvideFm1ModelFactory(module, modelProvider);
  }

  public static HouseholdServiceContract.Model provideInstance(HouseholdServiceModule module,
      Provider<HouseholdServiceModel> modelProvider) {
    return proxyProvideFm1Model(module, modelProvider.get());
  }

  public static HouseholdServiceContract.Model proxyProvideFm1Model(HouseholdServiceModule instance,
      HouseholdServiceModel model) {
    // A null model from the provider ends up here and raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideFm1Model(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
