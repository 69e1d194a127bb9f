/*
 * Resolves CognizanceProgressContract.View by calling CognizanceProgressModule.provideView each
 * time get() runs, holding only the module and adding a null check.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CognizanceProgressModule_ProvideProgressView$app_prod32ReleaseFactory implements Factory<CognizanceProgressContract.View> {
  private final CognizanceProgressModule module;

  public CognizanceProgressModule_ProvideProgressView$app_prod32ReleaseFactory(CognizanceProgressModule module) {
    this.module = module;
  }

  @Override
  public CognizanceProgressContract.View get() {
    return provideFromModule(module);
  }

  public static CognizanceProgressModule_ProvideProgressView$app_prod32ReleaseFactory create(CognizanceProgressModule module) {
    return new CognizanceProgressModule_ProvideProgressView$app_prod32ReleaseFactory(module);
  }

  public static CognizanceProgressContract.View provideFromModule(CognizanceProgressModule module) {
    // Forwards unchanged, so the static and instance routes reach the same module call.
    return provideView(module);
  }

  public static CognizanceProgressContract.View provideView(CognizanceProgressModule module) {
    // A null view from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
