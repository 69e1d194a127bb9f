/*
 * Supplies WelcomeContract.View by calling WelcomeModule.provideWelcomeView on each get(), through
 * provideInstance and proxyProvideView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.WelcomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideWelcomeViewFactory implements Factory<WelcomeContract.View> {
  /**
   * Set once by the constructor, which create() also uses.
   */
  private final WelcomeModule module;

  public WelcomeModule_ProvideWelcomeViewFactory(WelcomeModule module) {  
    this.module = module;
  }

  @Override
  public WelcomeContract.View get() {  
    return provideInstance(module);
  }

  public static WelcomeModule_ProvideWelcomeViewFactory create(WelcomeModule module) {  
    return new WelcomeModule_ProvideWelcomeViewFactory(module);
  }

  public static WelcomeContract.View provideInstance(WelcomeModule module) {  
    return proxyProvideView(module);
  }

  public static WelcomeContract.View proxyProvideView(WelcomeModule instance) {  
    // A null view from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWelcomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
