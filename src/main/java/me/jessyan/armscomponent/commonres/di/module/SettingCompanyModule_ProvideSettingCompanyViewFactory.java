/*
 * Wraps SettingCompanyModule.provideView as a Factory. get() goes through provideInstance and
 * proxyProvideSettingCompanyView, which call the module and throw if it returns null. No Provider
 * is needed, because the view is whatever object the module was constructed with.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract;

public final class SettingCompanyModule_ProvideSettingCompanyViewFactory implements Factory<SettingCompanyContract.View> {
  private final SettingCompanyModule module;

  public SettingCompanyModule_ProvideSettingCompanyViewFactory(SettingCompanyModule module) {
    this.module = module;
  }

  public static SettingCompanyModule_ProvideSettingCompanyViewFactory create(SettingCompanyModule module) {
    return new SettingCompanyModule_ProvideSettingCompanyViewFactory(module);
  }

  public static SettingCompanyContract.View provideInstance(SettingCompanyModule module) {
    return proxyProvideSettingCompanyView(module);
  }

  public static SettingCompanyContract.View proxyProvideSettingCompanyView(SettingCompanyModule instance) {
    // A module constructed with a null view fails here with NullPointerException at injection
    // time, not at construction.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingCompanyContract.View get() {
    return provideInstance(module);
  }
}
