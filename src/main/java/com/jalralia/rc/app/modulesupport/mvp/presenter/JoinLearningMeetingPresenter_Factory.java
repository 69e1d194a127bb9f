/*
 * Supplies JoinLearningMeetingPresenter objects by resolving six providers and passing the results
 * to the presenter's six-argument constructor. get() forwards the held providers to
 * provideInstance. newInstance offers the same construction for callers that already have the
 * model, view, error handler, application, image loader and app manager in hand. The factory keeps
 * no presenter between calls, so every get() returns a newly built one.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JoinLearningMeetingPresenter_Factory implements Factory<JoinLearningMeetingPresenter> {
  /**
   * The six providers are fixed at construction and read only inside get(). Holding them lets each
   * dependency be looked up lazily at the moment a presenter is needed.
   */
  private final Provider<JoinLearningMeetingContract.Model> modelProvider;

  private final Provider<JoinLearningMeetingContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public JoinLearningMeetingPresenter_Factory(
      Provider<JoinLearningMeetingContract.Model> modelProvider,
      Provider<JoinLearningMeetingContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public JoinLearningMeetingPresenter get() {
    // The instance method adds nothing of its own. All work happens in provideInstance, which
    // takes the same six providers as explicit arguments.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static JoinLearningMeetingPresenter_Factory create(
      Provider<JoinLearningMeetingContract.Model> modelProvider,
      Provider<JoinLearningMeetingContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static counterpart of the constructor that only wraps the providers. Nothing is resolved
    // until get() is called on the result.
    return new JoinLearningMeetingPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static JoinLearningMeetingPresenter newInstance(JoinLearningMeetingContract.Model model,
      JoinLearningMeetingContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Takes plain values, so no provider lookup happens and any null argument is handed straight
    // to the presenter.
    return new JoinLearningMeetingPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static JoinLearningMeetingPresenter provideInstance(
      Provider<JoinLearningMeetingContract.Model> modelProvider,
      Provider<JoinLearningMeetingContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is called exactly once per presenter, in argument order from model to app
    // manager. An exception from any of them aborts construction before the constructor runs.
    return new JoinLearningMeetingPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
