/*
 * Supplies the talent and company welfare screen's View contract. get() passes the held module
 * through provideView to proxyProvideView, which calls the module's provideView and returns the
 * View that module was constructed with.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentAndCompanyWelfareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareViewFactory implements Factory<TalentAndCompanyWelfareContract.View> {
  private final TalentAndCompanyWelfareModule module;

  public TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareViewFactory(
      TalentAndCompanyWelfareModule module) {
    this.module = module;
  }

  @Override
  public TalentAndCompanyWelfareContract.View get() {
    return provideView(module);
  }

  public static TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareViewFactory create(
      TalentAndCompanyWelfareModule module) {
    return new TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareViewFactory(module);
  }

  public static TalentAndCompanyWelfareContract.View provideView(
      TalentAndCompanyWelfareModule instance) {
    return proxyProvideView(instance);
  }

  public static TalentAndCompanyWelfareContract.View proxyProvideView(
      TalentAndCompanyWelfareModule instance) {
    // A module built with a null View makes this throw NullPointerException on the first request
    // instead of injecting null into a consumer.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
