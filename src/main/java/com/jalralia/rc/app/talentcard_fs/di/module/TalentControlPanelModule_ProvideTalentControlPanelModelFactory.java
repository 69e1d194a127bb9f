/*
 * Supplies the talent control panel screen's Model contract. get() requests a
 * TalentControlPanelModel from modelProvider, routes it through the module's provideModel and
 * returns the result once it is known to be non-null. The static create builds the factory from a
 * module and a provider. The static provideModel and proxyProvideModel carry out the chain that
 * get() uses.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentControlPanelContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentControlPanelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalentControlPanelModule_ProvideTalentControlPanelModelFactory implements Factory<TalentControlPanelContract.Model> {
  private final TalentControlPanelModule module;

  private final Provider<TalentControlPanelModel> modelProvider;

  public TalentControlPanelModule_ProvideTalentControlPanelModelFactory(
      TalentControlPanelModule module, Provider<TalentControlPanelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TalentControlPanelContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static TalentControlPanelModule_ProvideTalentControlPanelModelFactory create(
      TalentControlPanelModule module, Provider<TalentControlPanelModel> modelProvider) {
    return new TalentControlPanelModule_ProvideTalentControlPanelModelFactory(module, modelProvider);
  }

  public static TalentControlPanelContract.Model provideModel(TalentControlPanelModule instance,
      Provider<TalentControlPanelModel> modelProvider) {
    // modelProvider.get() runs on every call, because this factory caches nothing.
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static TalentControlPanelContract.Model proxyProvideModel(
      TalentControlPanelModule instance, TalentControlPanelModel model) {
    // A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
