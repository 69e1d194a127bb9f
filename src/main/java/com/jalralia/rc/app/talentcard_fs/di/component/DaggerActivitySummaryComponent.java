/*
 * Wires the activity-summary screen. A builder takes an ActivitySummaryModule and an AppComponent,
 * construction links the providers into a graph once, and each inject call hands the activity a
 * presenter. App-wide objects (repository manager, Gson, application, error handler, image loader,
 * app manager) are requested from the AppComponent by small adapter providers on every get(). The
 * model, the module's model and view bindings, and the presenter are wrapped in DoubleCheck, so
 * one component instance creates each of them at most once and then reuses it.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryModule;
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryModule_ProvideActivitySummaryModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryModule_ProvideActivitySummaryViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ActivitySummaryModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ActivitySummaryModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ActivitySummaryPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ActivitySummaryPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ActivitySummaryActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerActivitySummaryComponent implements ActivitySummaryComponent {
  /**
   * Adapter providers like this one hold only the AppComponent and ask it for the object on each
   * get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so every get() on this component returns the one model built from the
   * repository manager, Gson and application adapters.
   */
  private Provider<ActivitySummaryModel> activitySummaryModelProvider;

  private Provider<ActivitySummaryContract.Model> provideActivitySummaryModelProvider;

  private Provider<ActivitySummaryContract.View> provideActivitySummaryViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<ActivitySummaryPresenter> activitySummaryPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Each provider is created before it is passed to a factory that needs it: the model comes
    // before the module binding that wraps it, and the presenter comes last.
    this.activitySummaryModelProvider = DoubleCheck.provider(ActivitySummaryModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Feeds the cached concrete model into the module's model method and caches what that returns
    // as ActivitySummaryContract.Model.
    this.provideActivitySummaryModelProvider = DoubleCheck.provider(ActivitySummaryModule_ProvideActivitySummaryModelFactory.create(builder.activitySummaryModule, activitySummaryModelProvider));
    // The view binding takes no other provider, only the module instance supplied to the builder.
    this.provideActivitySummaryViewProvider = DoubleCheck.provider(ActivitySummaryModule_ProvideActivitySummaryViewFactory.create(builder.activitySummaryModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter combines the module's model and view bindings with four app-wide objects;
    // applicationProvider is the same adapter the model uses.
    this.activitySummaryPresenterProvider = DoubleCheck.provider(ActivitySummaryPresenter_Factory.create(provideActivitySummaryModelProvider, provideActivitySummaryViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private ActivitySummaryActivity injectMembersActivitySummaryActivity(ActivitySummaryActivity instance) {
    // Both calls get the same cached presenter, so the BaseActivity field is set first and the
    // StatusActivity field then refers to that same object.
    BaseActivity_MembersInjector.injectMPresenter(instance, activitySummaryPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, activitySummaryPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectActivitySummaryActivity(ActivitySummaryActivity activity) {
    // Each call reuses this component's cached presenter, so two activities injected by one
    // component instance share one presenter.
    injectMembersActivitySummaryActivity(activity);
  }

  /**
   * Instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerActivitySummaryComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private ActivitySummaryModule activitySummaryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; a missing input throws IllegalStateException naming its
     * class, for example ActivitySummaryModule must be set.
     */
    public ActivitySummaryComponent build() {
      if (activitySummaryModule == null) {
        throw new IllegalStateException(ActivitySummaryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivitySummaryComponent(this);
    }

    public Builder activitySummaryModule(ActivitySummaryModule activitySummaryModule) {
      // checkNotNull throws NullPointerException at once for a null argument, so build() only ever
      // sees values that were set.
      this.activitySummaryModule = Preconditions.checkNotNull(activitySummaryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider; get() throws NullPointerException when the app
   * component returns null.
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
   * Same adapter pattern for the Application, with the same null check.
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
   * Same adapter pattern for the shared Gson instance.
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
   * Same adapter pattern for the ImageLoader used by the presenter.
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
   * Same adapter pattern for the IRepositoryManager used by the model.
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
   * Same adapter pattern for the RxErrorHandler used by the presenter.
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
