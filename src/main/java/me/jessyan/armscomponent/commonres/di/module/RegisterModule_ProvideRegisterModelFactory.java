/*
 * Wraps RegisterModule.provideModel as a Factory. Each get() takes a RegisterModel from
 * modelProvider, routes it through the module, and throws if the module yields null.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.RegisterContract;
import me.jessyan.armscomponent.commonres.mvp.model.RegisterModel;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static RegisterModule_ProvideRegisterModelFactory create(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  /**
   * modelProvider is queried on every call; whether the same model returns depends on that
   * provider.
   */
  public static RegisterContract.Model provideModelFromProvider(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return provideModelFromInstance(module, modelProvider.get());
  }

  public static RegisterContract.Model provideModelFromInstance(RegisterModule module,
      RegisterModel model) {
    // Converts a null from provideModel into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here; sharing one model requires wrapping this factory, for example in
   * DoubleCheck.
   */
  @Override
  public RegisterContract.Model get() {
    return provideModelFromProvider(module, modelProvider);
  }
}
