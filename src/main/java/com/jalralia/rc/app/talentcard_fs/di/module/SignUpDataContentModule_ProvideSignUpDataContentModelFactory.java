/*
 * Supplies the sign-up data content screen's Model contract to the injector. get() pulls a
 * SignUpDataContentModel from the held provider, hands it to the module's
 * provideSignUpDataContentModel and returns that result. The static create, provideModel and
 * proxyProvideModel methods expose the same chain without needing a factory instance, and each
 * step delegates to the next.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SignUpDataContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpDataContentModule_ProvideSignUpDataContentModelFactory implements Factory<SignUpDataContentContract.Model> {
  private final SignUpDataContentModule module;

  private final Provider<SignUpDataContentModel> modelProvider;

  public SignUpDataContentModule_ProvideSignUpDataContentModelFactory(SignUpDataContentModule module,
      Provider<SignUpDataContentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignUpDataContentContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static SignUpDataContentModule_ProvideSignUpDataContentModelFactory create(
      SignUpDataContentModule module, Provider<SignUpDataContentModel> modelProvider) {
    return new SignUpDataContentModule_ProvideSignUpDataContentModelFactory(module, modelProvider);
  }

  public static SignUpDataContentContract.Model provideModel(
      SignUpDataContentModule instance, Provider<SignUpDataContentModel> modelProvider) {
    // modelProvider.get() runs on every request and nothing here keeps the model, so each get()
    // reaches both the provider and the module again.
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static SignUpDataContentContract.Model proxyProvideModel(
      SignUpDataContentModule instance, SignUpDataContentModel model) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSignUpDataContentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
