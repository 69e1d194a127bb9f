/*
 * Wraps SettingCompanyModule.provideModel as a Factory. Each get() takes a SettingCompanyModel
 * from modelProvider, passes it through the module method and rejects a null result. The static
 * create, provideInstance and proxyProvideModel methods let callers build the factory, or run the
 * same path without holding a factory instance.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract;
import me.jessyan.armscomponent.commonres.mvp.model.SettingCompanyModel;

public final class SettingCompanyModule_ProvideSettingCompanyModelFactory implements Factory<SettingCompanyContract.Model> {
  private final SettingCompanyModule module;

  private final Provider<SettingCompanyModel> modelProvider;

  public SettingCompanyModule_ProvideSettingCompanyModelFactory(SettingCompanyModule module, Provider<SettingCompanyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SettingCompanyModule_ProvideSettingCompanyModelFactory create(SettingCompanyModule module, Provider<SettingCompanyModel> modelProvider) {
    return new SettingCompanyModule_ProvideSettingCompanyModelFactory(module, modelProvider);
  }

  public static SettingCompanyContract.Model provideInstance(SettingCompanyModule module, Provider<SettingCompanyModel> modelProvider) {
    // modelProvider.get() runs on every call, so whether the model is shared depends only on how
    // that provider is scoped.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static SettingCompanyContract.Model proxyProvideModel(SettingCompanyModule instance, SettingCompanyModel model) {
    // A null from provideModel throws NullPointerException with this message instead of reaching
    // an injected field.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingCompanyContract.Model get() {
    // Nothing is cached here, so every get() runs the full path again.
    return provideInstance(module, modelProvider);
  }
}
