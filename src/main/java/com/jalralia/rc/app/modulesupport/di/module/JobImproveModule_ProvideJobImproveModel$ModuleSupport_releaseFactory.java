/*
 * Produces JobImproveContract.Model for injection: the Provider supplies a JobImproveModel,
 * JobImproveModule's provideModel turns it into the contract type, and a null result is rejected.
 * Each get() runs the whole sequence again, so a model is requested from the provider every time.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.JobImproveContract;
import com.jalralia.rc.app.modulesupport.mvp.model.JobImproveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobImproveModule_ProvideJobImproveModel$ModuleSupport_releaseFactory implements Factory<JobImproveContract.Model> {
  private final JobImproveModule module;

  /**
   * Called once per request through provideModel.
   */
  private final Provider<JobImproveModel> provider;

  public JobImproveModule_ProvideJobImproveModel$ModuleSupport_releaseFactory(JobImproveModule module,
      Provider<JobImproveModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public JobImproveContract.Model get() {
    return provideModel(module, provider);
  }

  public static JobImproveModule_ProvideJobImproveModel$ModuleSupport_releaseFactory create(JobImproveModule module,
      Provider<JobImproveModel> provider) {
    return new JobImproveModule_ProvideJobImproveModel$ModuleSupport_releaseFactory(module, provider);
  }

  public static JobImproveContract.Model provideModel(JobImproveModule module, Provider<JobImproveModel> provider) {
    // The provider is resolved before the module is consulted.
    return proxyProvideModel(module, provider.get());
  }

  public static JobImproveContract.Model proxyProvideModel(JobImproveModule module, JobImproveModel model) {
    // Throws NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
