/*
 * Supplies the UserLevelActivityContract.View held by a UserLevelActivityModule. get() calls the
 * static provideView, which hands off to provideViewChecked. That method asks the module for its
 * view and throws if the view is null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserLevelActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLevelActivityModule_ProvideUserLevelActivityView$app_prod32ReleaseFactory implements Factory<UserLevelActivityContract.View> {
  private final UserLevelActivityModule module;

  public UserLevelActivityModule_ProvideUserLevelActivityView$app_prod32ReleaseFactory(
      UserLevelActivityModule module) {
    this.module = module;
  }

  @Override
  public UserLevelActivityContract.View get() {
    // Each call reaches the module again; this class stores no view itself.
    return provideView(module);
  }

  public static UserLevelActivityModule_ProvideUserLevelActivityView$app_prod32ReleaseFactory create(
      UserLevelActivityModule module) {
    return new UserLevelActivityModule_ProvideUserLevelActivityView$app_prod32ReleaseFactory(module);
  }

  public static UserLevelActivityContract.View provideView(UserLevelActivityModule module) {
    return provideViewChecked(module);
  }

  public static UserLevelActivityContract.View provideViewChecked(UserLevelActivityModule module) {
    // A null view from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
