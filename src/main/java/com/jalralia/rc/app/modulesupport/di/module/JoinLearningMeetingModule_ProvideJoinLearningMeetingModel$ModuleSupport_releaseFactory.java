/*
 * Binds JoinLearningMeetingContract.Model by feeding a JoinLearningMeetingModel from the injected
 * Provider into JoinLearningMeetingModule.provideModel. Control goes from get() to provideModel,
 * which resolves the provider, then to proxyProvideModel, which calls the module and null-checks
 * its answer. No instance is kept, so every get() asks the provider again.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract;
import com.jalralia.rc.app.modulesupport.mvp.model.JoinLearningMeetingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JoinLearningMeetingModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<JoinLearningMeetingContract.Model> {
  private final JoinLearningMeetingModule module;

  /**
   * Supplies the concrete model each time the factory is asked.
   */
  private final Provider<JoinLearningMeetingModel> provider;

  public JoinLearningMeetingModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(JoinLearningMeetingModule module, Provider<JoinLearningMeetingModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public JoinLearningMeetingContract.Model get() {
    return provideModel(module, provider);
  }

  public static JoinLearningMeetingModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(JoinLearningMeetingModule module, Provider<JoinLearningMeetingModel> provider) {
    return new JoinLearningMeetingModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(module, provider);
  }

  public static JoinLearningMeetingContract.Model provideModel(JoinLearningMeetingModule module, Provider<JoinLearningMeetingModel> provider) {
    // The model is obtained first; a failure in provider.get() stops before the module is called.
    return proxyProvideModel(module, provider.get());
  }

  public static JoinLearningMeetingContract.Model proxyProvideModel(JoinLearningMeetingModule module,
      JoinLearningMeetingModel model) {
    // A null return raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
