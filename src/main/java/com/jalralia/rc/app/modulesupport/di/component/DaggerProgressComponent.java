/*
 * Assembles the dependencies of ProgressActivity. A Builder collects a ProgressModule and an
 * AppComponent. initialize then chains providers: the repository manager, Gson and Application
 * feed ProgressModel, and the module turns that into the contract model. The model, the module's
 * view and three more app-wide services then feed ProgressPresenter. Model, view and presenter are
 * created at most once per component, while app-wide objects are fetched from AppComponent on
 * every request. build must succeed before inject, which hands the single presenter to the
 * activity.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.ProgressModule;
import com.jalralia.rc.app.modulesupport.di.module.ProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.ProgressModule_ProvideProgressView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.ProgressContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ProgressModel;
import com.jalralia.rc.app.modulesupport.mvp.model.ProgressModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ProgressPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ProgressPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ProgressActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerProgressComponent implements ProgressComponent {
  /**
   * Pass-through to AppComponent; it is assigned before progressModelProvider because that factory
   * captures this field's value when it is created.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model, cached; kept apart from modelProvider, which holds the module's contract-typed
   * result built from it.
   */
  private Provider<ProgressModel> progressModelProvider;

  private Provider<ProgressContract.Model> modelProvider;

  private Provider<ProgressContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Top of the chain; because it is cached, every get() on this component returns one presenter.
   */
  private Provider<ProgressPresenter> presenterProvider;

  /**
   * The only way to create a component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory is handed the current field values, so using a provider
   * before its assignment would capture null and fail only on the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first result, so three get() calls build a single ProgressModel.
    this.progressModelProvider =
        DoubleCheck.provider(
            ProgressModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module method receives the cached ProgressModel, and its own result is cached as well,
    // so it runs at most once.
    this.modelProvider =
        DoubleCheck.provider(
            ProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory.create(
                builder.progressModule, progressModelProvider));
    // Needs only the module, so the view is whatever the module supplies; it is cached after the
    // first request.
    this.viewProvider =
        DoubleCheck.provider(
            ProgressModule_ProvideProgressView$ModuleSupport_releaseFactory.create(
                builder.progressModule));
    // These three serve only the presenter, while the Application provider created above is reused
    // for it instead of a second one.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            ProgressPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Both injectors call get(), yet they receive the same presenter because the provider is cached;
   * another activity injected through this component would share it too.
   */
  private ProgressActivity injectProgressActivity(ProgressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ProgressActivity activity) {
    injectProgressActivity(activity);
  }

  /**
   * Reached only from build after both inputs are checked, so initialize never sees a null module
   * or AppComponent.
   */
  private DaggerProgressComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private ProgressModule progressModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input is set the error names ProgressModule.
     */
    public ProgressComponent build() {
      if (progressModule == null) {
        throw new IllegalStateException(
            ProgressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgressComponent(this);
    }

    public Builder progressModule(ProgressModule progressModule) {
      // Null is rejected here with a NullPointerException, so build's IllegalStateException only
      // means this setter was never called; calling it again replaces the earlier value.
      this.progressModule = Preconditions.checkNotNull(progressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get() calls appManager() again, and a null result throws NullPointerException
   * instead of being injected.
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

  /**
   * Shared by the model chain and the presenter chain; the same uncached pass-through.
   */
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

  /**
   * Feeds only ProgressModel, the one consumer of Gson in this graph.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Read only by the model factory; each get() asks AppComponent anew.
   */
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
