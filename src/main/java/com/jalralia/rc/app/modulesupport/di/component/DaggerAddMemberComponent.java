/*
 * Connects AddMemberActivity to an AddMemberPresenter. The builder collects an AddMemberModule and
 * the app-wide AppComponent, and the private constructor then assembles providers. The module
 * supplies the contract model and view, and the AppComponent supplies the repository manager,
 * application, error handler, image loader and app manager. Model, view and presenter providers
 * keep their first result for the life of the component instance, while the AppComponent wrappers
 * ask the AppComponent again on each get. Call inject only on an instance returned by
 * Builder.build.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.AddMemberModule;
import com.jalralia.rc.app.modulesupport.di.module.AddMemberModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.AddMemberModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.AddMemberContract;
import com.jalralia.rc.app.modulesupport.mvp.model.AddMemberModel;
import com.jalralia.rc.app.modulesupport.mvp.model.AddMemberModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.AddMemberPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.AddMemberPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.AddMemberActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddMemberComponent implements AddMemberComponent {
  /**
   * Wrapper providers are kept as fields so later factories can reuse them; the repository manager
   * and application feed the model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model; modelProvider passes it through the module to get the contract type.
   */
  private Provider<AddMemberModel> addMemberModelProvider;

  private Provider<AddMemberContract.Model> modelProvider;

  private Provider<AddMemberContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter, built on the first get() and then reused by every inject call on this
   * instance.
   */
  private Provider<AddMemberPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each create call stores the provider references it
   * receives, so a provider passed as an argument must already be set or the factory would keep
   * null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.addMemberModelProvider =
        DoubleCheck.provider(
            AddMemberModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            AddMemberModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory.create(
                builder.addMemberModule, addMemberModelProvider));
    // Takes only the module, so the view comes from the AddMemberModule instance given to the
    // builder, not from the activity being injected.
    this.viewProvider =
        DoubleCheck.provider(
            AddMemberModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory.create(
                builder.addMemberModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order is model, view, error handler, application, image loader, app manager;
    // applicationProvider is the same wrapper the model uses.
    this.presenterProvider =
        DoubleCheck.provider(
            AddMemberPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Sets the presenter through both the base-activity and status-activity injectors; both get()
   * calls return the cached instance, so the two fields hold one object. Only the presenter is
   * injected.
   */
  private AddMemberActivity injectAddMemberActivity(AddMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddMemberActivity activity) {
    injectAddMemberActivity(activity);
  }

  /**
   * Private so that instances come only from build, after both inputs have been checked.
   */
  private DaggerAddMemberComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AddMemberModule addMemberModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so with neither input set the IllegalStateException names
     * AddMemberModule.
     */
    public AddMemberComponent build() {
      if (addMemberModule == null) {
        throw new IllegalStateException(AddMemberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMemberComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException; a second call replaces the earlier
     * module.
     */
    public Builder addMemberModule(AddMemberModule addMemberModule) {
      this.addMemberModule = Preconditions.checkNotNull(addMemberModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This and the wrappers below forward get() to one AppComponent method each, cache nothing, and
   * throw NullPointerException with the quoted message if that method returns null.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
