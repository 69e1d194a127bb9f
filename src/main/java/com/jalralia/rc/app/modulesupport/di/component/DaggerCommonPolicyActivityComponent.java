/*
 * Supplies CommonPolicyActivity with its presenter through a provider chain rooted in two Builder
 * inputs: a CommonPolicyActivityModule and an AppComponent. initialize runs once and creates six
 * adapters that forward to AppComponent getters. It then layers the model factory, the module's
 * model and view bindings and the presenter factory over them, each behind DoubleCheck. Because of
 * that caching, the model, the bindings and the presenter each exist at most once per component,
 * while the adapters go back to AppComponent on every call. inject places the cached presenter in
 * both of the activity's presenter fields.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.CommonPolicyActivityModule;
import com.jalralia.rc.app.modulesupport.di.module.CommonPolicyActivityModule_ProvideCommonPolicyActivityModelFactory;
import com.jalralia.rc.app.modulesupport.di.module.CommonPolicyActivityModule_ProvideCommonPolicyActivityViewFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.CommonPolicyActivityContract;
import com.jalralia.rc.app.modulesupport.mvp.model.CommonPolicyActivityModel;
import com.jalralia.rc.app.modulesupport.mvp.model.CommonPolicyActivityModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.CommonPolicyActivityPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.CommonPolicyActivityPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.CommonPolicyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommonPolicyActivityComponent implements CommonPolicyActivityComponent {
  /**
   * Plain forwarders to AppComponent, none of them memoized.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized concrete model, read only through the module's model binding below.
   */
  private Provider<CommonPolicyActivityModel> commonPolicyActivityModelProvider;

  private Provider<CommonPolicyActivityContract.Model> modelProvider;

  /**
   * Memoized view binding supplied by the module.
   */
  private Provider<CommonPolicyActivityContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized presenter shared by every inject on this component.
   */
  private Provider<CommonPolicyActivityPresenter> presenterProvider;

  /**
   * Returns a fresh Builder; both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the constructor. The assignments follow the dependencies, since a field
   * passed before its assignment would hand null to the factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Example: the factory runs on the first get with the repository manager, Gson and Application
    // adapters, and every later get returns that same model.
    this.commonPolicyActivityModelProvider =
        DoubleCheck.provider(
            CommonPolicyActivityModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            CommonPolicyActivityModule_ProvideCommonPolicyActivityModelFactory.create(
                builder.commonPolicyActivityModule, commonPolicyActivityModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            CommonPolicyActivityModule_ProvideCommonPolicyActivityViewFactory.create(
                builder.commonPolicyActivityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs, by position: model binding, view binding, error handler, Application, image
    // loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(
            CommonPolicyActivityPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The second get cannot yield a new presenter: DoubleCheck returns the cached one, so the
   * BaseActivity and StatusActivity injectors receive the same reference.
   */
  private CommonPolicyActivity injectCommonPolicyActivity(CommonPolicyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Hands the activity to the helper; the returned activity is ignored because injection changes
   * it in place.
   */
  @Override
  public void inject(CommonPolicyActivity activity) {
    injectCommonPolicyActivity(activity);
  }

  /**
   * Reachable only through Builder.build, after both inputs are confirmed.
   */
  private DaggerCommonPolicyActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Holds the two required inputs until build; a null argument to a setter throws
   * NullPointerException right away.
   */
  public static final class Builder {
    private CommonPolicyActivityModule commonPolicyActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().commonPolicyActivityModule(m).build() passes the first check and throws
     * IllegalStateException naming AppComponent, since appComponent was never set.
     */
    public CommonPolicyActivityComponent build() {
      if (commonPolicyActivityModule == null) {
        throw new IllegalStateException(
            CommonPolicyActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked second, so when both inputs are missing only the module is reported.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonPolicyActivityComponent(this);
    }

    public Builder commonPolicyActivityModule(CommonPolicyActivityModule commonPolicyActivityModule) {
      this.commonPolicyActivityModule = Preconditions.checkNotNull(commonPolicyActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.appManager() on every get; a null result throws NullPointerException
   * with the fixed message.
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
   * Application forwarder, shared by the model and presenter factories.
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
   * Gson forwarder for the model factory only.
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

  /**
   * Image loader forwarder for the presenter factory only.
   */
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
   * Repository manager forwarder for the model factory only.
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

  /**
   * Error handler forwarder for the presenter factory only.
   */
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
