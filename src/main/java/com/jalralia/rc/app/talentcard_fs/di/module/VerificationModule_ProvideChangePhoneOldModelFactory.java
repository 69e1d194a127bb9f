/*
 * Supplies VerificationContract.Model by handing a VerificationModel from the injected provider to
 * VerificationModule.provideModel. Each get() first resolves modelProvider, then calls the module
 * with that object, and a null return is rejected with a NullPointerException. Nothing is cached
 * in this factory.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VerificationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationModule_ProvideChangePhoneOldModelFactory implements Factory<VerificationContract.Model> {
  private final VerificationModule module;

  /**
   * Queried once per get(), so whether callers share one VerificationModel depends on how this
   * provider is scoped.
   */
  private final Provider<VerificationModel> modelProvider;

  public VerificationModule_ProvideChangePhoneOldModelFactory(VerificationModule module,
      Provider<VerificationModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VerificationContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static VerificationModule_ProvideChangePhoneOldModelFactory create(VerificationModule module,
      Provider<VerificationModel> modelProvider) {  
    return new VerificationModule_ProvideChangePhoneOldModelFactory(module, modelProvider);
  }

  public static VerificationContract.Model provideInstance(VerificationModule module,
      Provider<VerificationModel> modelProvider) {  
    // The provider is resolved before the module method runs, so any failure while building the
    // model surfaces here.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static VerificationContract.Model proxyProvideModel(VerificationModule instance,
      VerificationModel model) {  
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
