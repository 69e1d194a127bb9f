/*
 * Wires the activity-summary fragment to its presenter: the Builder collects a module and an
 * AppComponent, the private constructor links them into a chain of providers, and
 * injectActivitySummaryFmFragment pulls a presenter from that chain into the fragment. Shared
 * services are read from the AppComponent through small forwarding providers, while the model,
 * view and presenter are wrapped in DoubleCheck so one component builds each once. Nothing but
 * provider objects exists until the first injection calls get().
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryFmModule;
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryFmModule_ProvideActivitySummaryFmModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryFmModule_ProvideActivitySummaryFmViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryFmContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ActivitySummaryFmModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ActivitySummaryFmModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ActivitySummaryFmPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ActivitySummaryFmPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ActivitySummaryFmFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from Builder.build(); each holds its own cached model, view and presenter,
 * so a second component gets a separate presenter.
 */
public final class DaggerActivitySummaryFmComponent implements ActivitySummaryFmComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * ActivitySummaryFmModel_Factory receives the repository manager, Gson and Application
   * providers; DoubleCheck keeps the first model it builds, with a lock so concurrent first calls
   * still yield one.
   */
  private Provider<ActivitySummaryFmModel> activitySummaryFmModelProvider;

  /**
   * Contract-typed model made by the module from the cached raw model; this, not the raw provider,
   * is what the presenter factory receives.
   */
  private Provider<ActivitySummaryFmContract.Model> provideActivitySummaryFmModelProvider;

  private Provider<ActivitySummaryFmContract.View> provideActivitySummaryFmViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<ActivitySummaryFmPresenter> activitySummaryFmPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that takes it, because a factory keeps the
   * reference it is handed now; moving a line below its consumer would pass null and fail only
   * later, at get(). applicationProvider is shared by the model and presenter factories.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.activitySummaryFmModelProvider = DoubleCheck.provider(ActivitySummaryFmModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideActivitySummaryFmModelProvider = DoubleCheck.provider(ActivitySummaryFmModule_ProvideActivitySummaryFmModelFactory.create(builder.activitySummaryFmModule, activitySummaryFmModelProvider));
    // The view needs only the module; repeated requests return the object from the module's first
    // call.
    this.provideActivitySummaryFmViewProvider = DoubleCheck.provider(ActivitySummaryFmModule_ProvideActivitySummaryFmViewFactory.create(builder.activitySummaryFmModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.activitySummaryFmPresenterProvider = DoubleCheck.provider(ActivitySummaryFmPresenter_Factory.create(provideActivitySummaryFmModelProvider, provideActivitySummaryFmViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first get() builds the presenter; later injections through this same component receive
   * that instance.
   */
  private ActivitySummaryFmFragment injectMembersActivitySummaryFmFragment(ActivitySummaryFmFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, activitySummaryFmPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectActivitySummaryFmFragment(ActivitySummaryFmFragment fragment) {
    injectMembersActivitySummaryFmFragment(fragment);
  }

  private DaggerActivitySummaryFmComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private ActivitySummaryFmModule activitySummaryFmModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required and the module is checked first, so with neither set the message
     * names the module: its full class name followed by " must be set".
     */
    public ActivitySummaryFmComponent build() {
      if (activitySummaryFmModule == null) {
        throw new IllegalStateException(ActivitySummaryFmModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivitySummaryFmComponent(this);
    }

    public Builder activitySummaryFmModule(ActivitySummaryFmModule activitySummaryFmModule) {
      // checkNotNull throws NullPointerException on null right here, so build() sees null only
      // when this setter was never called; a second call replaces the module.
      this.activitySummaryFmModule = Preconditions.checkNotNull(activitySummaryFmModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.appManager() on every get() without caching; a null answer raises
   * NullPointerException with the message below rather than reaching the presenter.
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
   * Same forwarding for application(); one instance serves both the model and presenter factories.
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
   * Forwards to gson(), used only by the model factory.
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
   * Forwards to imageLoader(), used only by the presenter factory.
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
