/*
 * Fills the Gson and Application fields of a VerificationCodeModifyPwdModel that already exists.
 * injectMembers takes one value from each provider and writes them through the static helpers. The
 * factory also calls those helpers directly, right after it constructs the model.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeModifyPwdModel_MembersInjector
    implements MembersInjector<VerificationCodeModifyPwdModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VerificationCodeModifyPwdModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(VerificationCodeModifyPwdModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<VerificationCodeModifyPwdModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new VerificationCodeModifyPwdModel_MembersInjector(gsonProvider, applicationProvider);
  }

  public static void injectGson(VerificationCodeModifyPwdModel instance, Gson gson) {
    // These helpers write the fields directly, so mGson and mApplication must stay visible to this
    // package; making them private would break these helpers.
    instance.mGson = gson;
  }

  public static void injectApplication(
      VerificationCodeModifyPwdModel instance, Application application) {
    instance.mApplication = application;
  }
}
