/*
 * Gives Dagger the Fm2newContract.View held by an Fm2newModule; get() and the static provideView
 * both end in requireNonNullView, which reads the module's stored view.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Fm2newModule_ProvideFm1ViewFactory implements Factory<Fm2newContract.View> {
  private final Fm2newModule module;

  public Fm2newModule_ProvideFm1ViewFactory(Fm2newModule module) {
    this.module = module;
  }

  @Override
  public Fm2newContract.View get() {
    return provideView(module);
  }

  public static Fm2newModule_ProvideFm1ViewFactory create(Fm2newModule module) {
    return new Fm2newModule_ProvideFm1ViewFactory(module);
  }

  public static Fm2newContract.View provideView(Fm2newModule instance) {
    return requireNonNullView(instance);
  }

  public static Fm2newContract.View requireNonNullView(Fm2newModule instance) {
    // If the module was built with a null view, checkNotNull throws a NullPointerException with
    // this message here.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
