/*
 * Supplies the ActivitySummaryFmContract.Model binding: a Dagger Provider yields a concrete
 * ActivitySummaryFmModel, which is passed through the module's provideActivitySummaryFmModel
 * method and returned as the contract type. Control runs get, then provideInstance, then
 * proxyProvideModel, and the last step refuses a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryFmContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ActivitySummaryFmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivitySummaryFmModule_ProvideActivitySummaryFmModelFactory
    implements Factory<ActivitySummaryFmContract.Model> {
  private final ActivitySummaryFmModule module;

  /**
   * Asked again on every get call, so whether that returns a fresh model or a cached one is
   * decided by the provider, not here.
   */
  private final Provider<ActivitySummaryFmModel> modelProvider;

  public ActivitySummaryFmModule_ProvideActivitySummaryFmModelFactory(
      ActivitySummaryFmModule module, Provider<ActivitySummaryFmModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActivitySummaryFmContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ActivitySummaryFmModule_ProvideActivitySummaryFmModelFactory create(
      ActivitySummaryFmModule module, Provider<ActivitySummaryFmModel> modelProvider) {
    return new ActivitySummaryFmModule_ProvideActivitySummaryFmModelFactory(module, modelProvider);
  }

  public static ActivitySummaryFmContract.Model provideInstance(
      ActivitySummaryFmModule module, Provider<ActivitySummaryFmModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ActivitySummaryFmContract.Model proxyProvideModel(
      ActivitySummaryFmModule instance, ActivitySummaryFmModel model) {
    // A null from the module method throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideActivitySummaryFmModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
