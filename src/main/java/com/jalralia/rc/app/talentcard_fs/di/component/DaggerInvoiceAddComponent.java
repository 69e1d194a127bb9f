/*
 * Builds the objects an InvoiceAddActivity depends on and stores its presenter in it. The Builder
 * takes an InvoiceAddModule and an AppComponent, and build() checks both before the private
 * constructor runs initialize(). initialize() chains providers: AppComponent-backed suppliers feed
 * the InvoiceAddModel factory, and the module adapts that model and supplies the view. The
 * presenter factory then combines those with the error handler, Application, image loader and app
 * manager. Model, contract model, view and presenter are each created at most once per component,
 * while the other dependencies are fetched from the AppComponent on every request.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceAddModule;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceAddModule_ProvideInvoiceAddModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceAddModule_ProvideInvoiceAddViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceAddContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceAddModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceAddModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceAddPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceAddPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceAddActivity;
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

public final class DaggerInvoiceAddComponent implements InvoiceAddComponent {
  /**
   * Each of these fields is assigned once in initialize(). The six nested supplier types cache
   * nothing and call into the AppComponent on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck makes the first get() build the InvoiceAddModel, and every later call returns that
   * same object.
   */
  private Provider<InvoiceAddModel> invoiceAddModelProvider;

  private Provider<InvoiceAddContract.Model> provideInvoiceAddModelProvider;

  /**
   * Built from the module alone, so the view comes from the InvoiceAddModule given to the Builder,
   * not from the AppComponent.
   */
  private Provider<InvoiceAddContract.View> provideInvoiceAddViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized, so every activity injected through this component receives one shared presenter.
   */
  private Provider<InvoiceAddPresenter> invoiceAddPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters, because each create() call is handed provider fields that
   * must already be set. Moving a line above its inputs would pass null into a factory.
   * DoubleCheck defers creation, so nothing is built until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.invoiceAddModelProvider = DoubleCheck.provider(InvoiceAddModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.invoiceAddModule is read now, so changing the Builder's module after build() does
    // not affect this component.
    this.provideInvoiceAddModelProvider = DoubleCheck.provider(InvoiceAddModule_ProvideInvoiceAddModelFactory.create(builder.invoiceAddModule, invoiceAddModelProvider));
    this.provideInvoiceAddViewProvider = DoubleCheck.provider(InvoiceAddModule_ProvideInvoiceAddViewFactory.create(builder.invoiceAddModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is reused from the model chain. Because it is not memoized, it asks the
    // AppComponent again for each consumer.
    this.invoiceAddPresenterProvider = DoubleCheck.provider(InvoiceAddPresenter_Factory.create(provideInvoiceAddModelProvider, provideInvoiceAddViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * get() runs twice, yet DoubleCheck returns the same presenter both times, so the BaseActivity
   * and StatusActivity injectors store one object.
   */
  private InvoiceAddActivity injectMembersInvoiceAddActivity(InvoiceAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, invoiceAddPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, invoiceAddPresenterProvider.get());
    return instance;
  }

  /**
   * Calling this for a second activity hands it the presenter already given to the first.
   */
  @Override
  public void injectInvoiceAddActivity(InvoiceAddActivity activity) {
    injectMembersInvoiceAddActivity(activity);
  }

  /**
   * Private, so construction happens only in Builder.build() after both inputs are checked.
   */
  private DaggerInvoiceAddComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Holds the two required inputs. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private InvoiceAddModule invoiceAddModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in order, so with neither input set the exception names InvoiceAddModule.
     */
    public InvoiceAddComponent build() {
      if (invoiceAddModule == null) {
        throw new IllegalStateException(InvoiceAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceAddComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException instead of reaching build().
     */
    public Builder invoiceAddModule(InvoiceAddModule invoiceAddModule) {
      this.invoiceAddModule = Preconditions.checkNotNull(invoiceAddModule);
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
      // A null result becomes a NullPointerException with this message at the moment a factory
      // requests the value.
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
      // The same supplier serves both the model and the presenter factories.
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
      // Only the model factory consumes Gson.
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
      // Consumed only by the model factory.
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
      // Consumed only by the presenter factory.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
