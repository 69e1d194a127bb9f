/*
 * Supplies the NewLoginContract.View held by a NewLoginModule to the dependency graph as a Dagger
 * Factory. get() goes through provideInstance to provideNewLoginView$app_prod32Release, which
 * calls the module's providesView() and rejects a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewLoginModule_ProvideNewLoginView$app_prod32ReleaseFactory implements Factory<NewLoginContract.View> {
  /**
   * Module whose stored view is returned. It is read again on every get(), and this class keeps no
   * copy of the view.
   */
  private final NewLoginModule module;

  public NewLoginModule_ProvideNewLoginView$app_prod32ReleaseFactory(NewLoginModule module) {
    this.module = module;
  }

  @Override
  public NewLoginContract.View get() {
    return provideInstance(module);
  }

  public static NewLoginModule_ProvideNewLoginView$app_prod32ReleaseFactory create(
      NewLoginModule module) {
    return new NewLoginModule_ProvideNewLoginView$app_prod32ReleaseFactory(module);
  }

  public static NewLoginContract.View provideInstance(NewLoginModule module) {
    return provideNewLoginView$app_prod32Release(module);
  }

  public static NewLoginContract.View provideNewLoginView$app_prod32Release(
      NewLoginModule instance) {
    // checkNotNull throws NullPointerException with this message if providesView() returns null,
    // so a missing view fails at injection rather than later in the screen.
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
