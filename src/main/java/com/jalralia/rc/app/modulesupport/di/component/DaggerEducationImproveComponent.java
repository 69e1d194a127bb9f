/*
 * Connects EducationImproveActivity to its presenter through a dependency chain built from an
 * EducationImproveModule and an AppComponent. The Builder requires both, and construction runs
 * initialize once to create the chain. AppComponent-backed adapters sit at the bottom, followed by
 * the model factory, the module's model and view bindings and the presenter factory, the last four
 * wrapped in DoubleCheck. Each wrapped provider produces its value on first get and returns it
 * thereafter, so one component yields one model and one presenter. inject writes the presenter
 * into the activity's two presenter fields.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.EducationImproveModule;
import com.jalralia.rc.app.modulesupport.di.module.EducationImproveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.EducationImproveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationImproveContract;
import com.jalralia.rc.app.modulesupport.mvp.model.EducationImproveModel;
import com.jalralia.rc.app.modulesupport.mvp.model.EducationImproveModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EducationImprovePresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EducationImprovePresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.EducationImproveActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEducationImproveComponent implements EducationImproveComponent {
  /**
   * Adapters that query AppComponent on each get and keep nothing.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model cache; only the module's model binding reads it.
   */
  private Provider<EducationImproveModel> educationImproveModelProvider;

  private Provider<EducationImproveContract.Model> modelProvider;

  /**
   * View binding cached per component; it needs nothing but the module.
   */
  private Provider<EducationImproveContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Presenter cache: its first get, inside inject, builds the presenter, and every later get
   * returns the same object.
   */
  private Provider<EducationImprovePresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each line reads fields assigned above it, and an unassigned field
   * would be passed as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Example: two get calls on this provider call the factory only on the first and return the
    // same model both times.
    this.educationImproveModelProvider =
        DoubleCheck.provider(
            EducationImproveModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Module binding layered over the cached model and typed as the contract's Model that the
    // presenter factory takes.
    this.modelProvider =
        DoubleCheck.provider(
            EducationImproveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory.create(
                builder.educationImproveModule, educationImproveModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            EducationImproveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory.create(
                builder.educationImproveModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The same applicationProvider object given to the model factory is passed again here, between
    // the error handler and the image loader.
    this.presenterProvider =
        DoubleCheck.provider(
            EducationImprovePresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Both injectors get the cached presenter, so the fields set by BaseActivity and by
   * StatusActivity hold one shared reference.
   */
  private EducationImproveActivity injectEducationImproveActivity(EducationImproveActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Every activity injected by this component, first or later, shares its single presenter.
   */
  @Override
  public void inject(EducationImproveActivity activity) {
    injectEducationImproveActivity(activity);
  }

  /**
   * Private; Builder.build is the only caller and has already checked both inputs.
   */
  private DaggerEducationImproveComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A null argument to a setter fails at once with NullPointerException; an input left unset fails
   * in build with IllegalStateException.
   */
  public static final class Builder {
    private EducationImproveModule educationImproveModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().build() with nothing set fails on the module check and never reaches the
     * AppComponent check.
     */
    public EducationImproveComponent build() {
      if (educationImproveModule == null) {
        throw new IllegalStateException(
            EducationImproveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEducationImproveComponent(this);
    }

    public Builder educationImproveModule(EducationImproveModule educationImproveModule) {
      this.educationImproveModule = Preconditions.checkNotNull(educationImproveModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.appManager() on every get; a null result throws NullPointerException with
   * the fixed message.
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
   * The Application adapter, used by both the model and presenter factories.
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
   * The Gson adapter, used by the model factory only.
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
   * The image loader adapter, used by the presenter factory only.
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
   * The repository manager adapter, used by the model factory only.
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
   * The error handler adapter, used by the presenter factory only.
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
