/*
 * Hands out the view stored in an EnterLibertyModule as EnterLibertyContract.View; get() goes
 * through provideInstance and proxyProvideView to the module's provideView, which returns its
 * stored field.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.EnterLibertyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterLibertyModule_ProvideEnterLibertyViewFactory implements 
        Factory<EnterLibertyContract.View> {
  private final EnterLibertyModule module;

  public EnterLibertyModule_ProvideEnterLibertyViewFactory(EnterLibertyModule module) {
    this.module = module;
  }

  /**
   * Not cached here, so each call goes back to the module.
   */
  @Override
  public EnterLibertyContract.View get() {
    return provideInstance(module);
  }

  public static EnterLibertyModule_ProvideEnterLibertyViewFactory create(
      EnterLibertyModule module) {
    return new EnterLibertyModule_ProvideEnterLibertyViewFactory(module);
  }

  public static EnterLibertyContract.View provideInstance(EnterLibertyModule module) {
    return proxyProvideView(module);
  }

  /**
   * A module constructed with a null view makes this throw NullPointerException with the quoted
   * message on the first get().
   */
  public static EnterLibertyContract.View proxyProvideView(EnterLibertyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
