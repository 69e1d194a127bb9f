/*
 * Provides EducationPromotionIncentiveContract.View for injection: each get() goes through
 * provideView and proxyProvideView to module.getView(), and the result is checked for null before
 * it is returned. The static methods let callers obtain the view from a module without building a
 * factory.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.EducationPromotionIncentiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EducationPromotionIncentiveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory implements Factory<EducationPromotionIncentiveContract.View> {
  private final EducationPromotionIncentiveModule module;

  public EducationPromotionIncentiveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory(EducationPromotionIncentiveModule module) {
    this.module = module;
  }

  @Override
  public EducationPromotionIncentiveContract.View get() {
    return provideView(module);
  }

  /**
   * Static equivalent of the public constructor; the factory keeps no state besides the module.
   */
  public static EducationPromotionIncentiveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory create(EducationPromotionIncentiveModule module) {
    return new EducationPromotionIncentiveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory(module);
  }

  public static EducationPromotionIncentiveContract.View provideView(EducationPromotionIncentiveModule module) {
    return proxyProvideView(module);
  }

  public static EducationPromotionIncentiveContract.View proxyProvideView(EducationPromotionIncentiveModule module) {
    // Throws NullPointerException with this message if getView() returns null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
