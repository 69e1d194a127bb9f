/*
 * Supplies WelcomeContract.Model by taking a WelcomeModel from the injected provider and passing
 * it to WelcomeModule.provideWelcomeModel. get() runs provideInstance, which resolves the
 * provider, then proxyProvideModel, which calls the module and rejects null with a
 * NullPointerException. The factory stores no result between calls.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.WelcomeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.WelcomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeModule_ProvideWelcomeModelFactory implements Factory<WelcomeContract.Model> {
  private final WelcomeModule module;

  /**
   * Resolved once per get(); any sharing of the model comes from this provider's scoping.
   */
  private final Provider<WelcomeModel> modelProvider;

  public WelcomeModule_ProvideWelcomeModelFactory(WelcomeModule module,
      Provider<WelcomeModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WelcomeContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static WelcomeModule_ProvideWelcomeModelFactory create(WelcomeModule module,
      Provider<WelcomeModel> modelProvider) {  
    return new WelcomeModule_ProvideWelcomeModelFactory(module, modelProvider);
  }

  public static WelcomeContract.Model provideInstance(WelcomeModule module,
      Provider<WelcomeModel> modelProvider) {  
    // The model is resolved first, so a failure while building it is raised before the module is
    // called.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static WelcomeContract.Model proxyProvideModel(WelcomeModule instance,
      WelcomeModel model) {  
    return Preconditions.checkNotNull(instance.provideWelcomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
