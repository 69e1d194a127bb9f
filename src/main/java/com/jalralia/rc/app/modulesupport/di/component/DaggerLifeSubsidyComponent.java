/*
 * Wires LifeSubsidyActivity from a LifeSubsidyModule and an AppComponent: the Builder demands
 * both, and the constructor calls initialize once. Six adapters forward AppComponent getters, and
 * three of them feed the model factory. The module binds the model and the view, and those
 * bindings plus four adapters feed the presenter factory. The presenter, like the model, sits
 * behind DoubleCheck, so one component produces one presenter. inject routes through
 * injectLifeSubsidyActivity2, which writes that presenter into the activity's two presenter
 * fields.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.modulesupport.di.module.LifeSubsidyModule;
import com.jalralia.rc.app.modulesupport.di.module.LifeSubsidyModule_ProvideLifeSubsidyModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.LifeSubsidyModule_ProvideLifeSubsidyView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.LifeSubsidyContract;
import com.jalralia.rc.app.modulesupport.mvp.model.LifeSubsidyModel;
import com.jalralia.rc.app.modulesupport.mvp.model.LifeSubsidyModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.LifeSubsidyPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.LifeSubsidyPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.LifeSubsidyActivity;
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

/**
 * Injects the life subsidy screen; its model and view are cached per component.
 */
public final class DaggerLifeSubsidyComponent implements LifeSubsidyComponent {
  /**
   * Forwarders to AppComponent; none of them stores what it returns.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete model built from the repository manager, Gson and Application adapters.
   */
  private Provider<LifeSubsidyModel> lifeSubsidyModelProvider;

  private Provider<LifeSubsidyContract.Model> modelProvider;

  private Provider<LifeSubsidyContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Caches the presenter; the first inject creates it and every later inject reuses it.
   */
  private Provider<LifeSubsidyPresenter> lifeSubsidyPresenterProvider;

  /**
   * Private, reached only from Builder.build once both inputs are checked.
   */
  private DaggerLifeSubsidyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run in dependency order; a field read before its assignment would be passed on as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.lifeSubsidyModelProvider = DoubleCheck.provider(LifeSubsidyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the module's binding of the cached model; the first get stores the bound result and
    // later gets return it unchanged.
    this.modelProvider = DoubleCheck.provider(LifeSubsidyModule_ProvideLifeSubsidyModel$ModuleSupport_releaseFactory.create(builder.lifeSubsidyModule, lifeSubsidyModelProvider));
    this.viewProvider = DoubleCheck.provider(LifeSubsidyModule_ProvideLifeSubsidyView$ModuleSupport_releaseFactory.create(builder.lifeSubsidyModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six positional arguments: model binding, view binding, error handler, Application, image
    // loader, app manager. The Application adapter is shared with the model factory.
    this.lifeSubsidyPresenterProvider = DoubleCheck.provider(LifeSubsidyPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Delegates to injectLifeSubsidyActivity2 and ignores its return value, since the activity is
   * changed in place.
   */
  @Override
  public void inject(LifeSubsidyActivity activity) {
    injectLifeSubsidyActivity2(activity);
  }

  /**
   * get is called once per injector, yet both calls yield the cached presenter, so the two
   * presenter fields share one reference.
   */
  private LifeSubsidyActivity injectLifeSubsidyActivity2(LifeSubsidyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lifeSubsidyPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, lifeSubsidyPresenterProvider.get());
    return instance;
  }

  /**
   * Required inputs for build; a setter given null throws NullPointerException immediately.
   */
  public static final class Builder {
    private LifeSubsidyModule lifeSubsidyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: setting only lifeSubsidyModule passes the first check, and the second throws
     * IllegalStateException with AppComponent's canonical name plus " must be set".
     */
    public LifeSubsidyComponent build() {
      if (lifeSubsidyModule == null) {
        throw new IllegalStateException(LifeSubsidyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLifeSubsidyComponent(this);
    }

    public Builder lifeSubsidyModule(LifeSubsidyModule lifeSubsidyModule) {
      this.lifeSubsidyModule = Preconditions.checkNotNull(lifeSubsidyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Each get calls AppComponent.appManager() again; a null result throws NullPointerException
   * carrying the fixed message.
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
   * Application forwarder, reused by the model and presenter factories.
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
   * Gson forwarder, for the model factory.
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
   * Image loader forwarder, for the presenter factory.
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
   * Repository manager forwarder, for the model factory.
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
   * Error handler forwarder, for the presenter factory.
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
