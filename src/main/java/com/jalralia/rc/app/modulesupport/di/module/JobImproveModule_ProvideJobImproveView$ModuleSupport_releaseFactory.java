/*
 * Supplies JobImproveContract.View by asking the stored JobImproveModule for its view on each
 * get(), via provideView and proxyProvideView, and refusing a null result.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.JobImproveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobImproveModule_ProvideJobImproveView$ModuleSupport_releaseFactory implements Factory<JobImproveContract.View> {
  /**
   * Fixed at construction and read on every request.
   */
  private final JobImproveModule module;

  public JobImproveModule_ProvideJobImproveView$ModuleSupport_releaseFactory(JobImproveModule module) {
    this.module = module;
  }

  @Override
  public JobImproveContract.View get() {
    return provideView(module);
  }

  public static JobImproveModule_ProvideJobImproveView$ModuleSupport_releaseFactory create(JobImproveModule module) {
    // Wraps the constructor so callers can build the factory from just the module.
    return new JobImproveModule_ProvideJobImproveView$ModuleSupport_releaseFactory(module);
  }

  public static JobImproveContract.View provideView(JobImproveModule module) {
    return proxyProvideView(module);
  }

  public static JobImproveContract.View proxyProvideView(JobImproveModule module) {
    // A null from getView() throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
