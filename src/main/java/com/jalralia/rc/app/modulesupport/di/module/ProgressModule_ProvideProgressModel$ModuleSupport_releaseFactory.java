/*
 * Supplies the ProgressContract.Model binding as a Dagger Factory. Each get() asks the stored
 * provider for a ProgressModel, passes it into the module's provideModel and returns that result
 * after a null check, keeping nothing between calls. create and the static helpers follow the same
 * path, so code holding only a module and a provider can obtain the model without building the
 * factory.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.ProgressContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ProgressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory implements Factory<ProgressContract.Model> {
  private final ProgressModule module;

  /**
   * Consulted once per get(); whether the model it yields is new each time is decided by that
   * provider, not here.
   */
  private final Provider<ProgressModel> modelProvider;

  public ProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory(ProgressModule module,
      Provider<ProgressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProgressContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static ProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory create(ProgressModule module,
      Provider<ProgressModel> modelProvider) {
    return new ProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  /** Proxies {@link ProgressModule#provideModel(ProgressModel)}. */
  public static ProgressContract.Model provideFromProvider(ProgressModule instance,
      Provider<ProgressModel> modelProvider) {
    return provideNonNull(
        instance, 
        modelProvider.get());
  }

  public static ProgressContract.Model provideNonNull(ProgressModule instance,
      ProgressModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
