/*
 * Wires the vehicle-violation home screen: a Builder takes a HomeVehicleViolationModule and an
 * AppComponent, and initialize links their providers into a presenter for one activity. The model
 * is built from the repository manager and Application. The module maps the model to the
 * contract's Model and provides the View. The presenter combines these with the error handler,
 * Application and app manager, and it draws no image loader, unlike the goods components. Model,
 * contract Model, View and presenter are each memoized, so one component instance yields exactly
 * one of each.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.HomeVehicleViolationModule;
import com.jalralia.rc.app.talentcard_fs.di.module.HomeVehicleViolationModule_ProvideHomeVehicleViolationModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.HomeVehicleViolationModule_ProvideHomeVehicleViolationViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HomeVehicleViolationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.HomeVehicleViolationModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.HomeVehicleViolationModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.HomeVehicleViolationPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.HomeVehicleViolationPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.HomeVehicleViolationActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class implements a single inject entry point.
 */
public final class DaggerHomeVehicleViolationComponent implements HomeVehicleViolationComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<HomeVehicleViolationModel> homeVehicleViolationModelProvider;

  private Provider<HomeVehicleViolationContract.Model> provideHomeVehicleViolationModelProvider;

  private Provider<HomeVehicleViolationContract.View> provideHomeVehicleViolationViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * There is no ImageLoader adapter here because the presenter factory takes five providers rather
   * than six.
   */
  private AppManagerProvider appManagerProvider;

  private Provider<HomeVehicleViolationPresenter> homeVehicleViolationPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The statements follow dependency order; each create call uses only fields assigned on earlier
   * lines, so reordering them could pass a null provider into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Caching here means the repository manager and Application are read from the AppComponent
    // once, when the model is first built.
    this.homeVehicleViolationModelProvider = DoubleCheck.provider(HomeVehicleViolationModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideHomeVehicleViolationModelProvider = DoubleCheck.provider(HomeVehicleViolationModule_ProvideHomeVehicleViolationModelFactory.create(builder.homeVehicleViolationModule, homeVehicleViolationModelProvider));
    // The View provider depends only on the module. Its first get() asks the module once and
    // caches the answer.
    this.provideHomeVehicleViolationViewProvider = DoubleCheck.provider(HomeVehicleViolationModule_ProvideHomeVehicleViolationViewFactory.create(builder.homeVehicleViolationModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter's inputs are, in order, contract Model, View, error handler, Application and
    // app manager.
    this.homeVehicleViolationPresenterProvider = DoubleCheck.provider(HomeVehicleViolationPresenter_Factory.create(provideHomeVehicleViolationModelProvider, provideHomeVehicleViolationViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both injectors call get() on the same memoized provider, so the BaseActivity and
   * StatusActivity presenter fields hold the same instance. Injecting a second activity with this
   * component would hand it that same presenter too.
   */
  private HomeVehicleViolationActivity injectMembersHomeVehicleViolationActivity(HomeVehicleViolationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeVehicleViolationPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, homeVehicleViolationPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectHomeVehicleViolationActivity(HomeVehicleViolationActivity activity) {
    injectMembersHomeVehicleViolationActivity(activity);
  }

  /**
   * The constructor is only called by build(), so initialize can read builder fields without null
   * checks.
   */
  private DaggerHomeVehicleViolationComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private HomeVehicleViolationModule homeVehicleViolationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if a required input was never set, checking the module before
     * the AppComponent.
     */
    public HomeVehicleViolationComponent build() {
      if (homeVehicleViolationModule == null) {
        throw new IllegalStateException(HomeVehicleViolationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeVehicleViolationComponent(this);
    }

    public Builder homeVehicleViolationModule(HomeVehicleViolationModule homeVehicleViolationModule) {
      // A null argument throws NullPointerException here, so build() only ever sees an unset
      // field, never an explicit null.
      this.homeVehicleViolationModule = Preconditions.checkNotNull(homeVehicleViolationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Every get() calls the AppComponent again; only the memoized presenter limits how often
      // this happens.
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
      // This adapter feeds both the model factory and the presenter factory.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException when the AppComponent returns null, because this component
      // treats the dependency as non-nullable.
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
      // The error handler goes only to the presenter factory.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
