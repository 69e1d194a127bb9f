/*
 * Supplies SettleDownContractActivity with its presenter. A Builder gathers a
 * SettleDownContractModule and an AppComponent. initialize links the repository manager and
 * Application into SettleDownContractModel, lets the module turn that into the contract model, and
 * joins it with the module's view, the error handler, image loader and app manager to build
 * SettleDownContractPresenter. Model, view and presenter are each made once per component, while
 * the app-level services come fresh from AppComponent on each request. build has to succeed before
 * inject can pass the presenter on.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownContractModule;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownContractModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownContractModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownContractContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownContractModel;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownContractModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SettleDownContractPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SettleDownContractPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SettleDownContractActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettleDownContractComponent implements SettleDownContractComponent {
  /**
   * Forwards to AppComponent without caching; it must exist before the model factory is created,
   * which captures it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SettleDownContractModel> settleDownContractModelProvider;

  /**
   * Result of the module's model method, typed as the contract interface that the presenter
   * factory expects.
   */
  private Provider<SettleDownContractContract.Model> modelProvider;

  /**
   * Cached view taken from the module; the presenter receives it through this provider.
   */
  private Provider<SettleDownContractContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so each activity injected through one component instance receives the same presenter.
   */
  private Provider<SettleDownContractPresenter> presenterProvider;

  /**
   * Entry point for callers; the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory stores the field values it is
   * passed; swapping two lines would hand a factory null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first result, so repeated get() calls return one
    // SettleDownContractModel.
    this.settleDownContractModelProvider =
        DoubleCheck.provider(
            SettleDownContractModel_Factory.create(
                repositoryManagerProvider, applicationProvider));
    // The module method runs at most once, receiving the cached concrete model.
    this.modelProvider =
        DoubleCheck.provider(
            SettleDownContractModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory.create(
                builder.settleDownContractModule, settleDownContractModelProvider));
    // Depends only on the module, so whatever view it holds is returned and then cached.
    this.viewProvider =
        DoubleCheck.provider(
            SettleDownContractModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory.create(
                builder.settleDownContractModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The same applicationProvider feeds both model and presenter, so each receives AppComponent's
    // Application.
    this.presenterProvider =
        DoubleCheck.provider(
            SettleDownContractPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The two injectors each call get(), and the cache makes both receive one presenter instance.
   */
  private SettleDownContractActivity injectSettleDownContractActivity(SettleDownContractActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SettleDownContractActivity activity) {
    injectSettleDownContractActivity(activity);
  }

  /**
   * Reached only from build, so both builder fields are already known to be non-null.
   */
  private DaggerSettleDownContractComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private SettleDownContractModule settleDownContractModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is validated before AppComponent; either missing throws IllegalStateException
     * naming that class.
     */
    public SettleDownContractComponent build() {
      if (settleDownContractModule == null) {
        throw new IllegalStateException(
            SettleDownContractModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettleDownContractComponent(this);
    }

    public Builder settleDownContractModule(SettleDownContractModule settleDownContractModule) {
      // A null argument throws NullPointerException here, so build only fails if the setter was
      // skipped; the last value set wins.
      this.settleDownContractModule = Preconditions.checkNotNull(settleDownContractModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() calls appManager() again; a null result throws NullPointerException with the
   * message below.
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
   * Serves only the presenter; uncached pass-through like the other adapters.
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
   * Forwards to AppComponent on each request; nothing is kept between calls.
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
