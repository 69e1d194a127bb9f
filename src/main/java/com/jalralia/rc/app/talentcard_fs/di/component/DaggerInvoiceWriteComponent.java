/*
 * Assembles what an InvoiceWriteActivity needs and injects its presenter. The Builder must receive
 * an InvoiceWriteModule and an AppComponent before build() will create the component. initialize()
 * links AppComponent-backed suppliers into the InvoiceWriteModel factory, routes that model and
 * the module's view into contract-typed providers, and feeds these to the presenter factory with
 * the error handler, Application, image loader and app manager. Model, contract model, view and
 * presenter are memoized per component instance, and the remaining dependencies are read from the
 * AppComponent each time a factory asks.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceWriteModule;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceWriteModule_ProvideInvoiceWriteModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceWriteModule_ProvideInvoiceWriteViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceWriteContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceWriteModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceWriteModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceWritePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceWritePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceWriteActivity;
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
 * The only constructor is private, so instances come from builder().build().
 */
public final class DaggerInvoiceWriteComponent implements InvoiceWriteComponent {
  /**
   * These fields are set once during construction. The nested supplier types delegate to the
   * AppComponent and keep nothing between calls.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so one InvoiceWriteModel exists per component.
   */
  private Provider<InvoiceWriteModel> invoiceWriteModelProvider;

  /**
   * Obtaining this forces invoiceWriteModelProvider to resolve first.
   */
  private Provider<InvoiceWriteContract.Model> provideInvoiceWriteModelProvider;

  /**
   * The module is its only input, so the view is supplied by the InvoiceWriteModule given to the
   * Builder.
   */
  private Provider<InvoiceWriteContract.View> provideInvoiceWriteViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized, so all activities injected by this component share one presenter.
   */
  private Provider<InvoiceWritePresenter> invoiceWritePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each create() call captures providers that
   * must already be non-null. Reordering would hand a factory a null input. Creation itself is
   * deferred to the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.invoiceWriteModelProvider = DoubleCheck.provider(InvoiceWriteModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Reads the Builder's module now, so a module set on the Builder afterwards only affects
    // components built later.
    this.provideInvoiceWriteModelProvider = DoubleCheck.provider(InvoiceWriteModule_ProvideInvoiceWriteModelFactory.create(builder.invoiceWriteModule, invoiceWriteModelProvider));
    this.provideInvoiceWriteViewProvider = DoubleCheck.provider(InvoiceWriteModule_ProvideInvoiceWriteViewFactory.create(builder.invoiceWriteModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs in total. applicationProvider is the same unmemoized supplier the model factory
    // uses.
    this.invoiceWritePresenterProvider = DoubleCheck.provider(InvoiceWritePresenter_Factory.create(provideInvoiceWriteModelProvider, provideInvoiceWriteViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The two get() calls return the same presenter, because the provider is memoized, and the
   * BaseActivity and StatusActivity injectors each receive it.
   */
  private InvoiceWriteActivity injectMembersInvoiceWriteActivity(InvoiceWriteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, invoiceWritePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, invoiceWritePresenterProvider.get());
    return instance;
  }

  /**
   * A later call for another activity receives the presenter created for the first one.
   */
  @Override
  public void injectInvoiceWriteActivity(InvoiceWriteActivity activity) {
    injectMembersInvoiceWriteActivity(activity);
  }

  /**
   * Runs only after Builder.build() has confirmed both inputs are present.
   */
  private DaggerInvoiceWriteComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Setters chain and overwrite, so the value set last is the one used.
   */
  public static final class Builder {
    private InvoiceWriteModule invoiceWriteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Neither check passes by default, so calling build() on a fresh Builder throws naming
     * InvoiceWriteModule.
     */
    public InvoiceWriteComponent build() {
      if (invoiceWriteModule == null) {
        throw new IllegalStateException(InvoiceWriteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceWriteComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException.
     */
    public Builder invoiceWriteModule(InvoiceWriteModule invoiceWriteModule) {
      this.invoiceWriteModule = Preconditions.checkNotNull(invoiceWriteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates each get() to appManager() with no caching.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent surfaces as a NullPointerException with this message when the
      // value is first needed.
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
      // Used by both the model and the presenter factories.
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
      // Only the model factory uses Gson.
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
      // Consumed by the presenter factory only.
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
      // Consumed by the model factory only.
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
      // Consumed by the presenter factory only.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
