/*
 * Supplies LevelIntroductionContract.View by reading it back from LevelIntroductionModule, which
 * stores the view passed to its constructor. get(), provideInstance and provideView each delegate
 * to the next.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelIntroductionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelIntroductionModule_ProvideLevelIntroductionViewFactory implements Factory<LevelIntroductionContract.View> {
  private final LevelIntroductionModule module;

  public LevelIntroductionModule_ProvideLevelIntroductionViewFactory(
      LevelIntroductionModule module) {
    this.module = module;
  }

  @Override
  public LevelIntroductionContract.View get() {
    return provideInstance(module);
  }

  public static LevelIntroductionModule_ProvideLevelIntroductionViewFactory create(
      LevelIntroductionModule module) {
    return new LevelIntroductionModule_ProvideLevelIntroductionViewFactory(module);
  }

  public static LevelIntroductionContract.View provideInstance(LevelIntroductionModule module) {
    return provideView(module);
  }

  /**
   * Because the module simply returns its stored view, this throws a NullPointerException exactly
   * when the module was constructed with a null view. Otherwise it returns that same view on every
   * call.
   */
  public static LevelIntroductionContract.View provideView(LevelIntroductionModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
