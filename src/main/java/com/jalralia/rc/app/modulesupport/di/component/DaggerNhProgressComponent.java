/*
 * Provides one presenter graph shared by two screens, NhProgressActivity and SDProgressActivity,
 * built from a NhProgressModule and an AppComponent. The Builder checks both inputs, and
 * initialize links AppComponent adapters, including Gson for the model, into a cached model, view
 * and presenter. Both inject methods look up the same cached presenter. So when one component
 * instance injects both activities, they hold the same presenter object and the same view taken
 * from the module.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.NhProgressModule;
import com.jalralia.rc.app.modulesupport.di.module.NhProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.NhProgressModule_ProvideProgressView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract;
import com.jalralia.rc.app.modulesupport.mvp.model.NhProgressModel;
import com.jalralia.rc.app.modulesupport.mvp.model.NhProgressModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhProgressPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhProgressPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhProgressActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SDProgressActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNhProgressComponent implements NhProgressComponent {
  private Provider<NhProgressModel> nhProgressModelProvider;

  private Provider<NhProgressContract.Model> modelProvider;

  private Provider<NhProgressContract.View> viewProvider;

  /**
   * Shared by both inject paths; whichever activity is injected first triggers creation of the
   * presenter and everything beneath it.
   */
  private Provider<NhProgressPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * Construction only links providers; no model, view or presenter exists until one of the inject
   * methods runs.
   */
  private DaggerNhProgressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Adapters are assigned before the factories that take them. create keeps the references passed
   * in, so reordering would leave a factory holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Three adapters feed the cached model; each is resolved only when the model is first built.
    this.nhProgressModelProvider =
        DoubleCheck.provider(
            NhProgressModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.modelProvider =
        DoubleCheck.provider(
            NhProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory.create(
                builder.module, nhProgressModelProvider));

    // The module decides which view object is returned; because it is cached, that one view serves
    // both activities injected through this component.
    this.viewProvider =
        DoubleCheck.provider(
            NhProgressModule_ProvideProgressView$ModuleSupport_releaseFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Presenter inputs: contract model, view, error handler, application, image loader, app
    // manager. Gson reaches only the model.
    this.presenterProvider =
        DoubleCheck.provider(
            NhProgressPresenter_Factory.create(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Backs injectNhProgressActivity: it sets the presenter through the BaseActivity injector and
   * then the StatusActivity injector, and both receive one cached instance.
   */
  private NhProgressActivity injectNhProgressActivity2(NhProgressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Discards the helper's return value; a later call reuses the presenter built here.
   */
  @Override
  public void injectNhProgressActivity(NhProgressActivity activity) {
    injectNhProgressActivity2(activity);
  }

  /**
   * Same steps as the NhProgressActivity helper, so an SDProgressActivity gets the same presenter
   * instance if this component already injected the other screen.
   */
  private SDProgressActivity injectSDProgressActivity2(SDProgressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Entry point for SDProgressActivity; returns nothing.
   */
  @Override
  public void injectSDProgressActivity(SDProgressActivity activity) {
    injectSDProgressActivity2(activity);
  }

  public static final class Builder {
    private NhProgressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module is checked before AppComponent. Each successful call creates a separate component, so
     * two activities injected by different components get different presenters.
     */
    public NhProgressComponent build() {
      if (module == null) {
        throw new IllegalStateException(NhProgressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNhProgressComponent(this);
    }

    /**
     * A null module throws NullPointerException here instead of reaching build.
     */
    public Builder module(NhProgressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected the same way; repeating the call keeps the last AppComponent.
     */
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each get to the AppComponent's gson method; it keeps no value of its own.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // A null Gson surfaces as a NullPointerException with this message during the first inject,
      // not during build.
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Last of the adapters; it feeds only the presenter factory.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Same null rule as the other adapters, applied to the AppManager.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
