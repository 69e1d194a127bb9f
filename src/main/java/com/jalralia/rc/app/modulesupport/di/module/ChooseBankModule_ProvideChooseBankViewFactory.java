/*
 * Supplies ChooseBankContract.View by reading ChooseBankModule.provideView, which returns the view
 * passed to the module's constructor, each time get() is called.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.ChooseBankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseBankModule_ProvideChooseBankViewFactory implements Factory<ChooseBankContract.View> {
  private final ChooseBankModule module;

  public ChooseBankModule_ProvideChooseBankViewFactory(ChooseBankModule module) {
    this.module = module;
  }

  @Override
  public ChooseBankContract.View get() {
    return provideView(module);
  }

  public static ChooseBankModule_ProvideChooseBankViewFactory create(ChooseBankModule module) {
    return new ChooseBankModule_ProvideChooseBankViewFactory(module);
  }

  public static ChooseBankContract.View provideView(ChooseBankModule module) {
    return provideChecked(module);
  }

  public static ChooseBankContract.View provideChecked(ChooseBankModule module) {
    // A module constructed with a null view makes checkNotNull throw a NullPointerException with
    // this message on the first request for the view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
