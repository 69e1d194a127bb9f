/*
 * Supplies the SecretaryLibertyContract.View held by the SecretaryLibertyModule given at
 * construction. It reads the view through provideSecretaryLibertyView on every get(), with nothing
 * cached here.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SecretaryLibertyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretaryLibertyModule_ProvideSecretaryLibertyViewFactory
    implements Factory<SecretaryLibertyContract.View> {
  private final SecretaryLibertyModule module;

  public SecretaryLibertyModule_ProvideSecretaryLibertyViewFactory(
      SecretaryLibertyModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so the view returned is always the one the module currently
   * holds.
   */
  @Override
  public SecretaryLibertyContract.View get() {
    return provideView(module);
  }

  public static SecretaryLibertyModule_ProvideSecretaryLibertyViewFactory create(
      SecretaryLibertyModule module) {
    return new SecretaryLibertyModule_ProvideSecretaryLibertyViewFactory(module);
  }

  public static SecretaryLibertyContract.View provideView(SecretaryLibertyModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * The module hands back its constructor argument. A module built with a null view therefore
   * makes this method throw a NullPointerException with the message below on each get().
   */
  public static SecretaryLibertyContract.View proxyProvideView(SecretaryLibertyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSecretaryLibertyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
