/*
 * Builds the UserContract.Model for Dagger. get() passes the module and UserModel provider to
 * provideModel, which takes one instance from the provider. provideModelChecked then returns it
 * through module.provideModel, rejecting null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<UserModel> provider;

  public UserModule_ProvideUserModelFactory(UserModule module, Provider<UserModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserContract.Model get() {
    return provideModel(module, provider);
  }

  public static UserModule_ProvideUserModelFactory create(UserModule module,
      Provider<UserModel> provider) {
    return new UserModule_ProvideUserModelFactory(module, provider);
  }

  public static UserContract.Model provideModel(UserModule module, Provider<UserModel> provider) {
    // The provider is read before the module is touched; the module only ever receives the fetched
    // instance.
    return provideModelChecked(module, provider.get());
  }

  public static UserContract.Model provideModelChecked(UserModule module, UserModel model) {
    // UserModule.provideModel returns its argument as is, so this throws only when the provider
    // gives null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
