/*
 * Supplies LevelUpdateContract.View by returning what LevelUpdateModule.provideView gives, which
 * is the view passed to that module's constructor. The three methods get(), provideInstance and
 * provideView simply chain.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelUpdateModule_ProvideLevelUpdateViewFactory implements Factory<LevelUpdateContract.View> {
  private final LevelUpdateModule module;

  public LevelUpdateModule_ProvideLevelUpdateViewFactory(LevelUpdateModule module) {
    this.module = module;
  }

  @Override
  public LevelUpdateContract.View get() {
    return provideInstance(module);
  }

  public static LevelUpdateModule_ProvideLevelUpdateViewFactory create(LevelUpdateModule module) {
    return new LevelUpdateModule_ProvideLevelUpdateViewFactory(module);
  }

  public static LevelUpdateContract.View provideInstance(LevelUpdateModule module) {
    return provideView(module);
  }

  /**
   * A module built with a null view makes this throw a NullPointerException rather than return
   * null.
   */
  public static LevelUpdateContract.View provideView(LevelUpdateModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
