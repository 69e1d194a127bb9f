/*
 * Builds the dependency graph for NhAllApplyRecordActivity from a NhAllApplyRecordModule and an
 * AppComponent. It adds one input to the usual provider chain: the model also receives a Gson
 * obtained from the AppComponent. Builder validates both inputs, initialize connects adapters to a
 * cached model, view and presenter, and inject pushes the presenter into the activity. Each
 * component instance owns one model, view and presenter, created on the first inject.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.NhAllApplyRecordModule;
import com.jalralia.rc.app.modulesupport.di.module.NhAllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.NhAllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.NhAllApplyRecordContract;
import com.jalralia.rc.app.modulesupport.mvp.model.NhAllApplyRecordModel;
import com.jalralia.rc.app.modulesupport.mvp.model.NhAllApplyRecordModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhAllApplyRecordPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhAllApplyRecordPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhAllApplyRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNhAllApplyRecordComponent implements NhAllApplyRecordComponent {
  /**
   * Holds the model once created; the DoubleCheck wrapper makes concurrent first calls still
   * produce a single instance.
   */
  private Provider<NhAllApplyRecordModel> nhAllApplyRecordModelProvider;

  private Provider<NhAllApplyRecordContract.Model> modelProvider;

  private Provider<NhAllApplyRecordContract.View> viewProvider;

  private Provider<NhAllApplyRecordPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Only the model factory takes this adapter; the presenter factory does not.
   */
  private GsonProvider gsonProvider;

  private DaggerNhAllApplyRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * gsonProvider joins repositoryManagerProvider and applicationProvider ahead of the model
   * factory because create stores the provider references it is given at this point. A null field
   * here would only surface later, as a NullPointerException on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The argument order repository manager, Gson, application must match the model factory's
    // create signature. Swapping Gson and application would not compile, since their provider
    // types differ.
    this.nhAllApplyRecordModelProvider =
        DoubleCheck.provider(
            NhAllApplyRecordModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.modelProvider =
        DoubleCheck.provider(
            NhAllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory.create(
                builder.module, nhAllApplyRecordModelProvider));

    // The view provider depends on the module alone; it is cached like the model.
    this.viewProvider =
        DoubleCheck.provider(
            NhAllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory.create(
                builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Takes the contract model and view plus four AppComponent adapters; Gson is not among them.
    // None of these is resolved until the presenter is first requested.
    this.presenterProvider =
        DoubleCheck.provider(
            NhAllApplyRecordPresenter_Factory.create(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Both injectors get the one cached presenter, BaseActivity's first and StatusActivity's second.
   * The same instance is returned to inject, which ignores it.
   */
  private NhAllApplyRecordActivity injectNhAllApplyRecordActivity(
      NhAllApplyRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Repeated inject calls, on this activity or another, reuse the presenter created by the first
   * call.
   */
  @Override
  public void inject(NhAllApplyRecordActivity activity) {
    injectNhAllApplyRecordActivity(activity);
  }

  public static final class Builder {
    private NhAllApplyRecordModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing input, module before AppComponent;
     * otherwise every call produces an independent component.
     */
    public NhAllApplyRecordComponent build() {
      if (module == null) {
        throw new IllegalStateException(NhAllApplyRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNhAllApplyRecordComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull; calling it again replaces the earlier module.
     */
    public Builder module(NhAllApplyRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rule as module; the AppComponent supplies every shared service this component
     * uses.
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
   * Delegates to the AppComponent's gson method on each get, with no caching of its own.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // A null Gson from the AppComponent becomes a NullPointerException with this message when
      // the model is first built.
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
   * Supplies the AppManager to the presenter factory; like the other adapters, it keeps only the
   * AppComponent reference.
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
