/*
 * Assembles the objects behind JoinLearningMeetingActivity. A Builder collects a
 * JoinLearningMeetingModule and an AppComponent, the private constructor links them into
 * providers, and inject hands the resulting presenter to the activity. Shared services come
 * through adapter classes that ask the AppComponent on every get. The model, contract model, view
 * and presenter are wrapped in DoubleCheck, so each is built at most once per component instance.
 * Construction is lazy: nothing beyond provider objects exists until inject first asks for the
 * presenter.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.JoinLearningMeetingModule;
import com.jalralia.rc.app.modulesupport.di.module.JoinLearningMeetingModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.JoinLearningMeetingModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract;
import com.jalralia.rc.app.modulesupport.mvp.model.JoinLearningMeetingModel;
import com.jalralia.rc.app.modulesupport.mvp.model.JoinLearningMeetingModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.JoinLearningMeetingPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.JoinLearningMeetingPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.JoinLearningMeetingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerJoinLearningMeetingComponent implements JoinLearningMeetingComponent {
  /**
   * Caches the concrete model; the factory runs only on the first get.
   */
  private Provider<JoinLearningMeetingModel> joinLearningMeetingModelProvider;

  private Provider<JoinLearningMeetingContract.Model> modelProvider;

  private Provider<JoinLearningMeetingContract.View> viewProvider;

  private Provider<JoinLearningMeetingPresenter> presenterProvider;

  /**
   * Uncached adapter: each get calls the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Only Builder.build calls this, after rejecting a missing module or AppComponent, so initialize
   * reads both without checks.
   */
  private DaggerJoinLearningMeetingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures whatever the fields hold at that moment, so every
   * adapter is assigned before the factory that takes it. A factory moved above its inputs would
   * receive null. Builder fields are read only here, so later changes to the Builder do not reach
   * this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.joinLearningMeetingModelProvider =
        DoubleCheck.provider(
            JoinLearningMeetingModel_Factory.create(
                repositoryManagerProvider, applicationProvider));

    // The module exposes the cached model as the contract Model type; its provide method runs at
    // most once because this provider is cached as well.
    this.modelProvider =
        DoubleCheck.provider(
            JoinLearningMeetingModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory
                .create(
                    builder.module, joinLearningMeetingModelProvider));

    this.viewProvider =
        DoubleCheck.provider(
            JoinLearningMeetingModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory
                .create(
                    builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Arguments follow the factory's parameter order: model, view, error handler, application,
    // image loader, app manager. The first get here also builds the model and view.
    this.presenterProvider =
        DoubleCheck.provider(
            JoinLearningMeetingPresenter_Factory.create(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * presenterProvider is cached, so the two lookups return the same presenter; the first call in
   * the component's life is the one that builds it. The BaseActivity injector runs before the
   * StatusActivity one.
   */
  private JoinLearningMeetingActivity injectJoinLearningMeetingActivity(
      JoinLearningMeetingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The helper's return value is discarded. A second activity injected through this same component
   * receives the same presenter object.
   */
  @Override
  public void inject(JoinLearningMeetingActivity activity) {
    injectJoinLearningMeetingActivity(activity);
  }

  public static final class Builder {
    private JoinLearningMeetingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both unset the message names the module. Each
     * successful call yields a new component with its own cached graph.
     */
    public JoinLearningMeetingComponent build() {
      if (module == null) {
        throw new IllegalStateException(JoinLearningMeetingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJoinLearningMeetingComponent(this);
    }

    /**
     * A null fails here with NullPointerException rather than being stored and later reported by
     * build as unset; repeated calls keep the last value.
     */
    public Builder module(JoinLearningMeetingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent turns into a NullPointerException carrying this message. It
      // is raised when inject first builds the presenter graph, not at build.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
