/*
 * Supplies the UpdataCustomerServiceContract.View from an UpdataCustomerServiceModule. The chain
 * runs from get() through the static provideView to provideViewChecked, which calls
 * module.provideView() and rejects null. The static create and provideView methods let code obtain
 * a factory or a view without calling the constructor directly.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UpdataCustomerServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdataCustomerServiceModule_ProvideUpdataCustomerServiceView$app_prod32ReleaseFactory implements Factory<UpdataCustomerServiceContract.View> {
  private final UpdataCustomerServiceModule module;

  public UpdataCustomerServiceModule_ProvideUpdataCustomerServiceView$app_prod32ReleaseFactory(
      UpdataCustomerServiceModule module) {
    this.module = module;
  }

  @Override
  public UpdataCustomerServiceContract.View get() {
    // No caching here; each call asks the module again.
    return provideView(module);
  }

  public static UpdataCustomerServiceModule_ProvideUpdataCustomerServiceView$app_prod32ReleaseFactory create(
      UpdataCustomerServiceModule module) {
    return new UpdataCustomerServiceModule_ProvideUpdataCustomerServiceView$app_prod32ReleaseFactory(module);
  }

  public static UpdataCustomerServiceContract.View provideView(
      UpdataCustomerServiceModule module) {
    return provideViewChecked(module);
  }

  public static UpdataCustomerServiceContract.View provideViewChecked(
      UpdataCustomerServiceModule module) {
    // If the module returns null, this line throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
