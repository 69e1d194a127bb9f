/*
 * Builds the object graph for the customer service activity and sets its presenter. A Builder
 * takes a CustomerServiceModule and an AppComponent, initialize chains cached providers for the
 * model, view and presenter, and injectCustomerServiceActivity writes the presenter into the
 * activity. App-wide services such as the repository manager and error handler are pulled from
 * AppComponent through adapter providers only when something first needs them. Because the field
 * providers are wrapped in DoubleCheck, each object exists once per component instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceModule;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceModule_ProvideCustomerServiceModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceModule_ProvideCustomerServiceViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CustomerServiceModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CustomerServiceModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CustomerServicePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CustomerServicePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CustomerServiceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCustomerServiceComponent implements CustomerServiceComponent {
  /**
   * Backing cache for the concrete model. modelProvider reads from it instead of constructing its
   * own copy.
   */
  private Provider<CustomerServiceModel> customerServiceModelProvider;

  private Provider<CustomerServiceContract.Model> modelProvider;

  private Provider<CustomerServiceContract.View> viewProvider;

  private Provider<CustomerServicePresenter> presenterProvider;

  private DaggerCustomerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps must run in this order. Every create call stores the providers it receives, so a field
   * read before its assignment would be captured as null and break the first get() on the
   * presenter.
   */
  private void initialize(final Builder builder) {
    // The model's repository manager and Application are not read yet. The adapter providers defer
    // the AppComponent calls until the model is first requested.
    this.customerServiceModelProvider =
        DoubleCheck.provider(
            CustomerServiceModel_Factory.create(
                new RepositoryManagerProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent)));
    // Exposes the model under its contract type via the module, cached so every consumer receives
    // the same object.
    this.modelProvider =
        DoubleCheck.provider(
            CustomerServiceModule_ProvideCustomerServiceModelFactory.create(
                builder.module, customerServiceModelProvider));
    // The view comes solely from the module.
    this.viewProvider =
        DoubleCheck.provider(
            CustomerServiceModule_ProvideCustomerServiceViewFactory.create(builder.module));
    // The presenter combines the cached model and view with four services. Each service adapter is
    // a fresh instance here, but all read from the same appComponent.
    this.presenterProvider =
        DoubleCheck.provider(
            CustomerServicePresenter_Factory.create(
                modelProvider,
                viewProvider,
                new RxErrorHandlerProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent),
                new ImageLoaderProvider(builder.appComponent),
                new AppManagerProvider(builder.appComponent)));
  }

  /**
   * The presenter is written into two fields, one each from the BaseActivity and StatusActivity
   * injectors. Both get() calls return the same cached instance, so the activity holds one
   * presenter under two fields rather than two presenters.
   */
  private CustomerServiceActivity injectMembers(
      CustomerServiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectCustomerServiceActivity(
      CustomerServiceActivity customerServiceActivity) {
    injectMembers(customerServiceActivity);
  }

  /**
   * Collects the module and AppComponent. The private constructor forces callers through
   * builder().
   */
  public static final class Builder {
    private CustomerServiceModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. Calling build() after only customerServiceModule(...) throws
     * IllegalStateException naming AppComponent, while a missing module is reported before a
     * missing AppComponent.
     */
    public CustomerServiceComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            CustomerServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerServiceComponent(this);
    }

    public Builder customerServiceModule(CustomerServiceModule module) {
      // Passing null throws NullPointerException here, before build, so a non-null field means the
      // setter really ran with a value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges appComponent.appManager() to the Provider interface. There is no caching, so every
   * get() repeats the call, and a null result raises NullPointerException with the message below.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the repository manager used by the model. It is read once in practice, since the
   * model that asks for it is cached.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
