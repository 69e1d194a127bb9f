/*
 * Dagger members injector that fills the application field of an already built
 * ModifyPayPasswordModel. It does so either through injectMembers, which resolves the provider, or
 * through the static injectApplication, which the model factory calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPayPasswordModel_MembersInjector implements MembersInjector<ModifyPayPasswordModel> {
  private final Provider<Application> applicationProvider;

  public ModifyPayPasswordModel_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ModifyPayPasswordModel> create(
      Provider<Application> applicationProvider) {
    return new ModifyPayPasswordModel_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(ModifyPayPasswordModel instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(ModifyPayPasswordModel instance, Application application) {
    // A direct field write, so the field is visible within the package; a repeat call overwrites
    // the earlier Application.
    instance.application = application;
  }
}
