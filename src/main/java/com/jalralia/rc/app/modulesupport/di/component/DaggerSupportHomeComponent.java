/*
 * Builds and holds the object graph that hands one SupportHomePresenter to four home activities:
 * NhSupportHomeActivity, SDSupportHomeActivity, GMSupportHomeActivity and SupportHomeActivity. The
 * Builder requires a SupportHomeModule and an AppComponent. initialize builds the model from the
 * repository manager, Gson and Application, passes it through the module for the contract Model,
 * and takes the contract View from the module. Every injector method reads the same
 * presenterProvider. Since that provider is DoubleCheck-cached, all activities injected through
 * one component instance share one presenter, model and view.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.SupportHomeModule;
import com.jalralia.rc.app.modulesupport.di.module.SupportHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.SupportHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportHomeContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SupportHomeModel;
import com.jalralia.rc.app.modulesupport.mvp.model.SupportHomeModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SupportHomePresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SupportHomePresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhSupportHomeActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.SDSupportHomeActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.gm.GMSupportHomeActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SupportHomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSupportHomeComponent implements SupportHomeComponent {
  /**
   * Queries the AppComponent on each get() without caching; only the model factory reads it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Gson from the AppComponent, passed only to the model factory.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete SupportHomeModel that modelProvider hands to the module.
   */
  private Provider<SupportHomeModel> supportHomeModelProvider;

  private Provider<SupportHomeContract.Model> modelProvider;

  /**
   * Built from the module alone and cached, so all four activity types injected by one component
   * see one View.
   */
  private Provider<SupportHomeContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The single presenter provider behind all four activity types. For example, injecting an SD and
   * then a GM home activity through the same component gives both the identical presenter object.
   */
  private Provider<SupportHomePresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is constructed here; objects are created on the first get(). Each factory keeps the
   * Provider reference it receives, so fields are assigned in dependency order. Placing the
   * presenter line above modelProvider or viewProvider would capture null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.supportHomeModelProvider =
        DoubleCheck.provider(
            SupportHomeModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            SupportHomeModule_ProvideSupportHomeModel$ModuleSupport_releaseFactory.create(
                builder.supportHomeModule, supportHomeModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SupportHomeModule_ProvideSupportHomeView$ModuleSupport_releaseFactory.create(
                builder.supportHomeModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            SupportHomePresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Sets the presenter through both the BaseActivity and StatusActivity injectors. The second
   * get() returns the object created or cached by the first.
   */
  private NhSupportHomeActivity injectNhSupportHomeActivity2(NhSupportHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectNhSupportHomeActivity(NhSupportHomeActivity activity) {
    injectNhSupportHomeActivity2(activity);
  }

  /**
   * Same two-layer injection for the SD activity, from the shared presenter provider.
   */
  private SDSupportHomeActivity injectSDSupportHomeActivity2(SDSupportHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectSDSupportHomeActivity(SDSupportHomeActivity activity) {
    injectSDSupportHomeActivity2(activity);
  }

  /**
   * Same two-layer injection for the GM activity, from the shared presenter provider.
   */
  private GMSupportHomeActivity injectGMSupportHomeActivity2(GMSupportHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectGMSupportHomeActivity(GMSupportHomeActivity activity) {
    injectGMSupportHomeActivity2(activity);
  }

  /**
   * Same two-layer injection for the plain SupportHomeActivity, from the shared presenter
   * provider.
   */
  private SupportHomeActivity injectSupportHomeActivity2(SupportHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectSupportHomeActivity(SupportHomeActivity activity) {
    injectSupportHomeActivity2(activity);
  }

  /**
   * Private, reached only via Builder.build once both inputs are verified.
   */
  private DaggerSupportHomeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Collects the module and AppComponent; setter order is free, and a repeated call replaces the
   * earlier value.
   */
  public static final class Builder {
    private SupportHomeModule supportHomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both missing the IllegalStateException names
     * SupportHomeModule.
     */
    public SupportHomeComponent build() {
      if (supportHomeModule == null) {
        throw new IllegalStateException(
            SupportHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupportHomeComponent(this);
    }

    /**
     * A null module fails immediately with a NullPointerException rather than at build.
     */
    public Builder supportHomeModule(SupportHomeModule supportHomeModule) {
      this.supportHomeModule = Preconditions.checkNotNull(supportHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's app manager to a Provider. It does not cache, so every get() asks
   * again, and a null return throws NullPointerException with the given message.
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
   * Same adapter pattern for the Application, used by both the model and the presenter factories.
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
   * Same adapter pattern for Gson. It is read once, when the cached model is first built.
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
   * Same adapter pattern for the image loader, used only by the presenter.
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
   * Same adapter pattern for the repository manager, used only by the model.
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
   * Same adapter pattern for the RxErrorHandler, used only by the presenter.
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
