/*
 * Wires the dependencies for EntrepreneurshipActivity and injects its presenter. The AppComponent
 * and the module are supplied through the Builder. initialize then links AppComponent adapter
 * providers to the model, the module's model and view bindings, and finally the presenter factory.
 * Those four links are memoized with DoubleCheck, so within one component instance the model and
 * presenter are built once, on the first get(). inject is the only entry point that triggers that
 * first get().
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.EntrepreneurshipModule;
import com.jalralia.rc.app.modulesupport.di.module.EntrepreneurshipModule_ProvideEntrepreneurshipModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.EntrepreneurshipModule_ProvideEntrepreneurshipView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.EntrepreneurshipContract;
import com.jalralia.rc.app.modulesupport.mvp.model.EntrepreneurshipModel;
import com.jalralia.rc.app.modulesupport.mvp.model.EntrepreneurshipModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EntrepreneurshipPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EntrepreneurshipPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.EntrepreneurshipActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reachable only through builder(), since the constructor is private.
 */
public final class DaggerEntrepreneurshipComponent implements EntrepreneurshipComponent {
  /**
   * These adapter fields hold no cached values; their get() calls go straight back to the
   * AppComponent.
   */
  private IRepositoryManagerProvider iRepositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized model provider. It is consumed by the module's model binding, not read directly by
   * inject.
   */
  private Provider<EntrepreneurshipModel> entrepreneurshipModelProvider;

  private Provider<EntrepreneurshipContract.Model> provideEntrepreneurshipModel$ModuleSupport_releaseProvider;

  private Provider<EntrepreneurshipContract.View> provideEntrepreneurshipView$ModuleSupport_releaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<EntrepreneurshipPresenter> entrepreneurshipPresenterProvider;

  /**
   * Construction only links providers. The Builder has already ensured that module and
   * appComponent are non-null.
   */
  private DaggerEntrepreneurshipComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends only on fields set above it. The model needs the repository, Gson and
   * Application adapters, the model binding needs the model provider, and the presenter needs both
   * module bindings plus the remaining adapters. Reordering these steps would pass null providers
   * into a factory.
   */
  private void initialize(final Builder builder) {

    this.iRepositoryManagerProvider =
        new IRepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() constructs the model, and later calls on this component return the same one.
    this.entrepreneurshipModelProvider =
        DoubleCheck.provider(
            EntrepreneurshipModel_Factory.create(
                iRepositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method is given the memoized model provider, keeping a single model
    // behind the Contract.Model binding lookups.
    this.provideEntrepreneurshipModel$ModuleSupport_releaseProvider =
        DoubleCheck.provider(
            EntrepreneurshipModule_ProvideEntrepreneurshipModel$ModuleSupport_releaseFactory.create(
                builder.module, entrepreneurshipModelProvider));
    // The view binding takes only the module, so what the presenter sees as its view depends on
    // how that module was built.
    this.provideEntrepreneurshipView$ModuleSupport_releaseProvider =
        DoubleCheck.provider(
            EntrepreneurshipModule_ProvideEntrepreneurshipView$ModuleSupport_releaseFactory.create(
                builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter takes the module's model and view bindings plus the error handler,
    // Application, image loader and app manager. DoubleCheck keeps one presenter for this
    // component even if inject runs more than once.
    this.entrepreneurshipPresenterProvider =
        DoubleCheck.provider(
            EntrepreneurshipPresenter_Factory.create(
                provideEntrepreneurshipModel$ModuleSupport_releaseProvider,
                provideEntrepreneurshipView$ModuleSupport_releaseProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(EntrepreneurshipActivity activity) {
    // Delegates to the private injector and drops its return value.
    injectEntrepreneurshipActivity(activity);
  }

  private EntrepreneurshipActivity injectEntrepreneurshipActivity(
      EntrepreneurshipActivity instance) {
    // Two assignments, at the BaseActivity and StatusActivity levels. Both read the same memoized
    // provider, so they set the identical presenter object.
    BaseActivity_MembersInjector.injectMPresenter(instance, entrepreneurshipPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(
        instance, entrepreneurshipPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(); setting one twice keeps the last value.
   */
  public static final class Builder {
    private EntrepreneurshipModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is reported first, then a missing AppComponent, each as an
     * IllegalStateException naming the class.
     */
    public EntrepreneurshipComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            EntrepreneurshipModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntrepreneurshipComponent(this);
    }

    public Builder module(EntrepreneurshipModule module) {
      // Rejects null at once with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls repositoryManager() anew; a null return throws NullPointerException with the
   * message shown.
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
   * Feeds the model factory only. Each get() re-reads gson() and rejects null.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and the presenter factories.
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
   * Presenter-only dependency that re-reads rxErrorHandler() on each get().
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
   * Presenter-only dependency; a null image loader fails when the presenter is first created.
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
   * Presenter-only dependency; each get() re-reads appManager().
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
