/*
 * Assembles the objects TrafficSubsidizesActivity needs and injects its presenter. The Builder
 * collects a TrafficSubsidizesModule and an AppComponent, build() refuses to proceed without
 * either, and initialize() links factories into providers without creating anything yet. Creation
 * starts at inject(): the presenter factory asks for the contract model and view, and the model in
 * turn asks for the repository manager and application. The remaining presenter inputs come
 * straight from AppComponent. Within one component instance the model, view and presenter exist
 * once, whereas AppComponent values are fetched on every request.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.TrafficSubsidizesModule;
import com.jalralia.rc.app.modulesupport.di.module.TrafficSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.TrafficSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesContract;
import com.jalralia.rc.app.modulesupport.mvp.model.TrafficSubsidizesModel;
import com.jalralia.rc.app.modulesupport.mvp.model.TrafficSubsidizesModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.TrafficSubsidizesPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.TrafficSubsidizesPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.TrafficSubsidizesActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTrafficSubsidizesComponent implements TrafficSubsidizesComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model; its only consumer here is modelProvider.
   */
  private Provider<TrafficSubsidizesModel> trafficSubsidizesModelProvider;

  private Provider<TrafficSubsidizesContract.Model> modelProvider;

  /**
   * Comes from the module passed to the Builder, cached after the first request.
   */
  private Provider<TrafficSubsidizesContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<TrafficSubsidizesPresenter> presenterProvider;

  /**
   * Builder's constructor is private, so this is the sole entry point; each build() creates an
   * independent component with its own cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies, because a field read before it is assigned would pass
   * null into its factory. For example trafficSubsidizesModelProvider must exist before
   * modelProvider, and modelProvider and viewProvider before presenterProvider. Wrapping with
   * DoubleCheck.provider defers each factory to its first get() and then returns the stored
   * result, guarded for concurrent callers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.trafficSubsidizesModelProvider =
        DoubleCheck.provider(
            TrafficSubsidizesModel_Factory.create(
                repositoryManagerProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            TrafficSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory.create(
                builder.trafficSubsidizesModule, trafficSubsidizesModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            TrafficSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory.create(
                builder.trafficSubsidizesModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            TrafficSubsidizesPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * presenterProvider.get() is called twice but, being cached, returns the same presenter, so both
   * injectors set one shared instance. The first call triggers building of the model and
   * presenter, so errors from that chain, such as a null returned by AppComponent, appear here.
   */
  private TrafficSubsidizesActivity injectTrafficSubsidizesActivity(TrafficSubsidizesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TrafficSubsidizesActivity activity) {
    injectTrafficSubsidizesActivity(activity);
  }

  /**
   * Only reached from build(), after both inputs were checked for null.
   */
  private DaggerTrafficSubsidizesComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private TrafficSubsidizesModule trafficSubsidizesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then AppComponent; the first missing one throws
     * IllegalStateException with its canonical class name and "must be set".
     */
    public TrafficSubsidizesComponent build() {
      if (trafficSubsidizesModule == null) {
        throw new IllegalStateException(
            TrafficSubsidizesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrafficSubsidizesComponent(this);
    }

    /**
     * checkNotNull throws on null right away, so build() only sees a missing value when this
     * setter was never called; calling again overwrites.
     */
    public Builder trafficSubsidizesModule(TrafficSubsidizesModule trafficSubsidizesModule) {
      this.trafficSubsidizesModule = Preconditions.checkNotNull(trafficSubsidizesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent's appManager() accessor into a Provider for the presenter factory, with no
   * caching and one lookup per get().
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
      // Same null check as the other adapters; this one serves both the model and the presenter
      // factories.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
      // Used only by the model factory; a null repository manager throws NullPointerException with
      // this message rather than being injected.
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
