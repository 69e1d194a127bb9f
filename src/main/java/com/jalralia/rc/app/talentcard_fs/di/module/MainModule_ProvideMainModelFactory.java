/*
 * Supplies MainContract.Model: get() calls provideInstance, which obtains a MainModel from
 * modelProvider. It then calls provideModel, which passes the model to MainModule.provideModel and
 * returns that unchanged object. A null model ends in a NullPointerException from checkNotNull.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MainContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainModule_ProvideMainModelFactory create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Asks the provider anew on each call, so this class holds no model of its own.
   */
  public static MainContract.Model provideInstance(MainModule module,
      Provider<MainModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  public static MainContract.Model provideModel(MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
