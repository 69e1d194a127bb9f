/*
 * Connects AllApplyRecordActivity to an AllApplyRecordPresenter. Builder input is an
 * AllApplyRecordModule plus the app-wide AppComponent. Construction builds a provider graph in
 * which the AppComponent lends the repository manager, Gson, application, error handler, image
 * loader and app manager, and the module turns the concrete model into the contract model and
 * supplies the view. Model, view and presenter are cached per component instance, but the
 * AppComponent lookups are not. Build fails unless both inputs were set, and inject only assigns
 * the presenter field.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.AllApplyRecordModule;
import com.jalralia.rc.app.modulesupport.di.module.AllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.AllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.AllApplyRecordContract;
import com.jalralia.rc.app.modulesupport.mvp.model.AllApplyRecordModel;
import com.jalralia.rc.app.modulesupport.mvp.model.AllApplyRecordModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.AllApplyRecordPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.AllApplyRecordPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.AllApplyRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAllApplyRecordComponent implements AllApplyRecordComponent {
  /**
   * Uncached wrapper: every get() reaches back into the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Gson reaches the model only; the presenter does not receive it.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model built from the repository manager, Gson and application, in that
   * argument order.
   */
  private Provider<AllApplyRecordModel> allApplyRecordModelProvider;

  /**
   * Contract model the module derives from the cached concrete model; this is what the presenter
   * is given.
   */
  private Provider<AllApplyRecordContract.Model> modelProvider;

  private Provider<AllApplyRecordContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Built once on the first get(); later injections through this instance receive the same
   * presenter.
   */
  private Provider<AllApplyRecordPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a create call captures the provider fields as they are at that moment, so the
   * three model inputs are assigned before the model, and the model and view before the presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.allApplyRecordModelProvider =
        DoubleCheck.provider(
            AllApplyRecordModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            AllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory.create(
                builder.allApplyRecordModule, allApplyRecordModelProvider));
    // Depends only on the module, so the view is whatever AllApplyRecordModule provides, not the
    // activity passed to inject.
    this.viewProvider =
        DoubleCheck.provider(
            AllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory.create(
                builder.allApplyRecordModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes six providers, with applicationProvider shared with the model.
    this.presenterProvider =
        DoubleCheck.provider(
            AllApplyRecordPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Two injectors set the presenter field at the base-activity and status-activity levels; each
   * get() returns the cached presenter, so both end up with the same object.
   */
  private AllApplyRecordActivity injectAllApplyRecordActivity(AllApplyRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AllApplyRecordActivity activity) {
    injectAllApplyRecordActivity(activity);
  }

  /**
   * Reached only through build, which guarantees both builder fields are non-null.
   */
  private DaggerAllApplyRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AllApplyRecordModule allApplyRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling build after only appComponent(...) throws IllegalStateException naming
     * AllApplyRecordModule; with both missing, the module is reported first.
     */
    public AllApplyRecordComponent build() {
      if (allApplyRecordModule == null) {
        throw new IllegalStateException(
            AllApplyRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllApplyRecordComponent(this);
    }

    /**
     * Null fails at once with NullPointerException; calling again overwrites the earlier module.
     */
    public Builder allApplyRecordModule(AllApplyRecordModule allApplyRecordModule) {
      this.allApplyRecordModule = Preconditions.checkNotNull(allApplyRecordModule);
      return this;
    }

    /**
     * Rejects null immediately; the last value passed is the one build uses.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested wrapper forwards get() to one AppComponent accessor with no caching and throws
   * NullPointerException with the shown message when that accessor returns null.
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

  /**
   * Supplies the AppComponent's Gson to the model factory.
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
