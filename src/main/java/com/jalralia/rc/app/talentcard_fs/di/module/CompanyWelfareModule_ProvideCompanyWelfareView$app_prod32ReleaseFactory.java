/*
 * Supplies the CompanyWelfareContract.View held by a CompanyWelfareModule to Dagger: get() passes
 * through provideInstance to proxyProvideView, which asks the module for its view and rejects
 * null. The factory keeps no result, so each get() asks the module again.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CompanyWelfareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyWelfareModule_ProvideCompanyWelfareView$app_prod32ReleaseFactory implements Factory<CompanyWelfareContract.View> {
  private final CompanyWelfareModule module;

  public CompanyWelfareModule_ProvideCompanyWelfareView$app_prod32ReleaseFactory(
      CompanyWelfareModule module) {
    this.module = module;
  }

  @Override
  public CompanyWelfareContract.View get() {
    return provideInstance(module);
  }

  public static CompanyWelfareModule_ProvideCompanyWelfareView$app_prod32ReleaseFactory create(
      CompanyWelfareModule module) {
    return new CompanyWelfareModule_ProvideCompanyWelfareView$app_prod32ReleaseFactory(module);
  }

  public static CompanyWelfareContract.View provideInstance(CompanyWelfareModule module) {
    return proxyProvideView(module);
  }

  /**
   * Throws NullPointerException with the quoted message when provideView() returns null, so a
   * module holding a null view fails here on the first lookup.
   */
  public static CompanyWelfareContract.View proxyProvideView(CompanyWelfareModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
