/*
 * Builds and injects the presenter for JobImproveActivity. Its model depends only on the
 * repository manager and the Application taken from the AppComponent. The Builder takes the module
 * and the AppComponent, and initialize chains adapter providers into the model, the module's model
 * and view bindings, and the presenter factory. Those last four providers are
 * DoubleCheck-memoized, so a component instance yields one model and one presenter, created lazily
 * when inject first asks for the presenter.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.JobImproveModule;
import com.jalralia.rc.app.modulesupport.di.module.JobImproveModule_ProvideJobImproveModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.JobImproveModule_ProvideJobImproveView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.JobImproveContract;
import com.jalralia.rc.app.modulesupport.mvp.model.JobImproveModel;
import com.jalralia.rc.app.modulesupport.mvp.model.JobImproveModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.JobImprovePresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.JobImprovePresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.JobImproveActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Created only through builder().build(), because the constructor is private.
 */
public final class DaggerJobImproveComponent implements JobImproveComponent {
  /**
   * These adapters do not cache; each get() delegates to the AppComponent.
   */
  private IRepositoryManagerProvider iRepositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<JobImproveModel> jobImproveModelProvider;

  private Provider<JobImproveContract.Model> provideJobImproveModel$ModuleSupport_releaseProvider;

  private Provider<JobImproveContract.View> provideJobImproveView$ModuleSupport_releaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<JobImprovePresenter> jobImprovePresenterProvider;

  /**
   * Only links providers. Both Builder inputs are already known to be non-null here.
   */
  private DaggerJobImproveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives providers assigned above it: adapters first, then the model, the module
   * bindings and finally the presenter. Out of order, a factory would capture null.
   */
  private void initialize(final Builder builder) {

    this.iRepositoryManagerProvider =
        new IRepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() creates the model from the repository manager and Application, and later
    // calls return that same model.
    this.jobImproveModelProvider =
        DoubleCheck.provider(
            JobImproveModel_Factory.create(iRepositoryManagerProvider, applicationProvider));
    // Wraps the memoized model provider, so the module's Contract.Model binding does not create
    // extra models.
    this.provideJobImproveModel$ModuleSupport_releaseProvider =
        DoubleCheck.provider(
            JobImproveModule_ProvideJobImproveModel$ModuleSupport_releaseFactory.create(
                builder.module, jobImproveModelProvider));
    // Built from the module alone, with no AppComponent input.
    this.provideJobImproveView$ModuleSupport_releaseProvider =
        DoubleCheck.provider(
            JobImproveModule_ProvideJobImproveView$ModuleSupport_releaseFactory.create(
                builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Single presenter per component, assembled from both module bindings and four AppComponent
    // adapters, one of which it shares with the model.
    this.jobImprovePresenterProvider =
        DoubleCheck.provider(
            JobImprovePresenter_Factory.create(
                provideJobImproveModel$ModuleSupport_releaseProvider,
                provideJobImproveView$ModuleSupport_releaseProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(JobImproveActivity activity) {
    // Calls the private injector and ignores its return value.
    injectJobImproveActivity(activity);
  }

  private JobImproveActivity injectJobImproveActivity(JobImproveActivity instance) {
    // Both injector calls read the memoized provider, so the BaseActivity and StatusActivity
    // assignments hold the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, jobImprovePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, jobImprovePresenterProvider.get());
    return instance;
  }

  /**
   * Stores the required module and AppComponent; the last value set wins.
   */
  public static final class Builder {
    private JobImproveModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, then the AppComponent; either missing throws
     * IllegalStateException with the class name.
     */
    public JobImproveComponent build() {
      if (module == null) {
        throw new IllegalStateException(JobImproveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJobImproveComponent(this);
    }

    public Builder module(JobImproveModule module) {
      // Null is rejected immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls repositoryManager() again and throws on null.
   */
  private static class IRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    IRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared between the model and presenter factories.
   */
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

  /**
   * Used only for the presenter; re-read on every get().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only for the presenter; a null fails the first presenter creation.
   */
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

  /**
   * Used only for the presenter; each get() re-reads appManager() and rejects null.
   */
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
