/*
 * Supplies ImproveSubsidizesActivity with its presenter by linking AppComponent services to
 * module-provided model and view bindings. Unlike a Gson-based model, the model here is built from
 * just the repository manager and Application adapters. A Builder gathers the module and the
 * AppComponent, initialize chains the providers in dependency order, and inject asks the memoized
 * presenter provider for its single instance. Nothing beyond the providers themselves is
 * constructed until that first request.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.ImproveSubsidizesModule;
import com.jalralia.rc.app.modulesupport.di.module.ImproveSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.ImproveSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.ImproveSubsidizesContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ImproveSubsidizesModel;
import com.jalralia.rc.app.modulesupport.mvp.model.ImproveSubsidizesModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ImproveSubsidizesPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ImproveSubsidizesPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ImproveSubsidizesActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The private constructor means builder() is the only way to obtain this class.
 */
public final class DaggerImproveSubsidizesComponent implements ImproveSubsidizesComponent {
  /**
   * These two adapters feed the model; the other three adapters below feed only the presenter.
   */
  private IRepositoryManagerProvider iRepositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ImproveSubsidizesModel> improveSubsidizesModelProvider;

  private Provider<ImproveSubsidizesContract.Model>
      provideImproveSubsidizesModel$ModuleSupport_releaseProvider;

  private Provider<ImproveSubsidizesContract.View>
      provideImproveSubsidizesView$ModuleSupport_releaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<ImproveSubsidizesPresenter> improveSubsidizesPresenterProvider;

  /**
   * Wiring only; no model or presenter exists yet after this returns.
   */
  private DaggerImproveSubsidizesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps follow the dependency chain: the adapters, then the model, the module bindings and the
   * presenter. A factory created before its inputs were assigned would receive null providers.
   */
  private void initialize(final Builder builder) {

    this.iRepositoryManagerProvider =
        new IRepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Memoized, so the model is built on the first get() from the repository manager and
    // Application and reused afterwards.
    this.improveSubsidizesModelProvider =
        DoubleCheck.provider(
            ImproveSubsidizesModel_Factory.create(iRepositoryManagerProvider, applicationProvider));
    // The module's model method receives the memoized model provider rather than a factory that
    // builds anew.
    this.provideImproveSubsidizesModel$ModuleSupport_releaseProvider =
        DoubleCheck.provider(
            ImproveSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory
                .create(builder.module, improveSubsidizesModelProvider));
    // Needs nothing from the AppComponent, only the module given to the builder.
    this.provideImproveSubsidizesView$ModuleSupport_releaseProvider =
        DoubleCheck.provider(
            ImproveSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory
                .create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // One presenter per component instance, built on first use from both module bindings, the
    // error handler, the shared Application adapter, the image loader and the app manager.
    this.improveSubsidizesPresenterProvider =
        DoubleCheck.provider(
            ImproveSubsidizesPresenter_Factory.create(
                provideImproveSubsidizesModel$ModuleSupport_releaseProvider,
                provideImproveSubsidizesView$ModuleSupport_releaseProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ImproveSubsidizesActivity activity) {
    // Forwards to the private injector; the returned activity is unused.
    injectImproveSubsidizesActivity(activity);
  }

  private ImproveSubsidizesActivity injectImproveSubsidizesActivity(
      ImproveSubsidizesActivity instance) {
    // The second call reads the same memoized provider, so both the BaseActivity-level and
    // StatusActivity-level assignments get the identical presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, improveSubsidizesPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(
        instance, improveSubsidizesPresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are mandatory. Calls may come in either order, and a repeated call overwrites the
   * earlier value.
   */
  public static final class Builder {
    private ImproveSubsidizesModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing inputs throw IllegalStateException, checking the module first.
     */
    public ImproveSubsidizesComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ImproveSubsidizesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImproveSubsidizesComponent(this);
    }

    public Builder module(ImproveSubsidizesModule module) {
      // A null module throws NullPointerException here, so build() only ever sees a null when the
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() re-invokes repositoryManager() and throws NullPointerException on a null result.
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
   * One adapter instance serves both the model and the presenter factories.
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
   * Each get() re-reads rxErrorHandler(). Its only consumer is the presenter factory.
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
   * Each get() re-reads imageLoader(); a null fails the first presenter build.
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
   * Each get() re-reads appManager() and rejects null.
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
