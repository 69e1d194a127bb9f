/*
 * Supplies the talent article screen's View contract by calling provideView on the held
 * TalentArticleModule, which returns the View stored by that module's constructor. No provider is
 * held, because the View needs no other dependency.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentArticleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalentArticleModule_ProvideTalentArticleViewFactory implements Factory<TalentArticleContract.View> {
  private final TalentArticleModule module;

  public TalentArticleModule_ProvideTalentArticleViewFactory(TalentArticleModule module) {
    this.module = module;
  }

  @Override
  public TalentArticleContract.View get() {
    return provideView(module);
  }

  public static TalentArticleModule_ProvideTalentArticleViewFactory create(TalentArticleModule module) {
    return new TalentArticleModule_ProvideTalentArticleViewFactory(module);
  }

  public static TalentArticleContract.View provideView(TalentArticleModule instance) {
    return proxyProvideView(instance);
  }

  public static TalentArticleContract.View proxyProvideView(TalentArticleModule instance) {
    // A null stored View raises NullPointerException here, so the module must be constructed with
    // a non-null View.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
