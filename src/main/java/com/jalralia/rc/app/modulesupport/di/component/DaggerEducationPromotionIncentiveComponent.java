/*
 * Builds the object graph that gives an EducationPromotionIncentiveActivity its presenter. A
 * Builder collects a module and an AppComponent. The private constructor wires providers in
 * initialize, and inject reads the presenter from the last of them. Shared services (repository
 * manager, Gson, Application, error handler, image loader, app manager) come from the AppComponent
 * through small adapter providers, while the model and view bindings come from the module. The
 * model, the model binding, the view binding and the presenter are each wrapped in DoubleCheck, so
 * each is created on first use and then reused for the life of this component instance.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.EducationPromotionIncentiveModule;
import com.jalralia.rc.app.modulesupport.di.module.EducationPromotionIncentiveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.EducationPromotionIncentiveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationPromotionIncentiveContract;
import com.jalralia.rc.app.modulesupport.mvp.model.EducationPromotionIncentiveModel;
import com.jalralia.rc.app.modulesupport.mvp.model.EducationPromotionIncentiveModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EducationPromotionIncentivePresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EducationPromotionIncentivePresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.EducationPromotionIncentiveActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Callers can only get an instance through builder(), because the constructor is private and
 * build() is the only place that calls it.
 */
public final class DaggerEducationPromotionIncentiveComponent implements EducationPromotionIncentiveComponent {
  /**
   * The adapter providers held in these fields do not cache anything; each get() asks the
   * AppComponent again.
   */
  private IRepositoryManagerProvider iRepositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<EducationPromotionIncentiveModel> educationPromotionIncentiveModelProvider;

  private Provider<EducationPromotionIncentiveContract.Model> provideEducationImproveModel$ModuleSupport_releaseProvider;

  private Provider<EducationPromotionIncentiveContract.View> provideEducationImproveView$ModuleSupport_releaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<EducationPromotionIncentivePresenter> educationPromotionIncentivePresenterProvider;

  /**
   * All wiring happens here, but no model, view or presenter object is created until some
   * provider's get() is called.
   */
  private DaggerEducationPromotionIncentiveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider must be assigned before the factory that takes it is
   * created, so the AppComponent adapters come first, then the model, then the module binding that
   * wraps it, and the presenter last. Moving the presenter step earlier would hand its factory
   * null providers.
   */
  private void initialize(final Builder builder) {

    this.iRepositoryManagerProvider =
        new IRepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() build the model and every later get() on this component
    // return that same model. The model factory is given the repository, Gson and Application
    // adapters.
    this.educationPromotionIncentiveModelProvider =
        DoubleCheck.provider(
            EducationPromotionIncentiveModel_Factory.create(
                iRepositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method gets the memoized model provider, so repeated lookups do not
    // create fresh models.
    this.provideEducationImproveModel$ModuleSupport_releaseProvider =
        DoubleCheck.provider(
            EducationPromotionIncentiveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory.create(
                builder.module, educationPromotionIncentiveModelProvider));
    // The view binding depends only on the module passed to the builder, not on the AppComponent.
    this.provideEducationImproveView$ModuleSupport_releaseProvider =
        DoubleCheck.provider(
            EducationPromotionIncentiveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory.create(
                builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory combines the module's model and view bindings with four AppComponent
    // services. applicationProvider is the same adapter the model uses. Because it is memoized,
    // one presenter serves every inject call made on this component.
    this.educationPromotionIncentivePresenterProvider =
        DoubleCheck.provider(
            EducationPromotionIncentivePresenter_Factory.create(
                provideEducationImproveModel$ModuleSupport_releaseProvider,
                provideEducationImproveView$ModuleSupport_releaseProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(EducationPromotionIncentiveActivity activity) {
    // Delegates to the private injector. The activity it returns is ignored here.
    injectEducationPromotionIncentiveActivity(activity);
  }

  private EducationPromotionIncentiveActivity injectEducationPromotionIncentiveActivity(
      EducationPromotionIncentiveActivity instance) {
    // Both injector calls read the memoized provider, so the BaseActivity-level and
    // StatusActivity-level assignments receive one and the same presenter rather than two.
    BaseActivity_MembersInjector.injectMPresenter(instance, educationPromotionIncentivePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(
        instance, educationPromotionIncentivePresenterProvider.get());
    return instance;
  }

  /**
   * Setters can be called in any order and repeated; the last value wins. Both values are required
   * by build().
   */
  public static final class Builder {
    private EducationPromotionIncentiveModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * the module. The message is that class's canonical name followed by " must be set".
     */
    public EducationPromotionIncentiveComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            EducationPromotionIncentiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEducationPromotionIncentiveComponent(this);
    }

    public Builder module(EducationPromotionIncentiveModule module) {
      // A null argument fails here with a NullPointerException, not later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to Provider. Each get() calls repositoryManager() again, and a
   * null result throws NullPointerException with the message shown.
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
   * Same pattern for Gson: each get() re-reads appComponent.gson() and rejects null.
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
   * This adapter is shared by the model factory and the presenter factory, and both read
   * application() through it.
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
   * Feeds only the presenter. A null handler from the AppComponent throws at the moment the
   * presenter is first built.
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
   * Also used only by the presenter factory. Each get() re-reads imageLoader().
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
   * The last presenter dependency. Each get() re-reads appManager() and rejects null.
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
