/*
 * Builds the object graph that gives ExchangeOrderActivity its presenter. A Builder collects an
 * ExchangeOrderModule and an AppComponent, build() refuses to continue unless both are set, and
 * the private constructor wires every provider chain once in initialize(). App-wide services
 * (repository manager, Gson, Application, error handler, image loader, app manager) are read
 * lazily from the AppComponent through small adapter classes. The model, view and presenter
 * providers are memoized, so each component instance creates at most one of each, and
 * injectExchangeOrderActivity writes that one presenter into the activity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.ExchangeOrderModule;
import com.jalralia.rc.app.talentcard_fs.di.module.ExchangeOrderModule_ProvideExchangeOrderModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.ExchangeOrderModule_ProvideExchangeOrderViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ExchangeOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ExchangeOrderModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ExchangeOrderModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ExchangeOrderPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ExchangeOrderPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.ExchangeOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every provider field is assigned in initialize() during construction and never reassigned, so
 * all of them are non-null whenever the inject method runs.
 */
public final class DaggerExchangeOrderComponent implements ExchangeOrderComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model created from repository manager, Gson and Application; it is the input the
   * module's model method receives.
   */
  private Provider<ExchangeOrderModel> exchangeOrderModelProvider;

  private Provider<ExchangeOrderContract.Model> provideExchangeOrderModelProvider;

  private Provider<ExchangeOrderContract.View> provideExchangeOrderViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The cached presenter belongs to this component, so injecting two activities with the same
   * component instance gives both the same presenter object.
   */
  private Provider<ExchangeOrderPresenter> presenterProvider;

  /**
   * Only reachable through Builder.build(), which has already checked that both inputs are
   * non-null.
   */
  private DaggerExchangeOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at that moment, so a
   * dependency must be assigned before the line that uses it; moving the applicationProvider
   * assignment below the model factory, for example, would pass null into it.
   */
  private void initialize(final Builder builder) {
    // These adapters do not cache; each get() asks the AppComponent again, so caching happens only
    // in the DoubleCheck wrappers that consume them.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider keeps the first value returned, so the model is built at most once per
    // component, on the first get() that reaches it rather than here.
    this.exchangeOrderModelProvider =
        DoubleCheck.provider(
            ExchangeOrderModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideExchangeOrderModelProvider =
        DoubleCheck.provider(
            ExchangeOrderModule_ProvideExchangeOrderModelFactory.create(
                builder.exchangeOrderModule, exchangeOrderModelProvider));
    // The view depends only on the module instance handed to the builder; no app-wide service is
    // involved.
    this.provideExchangeOrderViewProvider =
        DoubleCheck.provider(ExchangeOrderModule_ProvideExchangeOrderViewFactory.create(builder.exchangeOrderModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order follows the presenter factory: model, view, error handler, Application, image
    // loader, app manager. Nothing is created yet; the first presenterProvider.get() pulls the
    // model and view in turn.
    this.presenterProvider =
        DoubleCheck.provider(
            ExchangeOrderPresenter_Factory.create(
                provideExchangeOrderModelProvider,
                provideExchangeOrderViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Entry point declared by the component interface; it delegates and discards the returned
   * instance.
   */
  @Override
  public void injectExchangeOrderActivity(ExchangeOrderActivity exchangeOrderActivity) {
    injectExchangeOrderActivity2(exchangeOrderActivity);
  }

  private ExchangeOrderActivity injectExchangeOrderActivity2(ExchangeOrderActivity instance) {
    // Both get() calls return the same memoized presenter, so the base-activity field and the
    // status-activity field end up holding one object.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Obtainable only via builder(); setters return this so the two required inputs can be chained
   * before build().
   */
  public static final class Builder {
    private ExchangeOrderModule exchangeOrderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order: with neither input set, the exception names ExchangeOrderModule
     * because that check comes first. Each successful call makes a new component with its own
     * cached model, view and presenter.
     */
    public ExchangeOrderComponent build() {
      if (exchangeOrderModule == null) {
        throw new IllegalStateException(ExchangeOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExchangeOrderComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException from checkNotNull instead of
     * surfacing later in build().
     */
    public Builder exchangeOrderModule(ExchangeOrderModule exchangeOrderModule) {
      this.exchangeOrderModule = Preconditions.checkNotNull(exchangeOrderModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider so the lookup waits until get() and nothing is
   * read while the graph is wired.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message rather
      // than reaching the model or presenter.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Gson is fed only to the model factory in this graph, as its second argument.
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
   * Same deferred, null-checked lookup as the other adapters, for the repository manager passed
   * first to the model factory.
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
