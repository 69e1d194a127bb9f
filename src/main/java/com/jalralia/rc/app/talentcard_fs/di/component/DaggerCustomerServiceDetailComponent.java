/*
 * Assembles the model, view and presenter for the customer service detail activity and injects
 * that presenter into it. A Builder must be given a CustomerServiceDetailModule and an
 * AppComponent; initialize then links factories so the presenter's inputs flow from the module and
 * from AppComponent. Nothing is constructed during initialize itself: each DoubleCheck-wrapped
 * provider creates its object on the first get() and caches it for this component. The detail
 * activity therefore receives one presenter per component, shared across its two presenter fields.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceDetailModule;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceDetailModule_ProvideCustomerServiceDetailModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceDetailModule_ProvideCustomerServiceDetailViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CustomerServiceDetailModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CustomerServiceDetailModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CustomerServiceDetailPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CustomerServiceDetailPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CustomerServiceDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCustomerServiceDetailComponent
    implements CustomerServiceDetailComponent {
  /**
   * Holds the cached concrete model that feeds the contract-typed modelProvider.
   */
  private Provider<CustomerServiceDetailModel> customerServiceDetailModelProvider;

  private Provider<CustomerServiceDetailContract.Model> modelProvider;

  private Provider<CustomerServiceDetailContract.View> viewProvider;

  /**
   * Top of the chain. Calling get() on it pulls model, view and services through every provider
   * below.
   */
  private Provider<CustomerServiceDetailPresenter> presenterProvider;

  private DaggerCustomerServiceDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order mirrors the dependency order. The module-level model provider captures
   * customerServiceDetailModelProvider, and the presenter factory captures modelProvider and
   * viewProvider, so each must already be non-null when the next create call runs.
   */
  private void initialize(final Builder builder) {
    // The adapters wrap appComponent without calling it. The repository manager and Application
    // are only read when this model is first created.
    this.customerServiceDetailModelProvider =
        DoubleCheck.provider(
            CustomerServiceDetailModel_Factory.create(
                new RepositoryManagerProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent)));
    // Converts the concrete model to CustomerServiceDetailContract.Model through the module.
    // Caching means the presenter and any other reader share one model.
    this.modelProvider =
        DoubleCheck.provider(
            CustomerServiceDetailModule_ProvideCustomerServiceDetailModelFactory.create(
                builder.module, customerServiceDetailModelProvider));
    // Built only from the module, then cached, so the presenter keeps receiving the same view
    // object from this component.
    this.viewProvider =
        DoubleCheck.provider(
            CustomerServiceDetailModule_ProvideCustomerServiceDetailViewFactory.create(
                builder.module));
    // Presenter inputs, in constructor order: model, view, error handler, Application, image
    // loader, app manager. The last four are resolved from appComponent on first build.
    this.presenterProvider =
        DoubleCheck.provider(
            CustomerServiceDetailPresenter_Factory.create(
                modelProvider,
                viewProvider,
                new RxErrorHandlerProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent),
                new ImageLoaderProvider(builder.appComponent),
                new AppManagerProvider(builder.appComponent)));
  }

  /**
   * Two injectors each set a presenter field on the activity. The second get() hits the
   * DoubleCheck cache, so both fields reference one presenter, and model and view are created only
   * once.
   */
  private CustomerServiceDetailActivity injectMembers(
      CustomerServiceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Entry point for the activity. Before this call the activity's presenter fields are unset.
   */
  @Override
  public void injectCustomerServiceDetailActivity(
      CustomerServiceDetailActivity customerServiceDetailActivity) {
    injectMembers(customerServiceDetailActivity);
  }

  /**
   * Accumulates required inputs. It can only be obtained through builder(), because the
   * constructor is private.
   */
  public static final class Builder {
    private CustomerServiceDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().build() with nothing set throws IllegalStateException for
     * CustomerServiceDetailModule first. Once the module is set, the same call reports the missing
     * AppComponent instead.
     */
    public CustomerServiceDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            CustomerServiceDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerServiceDetailComponent(this);
    }

    public Builder customerServiceDetailModule(CustomerServiceDetailModule module) {
      // A null argument fails here with NullPointerException instead of surfacing later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Thin, uncached bridge from appComponent.appManager(). Each get() calls through again, and a
   * null return throws NullPointerException carrying the message shown.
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

  /**
   * Supplies the presenter's RxErrorHandler from appComponent. It is consulted only when the
   * cached presenter is first built.
   */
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
