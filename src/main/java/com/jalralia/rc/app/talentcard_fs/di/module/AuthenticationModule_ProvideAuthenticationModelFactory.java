/*
 * Supplies AuthenticationContract.Model by taking an AuthenticationModel from a Dagger Provider
 * and passing it through AuthenticationModule.provideAuthenticationModel, which returns it
 * unchanged. Calls run get, provideInstance, proxyProvideAuthenticationModel, and the last step
 * refuses null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.AuthenticationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AuthenticationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthenticationModelFactory
    implements Factory<AuthenticationContract.Model> {
  private final AuthenticationModule module;

  /**
   * Resolved on each get call, before the module method runs, so errors building the model appear
   * at that call.
   */
  private final Provider<AuthenticationModel> modelProvider;

  public AuthenticationModule_ProvideAuthenticationModelFactory(
      AuthenticationModule module, Provider<AuthenticationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthenticationContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AuthenticationModule_ProvideAuthenticationModelFactory create(
      AuthenticationModule module, Provider<AuthenticationModel> modelProvider) {
    return new AuthenticationModule_ProvideAuthenticationModelFactory(module, modelProvider);
  }

  public static AuthenticationContract.Model provideInstance(
      AuthenticationModule module, Provider<AuthenticationModel> modelProvider) {
    return proxyProvideAuthenticationModel(module, modelProvider.get());
  }

  public static AuthenticationContract.Model proxyProvideAuthenticationModel(
      AuthenticationModule instance, AuthenticationModel model) {
    // Only a null from the provider can trip this check, since the module passes its argument
    // straight through.
    return Preconditions.checkNotNull(
        instance.provideAuthenticationModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
