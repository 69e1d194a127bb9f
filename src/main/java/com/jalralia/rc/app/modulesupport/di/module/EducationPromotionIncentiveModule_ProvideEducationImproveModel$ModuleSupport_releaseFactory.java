/*
 * Builds the EducationPromotionIncentiveContract.Model binding from a concrete
 * EducationPromotionIncentiveModel. Each get() first pulls a model from the injected Provider,
 * then passes it to the module's provideModel, whose result must not be null. Nothing is cached
 * here, so repeated calls repeat both steps.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.EducationPromotionIncentiveContract;
import com.jalralia.rc.app.modulesupport.mvp.model.EducationPromotionIncentiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EducationPromotionIncentiveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory implements Factory<EducationPromotionIncentiveContract.Model> {
  private final EducationPromotionIncentiveModule module;

  /**
   * Source of the concrete model; its get() is called once per get() on this factory.
   */
  private final Provider<EducationPromotionIncentiveModel> provider;

  public EducationPromotionIncentiveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory(EducationPromotionIncentiveModule module, Provider<EducationPromotionIncentiveModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EducationPromotionIncentiveContract.Model get() {
    return provideModel(module, provider);
  }

  public static EducationPromotionIncentiveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory create(EducationPromotionIncentiveModule module, Provider<EducationPromotionIncentiveModel> provider) {
    return new EducationPromotionIncentiveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory(module, provider);
  }

  public static EducationPromotionIncentiveContract.Model provideModel(EducationPromotionIncentiveModule module, Provider<EducationPromotionIncentiveModel> provider) {
    // provider.get() runs before the module method, so the module only ever receives an
    // already-built model.
    return proxyProvideModel(module, provider.get());
  }

  public static EducationPromotionIncentiveContract.Model proxyProvideModel(EducationPromotionIncentiveModule module, EducationPromotionIncentiveModel model) {
    // A null from module.provideModel ends injection with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
