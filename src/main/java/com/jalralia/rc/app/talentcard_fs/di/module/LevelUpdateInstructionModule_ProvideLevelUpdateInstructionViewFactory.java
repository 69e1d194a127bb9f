/*
 * Supplies LevelUpdateInstructionContract.View from the LevelUpdateInstructionModule it wraps.
 * get() delegates to provideInstance and then to provideView, which reads the view the module
 * stored at construction.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateInstructionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelUpdateInstructionModule_ProvideLevelUpdateInstructionViewFactory implements Factory<LevelUpdateInstructionContract.View> {
  /**
   * The module whose stored view is returned; it stays fixed for the life of this factory.
   */
  private final LevelUpdateInstructionModule module;

  public LevelUpdateInstructionModule_ProvideLevelUpdateInstructionViewFactory(
      LevelUpdateInstructionModule module) {
    this.module = module;
  }

  @Override
  public LevelUpdateInstructionContract.View get() {
    return provideInstance(module);
  }

  public static LevelUpdateInstructionModule_ProvideLevelUpdateInstructionViewFactory create(
      LevelUpdateInstructionModule module) {
    return new LevelUpdateInstructionModule_ProvideLevelUpdateInstructionViewFactory(module);
  }

  public static LevelUpdateInstructionContract.View provideInstance(
      LevelUpdateInstructionModule module) {
    return provideView(module);
  }

  /**
   * Throws a NullPointerException if the module was built with a null view; otherwise every call
   * returns that same view.
   */
  public static LevelUpdateInstructionContract.View provideView(
      LevelUpdateInstructionModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
