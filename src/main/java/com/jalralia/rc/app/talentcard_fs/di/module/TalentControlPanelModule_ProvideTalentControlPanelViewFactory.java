/*
 * Supplies the talent control panel screen's View contract. get() sends the held module through
 * provideView and proxyProvideView to the module's provideView and returns the View that module
 * was constructed with. Only the module is held, because the View has no other dependency.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentControlPanelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalentControlPanelModule_ProvideTalentControlPanelViewFactory implements Factory<TalentControlPanelContract.View> {
  private final TalentControlPanelModule module;

  public TalentControlPanelModule_ProvideTalentControlPanelViewFactory(
      TalentControlPanelModule module) {
    this.module = module;
  }

  @Override
  public TalentControlPanelContract.View get() {
    return provideView(module);
  }

  public static TalentControlPanelModule_ProvideTalentControlPanelViewFactory create(
      TalentControlPanelModule module) {
    return new TalentControlPanelModule_ProvideTalentControlPanelViewFactory(module);
  }

  public static TalentControlPanelContract.View provideView(TalentControlPanelModule instance) {
    return proxyProvideView(instance);
  }

  public static TalentControlPanelContract.View proxyProvideView(TalentControlPanelModule instance) {
    // Throws NullPointerException if the module's View is null, rather than injecting null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
