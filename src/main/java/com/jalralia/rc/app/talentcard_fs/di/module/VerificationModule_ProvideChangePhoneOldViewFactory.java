/*
 * Supplies VerificationContract.View by calling VerificationModule.provideView on every get(),
 * through provideInstance and proxyProvideView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationModule_ProvideChangePhoneOldViewFactory implements Factory<VerificationContract.View> {
  /**
   * Set only by the constructor, which create() also uses.
   */
  private final VerificationModule module;

  public VerificationModule_ProvideChangePhoneOldViewFactory(VerificationModule module) {  
    this.module = module;
  }

  @Override
  public VerificationContract.View get() {  
    return provideInstance(module);
  }

  public static VerificationModule_ProvideChangePhoneOldViewFactory create(VerificationModule module) {  
    return new VerificationModule_ProvideChangePhoneOldViewFactory(module);
  }

  public static VerificationContract.View provideInstance(VerificationModule module) {  
    return proxyProvideView(module);
  }

  public static VerificationContract.View proxyProvideView(VerificationModule instance) {  
    // A null view from the module throws a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
