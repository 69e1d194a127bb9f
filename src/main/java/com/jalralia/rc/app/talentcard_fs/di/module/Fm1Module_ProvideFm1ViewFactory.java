/*
 * Supplies Fm1Contract.View from an Fm1Module to Dagger; get() and the static provideView both go
 * through requireNonNullView, which reads the view the module was built with.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Fm1Module_ProvideFm1ViewFactory implements Factory<Fm1Contract.View> {
  private final Fm1Module module;

  public Fm1Module_ProvideFm1ViewFactory(Fm1Module module) {
    this.module = module;
  }

  @Override
  public Fm1Contract.View get() {
    return provideView(module);
  }

  public static Fm1Module_ProvideFm1ViewFactory create(Fm1Module module) {
    return new Fm1Module_ProvideFm1ViewFactory(module);
  }

  public static Fm1Contract.View provideView(Fm1Module instance) {
    return requireNonNullView(instance);
  }

  public static Fm1Contract.View requireNonNullView(Fm1Module instance) {
    // A null view makes checkNotNull throw a NullPointerException with this message rather than
    // returning null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
