/*
 * Supplies the PostNameListContract.View binding as a Dagger Factory; each get() calls the
 * module's getView afresh and refuses a null view by throwing.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.PostNameListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostNameListModule_ProvidePostNameListViewFactory implements Factory<PostNameListContract.View> {
  private final PostNameListModule module;

  public PostNameListModule_ProvidePostNameListViewFactory(PostNameListModule module) {
    this.module = module;
  }

  @Override
  public PostNameListContract.View get() {
    return provide(module);
  }

  public static PostNameListModule_ProvidePostNameListViewFactory create(PostNameListModule module) {
    return new PostNameListModule_ProvidePostNameListViewFactory(module);
  }

  /** Proxies {@link PostNameListModule#getView()}. */
  public static PostNameListContract.View provide(PostNameListModule instance) {
    return provideNonNull(
        instance);
  }

  /**
   * The message names the failure in the NullPointerException thrown when getView returns null;
   * the module itself is not null-checked, so a null instance fails on the call.
   */
  public static PostNameListContract.View provideNonNull(PostNameListModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
