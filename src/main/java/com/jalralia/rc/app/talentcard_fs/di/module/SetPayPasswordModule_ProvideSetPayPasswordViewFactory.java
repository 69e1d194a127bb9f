/*
 * Supplies the SetPayPasswordContract.View stored in the SetPayPasswordModule given at
 * construction, reading it through provideSetPayPasswordView on each get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPayPasswordModule_ProvideSetPayPasswordViewFactory
    implements Factory<SetPayPasswordContract.View> {
  private final SetPayPasswordModule module;

  public SetPayPasswordModule_ProvideSetPayPasswordViewFactory(SetPayPasswordModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call asks the module again.
   */
  @Override
  public SetPayPasswordContract.View get() {
    return provideView(module);
  }

  public static SetPayPasswordModule_ProvideSetPayPasswordViewFactory create(
      SetPayPasswordModule module) {
    return new SetPayPasswordModule_ProvideSetPayPasswordViewFactory(module);
  }

  public static SetPayPasswordContract.View provideView(SetPayPasswordModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * The module returns its constructor argument, so building it with a null view makes every get()
   * throw a NullPointerException with the message below.
   */
  public static SetPayPasswordContract.View proxyProvideView(SetPayPasswordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSetPayPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
