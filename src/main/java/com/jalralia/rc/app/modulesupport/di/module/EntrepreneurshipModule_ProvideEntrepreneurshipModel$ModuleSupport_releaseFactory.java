/*
 * Turns an EntrepreneurshipModel obtained from a Provider into the EntrepreneurshipContract.Model
 * binding via EntrepreneurshipModule.provideModel. The factory holds the module and the provider,
 * and each get() repeats the whole chain, with a null check on the module's result.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.EntrepreneurshipContract;
import com.jalralia.rc.app.modulesupport.mvp.model.EntrepreneurshipModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntrepreneurshipModule_ProvideEntrepreneurshipModel$ModuleSupport_releaseFactory implements Factory<EntrepreneurshipContract.Model> {
  private final EntrepreneurshipModule module;

  private final Provider<EntrepreneurshipModel> provider;

  public EntrepreneurshipModule_ProvideEntrepreneurshipModel$ModuleSupport_releaseFactory(EntrepreneurshipModule module, Provider<EntrepreneurshipModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EntrepreneurshipContract.Model get() {
    // Passes the Provider rather than a model, so provideModel decides when provider.get() is
    // called.
    return provideModel(module, provider);
  }

  public static EntrepreneurshipModule_ProvideEntrepreneurshipModel$ModuleSupport_releaseFactory create(EntrepreneurshipModule module, Provider<EntrepreneurshipModel> provider) {
    return new EntrepreneurshipModule_ProvideEntrepreneurshipModel$ModuleSupport_releaseFactory(module, provider);
  }

  public static EntrepreneurshipContract.Model provideModel(EntrepreneurshipModule module, Provider<EntrepreneurshipModel> provider) {
    return proxyProvideModel(module, provider.get());
  }

  /**
   * Takes a ready model, letting callers that already hold one skip the Provider.
   */
  public static EntrepreneurshipContract.Model proxyProvideModel(EntrepreneurshipModule module, EntrepreneurshipModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
