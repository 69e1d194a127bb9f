/*
 * Produces the UserLevelActivityContract.Model that Dagger injects. get() forwards the stored
 * module and provider to provideModel, which obtains one UserLevelActivityModel from the provider.
 * provideModelChecked then runs that model through module.provideModel and throws on a null
 * result. No value is kept between calls.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserLevelActivityContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UserLevelActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLevelActivityModule_ProvideUserLevelActivityModel$app_prod32ReleaseFactory implements Factory<UserLevelActivityContract.Model> {
  private final UserLevelActivityModule module;

  /**
   * Source of the concrete model, read once per get() call.
   */
  private final Provider<UserLevelActivityModel> provider;

  public UserLevelActivityModule_ProvideUserLevelActivityModel$app_prod32ReleaseFactory(
      UserLevelActivityModule module, Provider<UserLevelActivityModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserLevelActivityContract.Model get() {
    return provideModel(module, provider);
  }

  public static UserLevelActivityModule_ProvideUserLevelActivityModel$app_prod32ReleaseFactory create(
      UserLevelActivityModule module, Provider<UserLevelActivityModel> provider) {
    return new UserLevelActivityModule_ProvideUserLevelActivityModel$app_prod32ReleaseFactory(module, provider);
  }

  public static UserLevelActivityContract.Model provideModel(UserLevelActivityModule module,
      Provider<UserLevelActivityModel> provider) {
    // The provider is read first, so errors building the model surface before the module method is
    // invoked.
    return provideModelChecked(module, provider.get());
  }

  public static UserLevelActivityContract.Model provideModelChecked(
      UserLevelActivityModule module, UserLevelActivityModel model) {
    // Throws a NullPointerException with this message when module.provideModel yields null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
