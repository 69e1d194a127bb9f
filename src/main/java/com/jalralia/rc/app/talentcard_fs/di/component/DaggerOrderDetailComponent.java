/*
 * Builds an OrderDetailPresenter for OrderDetailActivity and injects it. The model, contract and
 * presenter types come from the commonres package, while the bindings come from the local
 * OrderDetailModule. Builder.build() requires that module and an AppComponent. initialize()
 * connects the factories, and the first presenter get() creates the model, the module's model and
 * view bindings and the presenter, each cached once per component by DoubleCheck. The presenter
 * needs no ImageLoader, so AppComponent supplies only the repository manager, application, error
 * handler and app manager, through non-caching adapters.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.OrderDetailModule;
import com.jalralia.rc.app.talentcard_fs.di.module.OrderDetailModule_ProvideOrderDetailModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.OrderDetailModule_ProvideOrderDetailViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.model.OrderDetailModel;
import me.jessyan.armscomponent.commonres.model.OrderDetailModel_Factory;
import me.jessyan.armscomponent.commonres.mvp.contract.OrderDetailContract;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.OrderDetailPresenter;
import me.jessyan.armscomponent.commonres.presenter.OrderDetailPresenter_Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck and used only as input to the module's model binding.
   */
  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> provideOrderDetailModelProvider;

  private Provider<OrderDetailContract.View> provideOrderDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Its first get() builds every cached object above it; later gets reuse the same presenter.
   */
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory holds the field value current
   * when create is called; reversing a producer and its consumer would store null and fail at
   * first use.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.orderDetailModelProvider = DoubleCheck.provider(OrderDetailModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideOrderDetailModelProvider = DoubleCheck.provider(OrderDetailModule_ProvideOrderDetailModelFactory.create(builder.orderDetailModule, orderDetailModelProvider));
    // The view binding depends only on the module.
    this.provideOrderDetailViewProvider = DoubleCheck.provider(OrderDetailModule_ProvideOrderDetailViewFactory.create(builder.orderDetailModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Five providers, in the factory's order: model, view, error handler, application, app
    // manager; unlike the other screens, no image loader is passed.
    this.orderDetailPresenterProvider = DoubleCheck.provider(OrderDetailPresenter_Factory.create(provideOrderDetailModelProvider, provideOrderDetailViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both injectors receive the presenter; the second get() returns the instance the first one
   * created.
   */
  private OrderDetailActivity injectMembersOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectOrderDetailActivity(OrderDetailActivity activity) {
    injectMembersOrderDetailActivity(activity);
  }

  /**
   * Private, so only Builder.build() can create the component, after both inputs are verified.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first; for example, omitting both inputs throws IllegalStateException
     * "com.jalralia.rc.app.talentcard_fs.di.module.OrderDetailModule must be set".
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      // Null throws NullPointerException here, before build(); a later call replaces the earlier
      // module.
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This and the three adapters below query AppComponent on each get() and store nothing; a null
   * answer raises NullPointerException with the given message.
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

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Shared by the model factory and the presenter factory, so both read the application
      // through this one adapter.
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
