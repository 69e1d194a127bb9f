/*
 * Builds VerificationCodeModifyPwdModel in two stages. The constructor receives only the
 * repository manager, and then the Gson and Application are written into the model's fields
 * through the members injector's static helpers. get() runs provideInstance with the three stored
 * providers, so each call yields a new, fully populated model.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeModifyPwdModel_Factory
    implements Factory<VerificationCodeModifyPwdModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VerificationCodeModifyPwdModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerificationCodeModifyPwdModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static VerificationCodeModifyPwdModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The fields are written only after construction finishes, so the model's constructor cannot
    // rely on mGson or mApplication being set.
    VerificationCodeModifyPwdModel instance =
        new VerificationCodeModifyPwdModel(managerProvider.get());
    VerificationCodeModifyPwdModel_MembersInjector.injectGson(instance, gsonProvider.get());
    VerificationCodeModifyPwdModel_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    return instance;
  }

  public static VerificationCodeModifyPwdModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VerificationCodeModifyPwdModel_Factory(
        managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Unlike provideInstance, this leaves mGson and mApplication unset. A caller using it must fill
   * them in, for example through the members injector's static methods.
   */
  public static VerificationCodeModifyPwdModel newVerificationCodeModifyPwdModel(
      IRepositoryManager repositoryManager) {
    return new VerificationCodeModifyPwdModel(repositoryManager);
  }
}
