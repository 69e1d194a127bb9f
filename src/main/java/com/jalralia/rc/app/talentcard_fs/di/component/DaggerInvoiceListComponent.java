/*
 * Wires up the dependencies of an InvoiceListActivity and injects its presenter. After builder()
 * receives an InvoiceListModule and an AppComponent, build() validates them and the constructor's
 * initialize() connects providers in dependency order. Suppliers that read from the AppComponent
 * feed InvoiceListModel_Factory, and the module exposes that model and a view as contract types.
 * InvoiceListPresenter_Factory combines those with the error handler, Application, image loader
 * and app manager. The DoubleCheck-wrapped providers build their object once per component, while
 * AppComponent lookups repeat on each request.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceListModule;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceListModule_ProvideInvoiceListModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceListModule_ProvideInvoiceListViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceListModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceListModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceListPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceListActivity;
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
 * Each build() yields a new instance with its own model, view and presenter, so activities
 * injected by different instances never share a presenter.
 */
public final class DaggerInvoiceListComponent implements InvoiceListComponent {
  /**
   * The suppliers stored in these fields keep no result and delegate each get() to the
   * AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * InvoiceListModel is constructed on the first get() and reused afterwards.
   */
  private Provider<InvoiceListModel> invoiceListModelProvider;

  /**
   * Resolving this first resolves invoiceListModelProvider, which the module adapts to the
   * contract type.
   */
  private Provider<InvoiceListContract.Model> provideInvoiceListModelProvider;

  /**
   * Depends only on the module, so the view is whatever the InvoiceListModule passed to the
   * Builder supplies.
   */
  private Provider<InvoiceListContract.View> provideInvoiceListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * A single presenter per component, created lazily on the first injection.
   */
  private Provider<InvoiceListPresenter> invoiceListPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider here must be assigned before the line that passes it to a create() call, or a
   * null would be captured. No object is constructed yet, because DoubleCheck waits for the first
   * get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.invoiceListModelProvider = DoubleCheck.provider(InvoiceListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module reference is captured at this point, so later changes to the Builder leave this
    // component unchanged.
    this.provideInvoiceListModelProvider = DoubleCheck.provider(InvoiceListModule_ProvideInvoiceListModelFactory.create(builder.invoiceListModule, invoiceListModelProvider));
    this.provideInvoiceListViewProvider = DoubleCheck.provider(InvoiceListModule_ProvideInvoiceListViewFactory.create(builder.invoiceListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter receives both memoized contract types and four AppComponent-backed suppliers,
    // one of them shared with the model factory.
    this.invoiceListPresenterProvider = DoubleCheck.provider(InvoiceListPresenter_Factory.create(provideInvoiceListModelProvider, provideInvoiceListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injector calls go through the same DoubleCheck provider, so the second get() returns the
   * instance created by the first.
   */
  private InvoiceListActivity injectMembersInvoiceListActivity(InvoiceListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, invoiceListPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, invoiceListPresenterProvider.get());
    return instance;
  }

  /**
   * Injecting a second activity through the same component reuses the presenter already built.
   */
  @Override
  public void injectInvoiceListActivity(InvoiceListActivity activity) {
    injectMembersInvoiceListActivity(activity);
  }

  /**
   * Reached only from Builder.build(), which guarantees both inputs are non-null.
   */
  private DaggerInvoiceListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Setters return the Builder for chaining, and the last value set wins.
   */
  public static final class Builder {
    private InvoiceListModule invoiceListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With the module set but no AppComponent, the first check passes and the second throws naming
     * AppComponent.
     */
    public InvoiceListComponent build() {
      if (invoiceListModule == null) {
        throw new IllegalStateException(InvoiceListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceListComponent(this);
    }

    /**
     * A null argument throws a NullPointerException immediately.
     */
    public Builder invoiceListModule(InvoiceListModule invoiceListModule) {
      this.invoiceListModule = Preconditions.checkNotNull(invoiceListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds the AppComponent and forwards get() to appManager() without caching.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent is turned into a NullPointerException when the presenter
      // factory asks for it.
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
      // Serves the model and presenter factories alike.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Needed only by the model factory.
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

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Requested only by the model factory.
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
      // Requested only by the presenter factory.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
