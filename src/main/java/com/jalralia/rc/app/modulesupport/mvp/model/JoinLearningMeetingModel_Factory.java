/*
 * Supplies JoinLearningMeetingModel objects to Dagger by resolving an IRepositoryManager provider
 * and an Application provider on demand. The providers are fixed at construction, and each get()
 * resolves both and passes them to the model constructor, so repeated calls give separate model
 * instances.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinLearningMeetingModel_Factory implements Factory<JoinLearningMeetingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public JoinLearningMeetingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Keeps no instance between calls; it passes the stored providers to provideInstance each time.
   */
  @Override
  public JoinLearningMeetingModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static JoinLearningMeetingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new JoinLearningMeetingModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static JoinLearningMeetingModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new JoinLearningMeetingModel(repositoryManager, application);
  }

  /**
   * Each provider's get() runs once per call, first the repository manager and then the
   * application, and the results go to the constructor in that order.
   */
  public static JoinLearningMeetingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new JoinLearningMeetingModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
