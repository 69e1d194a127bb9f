/*
 * Supplies the VerificationCodeModifyPwdContract.View held by a VerificationCodeModifyPwdModule to
 * the Dagger graph. get() goes through provideInstance and then proxyProvideView, which calls the
 * module's provideView and rejects a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationCodeModifyPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdViewFactory implements Factory<VerificationCodeModifyPwdContract.View> {
  /**
   * Read on every get(); the factory stores no view of its own, so each call asks this module
   * again.
   */
  private final VerificationCodeModifyPwdModule module;

  public VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdViewFactory(VerificationCodeModifyPwdModule module) {  
    this.module = module;
  }

  @Override
  public VerificationCodeModifyPwdContract.View get() {  
    return provideInstance(module);
  }

  public static VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdViewFactory create(VerificationCodeModifyPwdModule module) {  
    return new VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdViewFactory(module);
  }

  public static VerificationCodeModifyPwdContract.View provideInstance(VerificationCodeModifyPwdModule module) {  
    return proxyProvideView(module);
  }

  /**
   * Static, so it needs no factory instance; a null from provideView throws a NullPointerException
   * with the message below instead of letting null into the graph.
   */
  public static VerificationCodeModifyPwdContract.View proxyProvideView(VerificationCodeModifyPwdModule instance) {  
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
