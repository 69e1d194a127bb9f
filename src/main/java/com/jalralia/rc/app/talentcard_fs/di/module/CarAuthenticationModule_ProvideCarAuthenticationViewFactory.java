/*
 * Resolves CarAuthenticationContract.View through CarAuthenticationModule.provideView; the factory
 * holds only the module and repeats the lookup on every get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CarAuthenticationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarAuthenticationModule_ProvideCarAuthenticationViewFactory implements Factory<CarAuthenticationContract.View> {
  private final CarAuthenticationModule module;

  public CarAuthenticationModule_ProvideCarAuthenticationViewFactory(CarAuthenticationModule module) {
    this.module = module;
  }

  @Override
  public CarAuthenticationContract.View get() {
    return provideFromModule(module);
  }

  /**
   * Equivalent to calling the constructor; the static method lets callers obtain the factory
   * without naming the constructor.
   */
  public static CarAuthenticationModule_ProvideCarAuthenticationViewFactory create(CarAuthenticationModule module) {
    return new CarAuthenticationModule_ProvideCarAuthenticationViewFactory(module);
  }

  public static CarAuthenticationContract.View provideFromModule(CarAuthenticationModule module) {
    return provideView(module);
  }

  public static CarAuthenticationContract.View provideView(CarAuthenticationModule module) {
    // A null view from the module becomes a NullPointerException with this message, so the
    // contract type is never injected as null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
