/*
 * Produces the UnbundCardActivityContract.Model that Dagger injects. get() forwards the stored
 * module and model provider to provideModel, which takes one UnbundCardActivityModel from the
 * provider. provideModelChecked then passes that model through the module's provideModel and
 * refuses a null return. The static methods let callers obtain the Model without a factory
 * instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UnbundCardActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnbundCardActivityModule_ProvideUnbundCardActivityModel$app_prod32ReleaseFactory implements Factory<UnbundCardActivityContract.Model> {
  private final UnbundCardActivityModule module;

  /**
   * Source of the concrete model; it is asked again on each get(), since nothing here is cached.
   */
  private final Provider<UnbundCardActivityModel> provider;

  public UnbundCardActivityModule_ProvideUnbundCardActivityModel$app_prod32ReleaseFactory(
      UnbundCardActivityModule module, Provider<UnbundCardActivityModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UnbundCardActivityContract.Model get() {
    return provideModel(module, provider);
  }

  public static UnbundCardActivityModule_ProvideUnbundCardActivityModel$app_prod32ReleaseFactory create(
      UnbundCardActivityModule module, Provider<UnbundCardActivityModel> provider) {
    return new UnbundCardActivityModule_ProvideUnbundCardActivityModel$app_prod32ReleaseFactory(module, provider);
  }

  public static UnbundCardActivityContract.Model provideModel(UnbundCardActivityModule module,
      Provider<UnbundCardActivityModel> provider) {
    // The provider is read before the module is called, so any failure while building the
    // UnbundCardActivityModel happens before module.provideModel runs.
    return provideModelChecked(module, provider.get());
  }

  public static UnbundCardActivityContract.Model provideModelChecked(UnbundCardActivityModule module,
      UnbundCardActivityModel model) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
