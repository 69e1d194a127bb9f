/*
 * Builds the objects CarAuthenticationActivity needs and writes a presenter into it. The Builder
 * takes a CarAuthenticationModule and an AppComponent, and build() checks both before the
 * constructor runs initialize. In initialize, the repository manager and Application from
 * AppComponent feed the model, and the module turns the model into the contract Model and supplies
 * the View. Those, plus three more app-wide services, feed the presenter. The model, both module
 * bindings and the presenter are wrapped in DoubleCheck, so one component instance creates each of
 * them at most once and reuses it afterwards.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.CarAuthenticationModule;
import com.jalralia.rc.app.talentcard_fs.di.module.CarAuthenticationModule_ProvideCarAuthenticationModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.CarAuthenticationModule_ProvideCarAuthenticationViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CarAuthenticationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CarAuthenticationModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CarAuthenticationModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CarAuthenticationPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CarAuthenticationPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.CarAuthenticationActivity;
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
 * Its only state is the provider fields, which are set once in initialize. A new instance from
 * builder() is needed to get a different presenter.
 */
public final class DaggerCarAuthenticationComponent implements CarAuthenticationComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model instance; the next field exposes it through the module as
   * CarAuthenticationContract.Model.
   */
  private Provider<CarAuthenticationModel> carAuthenticationModelProvider;

  private Provider<CarAuthenticationContract.Model> provideCarAuthenticationModelProvider;

  private Provider<CarAuthenticationContract.View> provideCarAuthenticationViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<CarAuthenticationPresenter> carAuthenticationPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider objects it is given at that moment. So every field must
   * be assigned before the line that passes it on; moving the presenter line above the others
   * would hand its factory null references. Nothing is constructed here: the model, view and
   * presenter are built only on the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The repository manager and Application are resolved through AppComponent only when the model
    // is first requested.
    this.carAuthenticationModelProvider = DoubleCheck.provider(CarAuthenticationModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideCarAuthenticationModelProvider = DoubleCheck.provider(CarAuthenticationModule_ProvideCarAuthenticationModelFactory.create(builder.carAuthenticationModule, carAuthenticationModelProvider));
    // The view binding depends on nothing but the module instance given to the builder, and
    // DoubleCheck keeps the first view it returns.
    this.provideCarAuthenticationViewProvider = DoubleCheck.provider(CarAuthenticationModule_ProvideCarAuthenticationViewFactory.create(builder.carAuthenticationModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes its arguments in this order: model, view, error handler,
    // Application, image loader, app manager. The error handler, image loader and app manager are
    // not cached by this component.
    this.carAuthenticationPresenterProvider = DoubleCheck.provider(CarAuthenticationPresenter_Factory.create(provideCarAuthenticationModelProvider, provideCarAuthenticationViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injector calls set a presenter field, one declared for BaseActivity and one for
   * StatusActivity. The provider is memoized, so both fields hold the same
   * CarAuthenticationPresenter. The first call on a component is what actually constructs the
   * presenter, its model and its view.
   */
  private CarAuthenticationActivity injectMembersCarAuthenticationActivity(CarAuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, carAuthenticationPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, carAuthenticationPresenterProvider.get());
    return instance;
  }

  /**
   * Injects the given activity in place; the instance returned by the helper is discarded.
   */
  @Override
  public void injectCarAuthenticationActivity(CarAuthenticationActivity activity) {
    injectMembersCarAuthenticationActivity(activity);
  }

  /**
   * Private, so instances come only from Builder.build(), after both inputs have been checked.
   */
  private DaggerCarAuthenticationComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private CarAuthenticationModule carAuthenticationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so if both are missing the IllegalStateException
     * names the module.
     */
    public CarAuthenticationComponent build() {
      if (carAuthenticationModule == null) {
        throw new IllegalStateException(CarAuthenticationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarAuthenticationComponent(this);
    }

    /**
     * A null argument is refused here with a NullPointerException, so build() only catches a
     * setter that was never called. Calling a setter twice keeps the last value.
     */
    public Builder carAuthenticationModule(CarAuthenticationModule carAuthenticationModule) {
      this.carAuthenticationModule = Preconditions.checkNotNull(carAuthenticationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Keeps the AppComponent and calls appManager() on every get(), with no caching of its own. A
   * null result raises NullPointerException with the given message.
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
   * Same pattern for application(); both the model and the presenter factories are given this
   * provider.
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
   * Used only by the model factory, so it is read only when the model is first built.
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
