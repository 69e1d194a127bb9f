/*
 * Supplies the TalentOffersContract.View held by a TalentOffersModule through Dagger's Factory
 * interface. get() passes the stored module to the static provideView, which delegates to
 * provideViewChecked. That method calls module.provideView() and rejects a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentOffersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalentOffersModule_ProvideTalentOffersViewFactory implements Factory<TalentOffersContract.View> {
  private final TalentOffersModule module;

  public TalentOffersModule_ProvideTalentOffersViewFactory(TalentOffersModule module) {
    this.module = module;
  }

  @Override
  public TalentOffersContract.View get() {
    return provideView(module);
  }

  public static TalentOffersModule_ProvideTalentOffersViewFactory create(TalentOffersModule module) {
    return new TalentOffersModule_ProvideTalentOffersViewFactory(module);
  }

  public static TalentOffersContract.View provideView(TalentOffersModule module) {
    return provideViewChecked(module);
  }

  public static TalentOffersContract.View provideViewChecked(TalentOffersModule module) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a missing View fails at injection time instead of later inside the
    // consumer.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
