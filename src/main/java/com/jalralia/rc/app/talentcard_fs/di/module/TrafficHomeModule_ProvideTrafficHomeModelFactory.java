/*
 * Builds the TrafficHomeContract.Model for Dagger. get() hands the stored module and
 * TrafficHomeModel provider to provideModel, which pulls one instance from the provider. It then
 * passes that instance to provideModelChecked, where the module's provideModel returns it as the
 * contract type and a null result is rejected.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TrafficHomeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TrafficHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficHomeModule_ProvideTrafficHomeModelFactory implements Factory<TrafficHomeContract.Model> {
  private final TrafficHomeModule module;

  /**
   * Queried once on every get() call; this class keeps no cached instance, so reuse depends on how
   * the provider itself was built.
   */
  private final Provider<TrafficHomeModel> provider;

  public TrafficHomeModule_ProvideTrafficHomeModelFactory(TrafficHomeModule module,
      Provider<TrafficHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TrafficHomeContract.Model get() {
    return provideModel(module, provider);
  }

  public static TrafficHomeModule_ProvideTrafficHomeModelFactory create(TrafficHomeModule module,
      Provider<TrafficHomeModel> provider) {
    return new TrafficHomeModule_ProvideTrafficHomeModelFactory(module, provider);
  }

  public static TrafficHomeContract.Model provideModel(TrafficHomeModule module,
      Provider<TrafficHomeModel> provider) {
    return provideModelChecked(module, provider.get());
  }

  public static TrafficHomeContract.Model provideModelChecked(TrafficHomeModule module,
      TrafficHomeModel model) {
    // TrafficHomeModule.provideModel returns its argument as is, so this check throws only when
    // the provider yields null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
