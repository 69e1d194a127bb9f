/*
 * Builds the EnterLibertyContract.Model binding: get() forwards to provideInstance, which takes
 * one EnterLibertyModel from the Provider and gives it with the module to proxyProvideModel, where
 * EnterLibertyModule.provideModel is called and its result null-checked. Because provideModel
 * returns its argument unchanged, the binding is whatever object the Provider hands back.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.EnterLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.EnterLibertyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterLibertyModule_ProvideEnterLibertyModelFactory implements 
        Factory<EnterLibertyContract.Model> {
  private final EnterLibertyModule module;

  private final Provider<EnterLibertyModel> provider;

  public EnterLibertyModule_ProvideEnterLibertyModelFactory(EnterLibertyModule module,
      Provider<EnterLibertyModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EnterLibertyContract.Model get() {
    return provideInstance(module, provider);
  }

  public static EnterLibertyModule_ProvideEnterLibertyModelFactory create(EnterLibertyModule module,
      Provider<EnterLibertyModel> provider) {
    return new EnterLibertyModule_ProvideEnterLibertyModelFactory(module, provider);
  }

  public static EnterLibertyContract.Model provideInstance(EnterLibertyModule module,
      Provider<EnterLibertyModel> provider) {
    return proxyProvideModel(module, provider.get());
  }

  /**
   * Since provideModel returns its input, a null model reaching here throws NullPointerException
   * with the quoted message.
   */
  public static EnterLibertyContract.Model proxyProvideModel(EnterLibertyModule instance,
      EnterLibertyModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
