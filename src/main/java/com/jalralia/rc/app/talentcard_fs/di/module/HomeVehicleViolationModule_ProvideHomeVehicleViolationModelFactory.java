/*
 * Supplies HomeVehicleViolationContract.Model. get() calls provideInstance, which obtains a
 * HomeVehicleViolationModel from its provider and passes it to
 * HomeVehicleViolationModule.provideHomeVehicleViolationModel. That method returns the same
 * object, and the proxy checks that it is not null. The static create, provideInstance and proxy
 * methods expose each step separately, and nothing is cached, so each get() asks the provider
 * again.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.HomeVehicleViolationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.HomeVehicleViolationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeVehicleViolationModule_ProvideHomeVehicleViolationModelFactory implements Factory<HomeVehicleViolationContract.Model> {
  private final HomeVehicleViolationModule module;

  private final Provider<HomeVehicleViolationModel> modelProvider;

  public HomeVehicleViolationModule_ProvideHomeVehicleViolationModelFactory(
      HomeVehicleViolationModule module, Provider<HomeVehicleViolationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeVehicleViolationContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeVehicleViolationModule_ProvideHomeVehicleViolationModelFactory create(
      HomeVehicleViolationModule module, Provider<HomeVehicleViolationModel> modelProvider) {
    return new HomeVehicleViolationModule_ProvideHomeVehicleViolationModelFactory(module, modelProvider);
  }

  public static HomeVehicleViolationContract.Model provideInstance(
      HomeVehicleViolationModule module, Provider<HomeVehicleViolationModel> modelProvider) {
    // The provider runs before the module method, so any failure while building the model surfaces
    // here, before the null check.
    return proxyProvideHomeVehicleViolationModel(module, modelProvider.get());
  }

  public static HomeVehicleViolationContract.Model proxyProvideHomeVehicleViolationModel(
      HomeVehicleViolationModule instance, HomeVehicleViolationModel model) {
    // Because the module returns its argument, a NullPointerException here means the provider
    // itself produced null.
    return Preconditions.checkNotNull(instance.provideHomeVehicleViolationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
