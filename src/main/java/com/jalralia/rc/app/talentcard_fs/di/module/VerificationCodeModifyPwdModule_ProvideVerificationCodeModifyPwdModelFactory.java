/*
 * Produces the VerificationCodeModifyPwdContract.Model for Dagger. get() forwards the stored
 * module and model provider to provideModel, which pulls one VerificationCodeModifyPwdModel from
 * the provider. provideModelChecked then passes that instance through module.provideModel and
 * throws a NullPointerException if the result is null. Nothing is cached, so every get() repeats
 * this chain.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationCodeModifyPwdContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VerificationCodeModifyPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdModelFactory implements Factory<VerificationCodeModifyPwdContract.Model> {
  private final VerificationCodeModifyPwdModule module;

  /**
   * Supplies the concrete model and is queried once for each get() call.
   */
  private final Provider<VerificationCodeModifyPwdModel> provider;

  public VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdModelFactory(
      VerificationCodeModifyPwdModule module, Provider<VerificationCodeModifyPwdModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VerificationCodeModifyPwdContract.Model get() {
    return provideModel(module, provider);
  }

  public static VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdModelFactory create(
      VerificationCodeModifyPwdModule module,
      Provider<VerificationCodeModifyPwdModel> provider) {
    return new VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdModelFactory(module, provider);
  }

  public static VerificationCodeModifyPwdContract.Model provideModel(
      VerificationCodeModifyPwdModule module, Provider<VerificationCodeModifyPwdModel> provider) {
    // The model is fetched first, so a failure in building it occurs before the module method
    // runs.
    return provideModelChecked(module, provider.get());
  }

  public static VerificationCodeModifyPwdContract.Model provideModelChecked(
      VerificationCodeModifyPwdModule module, VerificationCodeModifyPwdModel model) {
    // Preconditions.checkNotNull turns a null return from the module into a NullPointerException
    // with this message, rather than letting null reach the component that asked for the Model.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
