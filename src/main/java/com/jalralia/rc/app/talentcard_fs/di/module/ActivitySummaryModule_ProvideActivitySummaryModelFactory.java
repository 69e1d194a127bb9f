/*
 * Supplies the ActivitySummaryContract.Model binding by taking a concrete ActivitySummaryModel
 * from a Dagger Provider and returning what the module's provideActivitySummaryModel method makes
 * of it. Each get call goes through provideInstance and proxyProvideModel, and a null result is
 * rejected.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ActivitySummaryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivitySummaryModule_ProvideActivitySummaryModelFactory
    implements Factory<ActivitySummaryContract.Model> {
  private final ActivitySummaryModule module;

  /**
   * Resolved on every get call, so a failure building the concrete model shows up at that call,
   * before the module method runs.
   */
  private final Provider<ActivitySummaryModel> modelProvider;

  public ActivitySummaryModule_ProvideActivitySummaryModelFactory(
      ActivitySummaryModule module, Provider<ActivitySummaryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActivitySummaryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ActivitySummaryModule_ProvideActivitySummaryModelFactory create(
      ActivitySummaryModule module, Provider<ActivitySummaryModel> modelProvider) {
    return new ActivitySummaryModule_ProvideActivitySummaryModelFactory(module, modelProvider);
  }

  public static ActivitySummaryContract.Model provideInstance(
      ActivitySummaryModule module, Provider<ActivitySummaryModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ActivitySummaryContract.Model proxyProvideModel(
      ActivitySummaryModule instance, ActivitySummaryModel model) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideActivitySummaryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
