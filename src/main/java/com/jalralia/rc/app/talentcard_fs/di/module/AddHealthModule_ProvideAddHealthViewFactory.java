/*
 * Supplies AddHealthContract.View by returning the view stored in AddHealthModule, through get,
 * provideInstance and proxyProvideAddHealthView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.AddHealthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddHealthModule_ProvideAddHealthViewFactory
    implements Factory<AddHealthContract.View> {
  /**
   * Set once, so every get call returns the view held by this module.
   */
  private final AddHealthModule module;

  public AddHealthModule_ProvideAddHealthViewFactory(AddHealthModule module) {
    this.module = module;
  }

  @Override
  public AddHealthContract.View get() {
    return provideInstance(module);
  }

  public static AddHealthModule_ProvideAddHealthViewFactory create(AddHealthModule module) {
    return new AddHealthModule_ProvideAddHealthViewFactory(module);
  }

  public static AddHealthContract.View provideInstance(AddHealthModule module) {
    return proxyProvideAddHealthView(module);
  }

  public static AddHealthContract.View proxyProvideAddHealthView(AddHealthModule instance) {
    // The module returns the view given to its constructor, so a null passed there is caught here
    // as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAddHealthView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
