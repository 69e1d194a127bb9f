/*
 * Supplies one shared presenter setup to three payment screens: the card, verify code and order
 * activities. The builder requires a PayOrderModule and an AppComponent, and initialize chains the
 * providers so that the model, made from the repository manager and Application, passes through
 * the module's model provider. The module also yields the view, and the presenter takes model,
 * view, error handler, Application and AppManager. Each DoubleCheck wrapper creates its object on
 * first request and then returns that same object for the life of this component instance. As a
 * result, all three inject methods hand out one presenter per component.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.PayOrderModule;
import com.jalralia.rc.app.talentcard_fs.di.module.PayOrderModule_ProvidePayOrderModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.PayOrderModule_ProvidePayOrderViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PayOrderModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PayOrderModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayOrderPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayOrderPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayVerifyCodeActivity;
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
 * Created only through Builder.build or newBuilder, since the constructor is private.
 */
public final class DaggerPayOrderComponent implements PayOrderComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Lazily creates a PayOrderModel on first get and returns that same object afterward.
   */
  private Provider<PayOrderModel> payOrderModelProvider;

  private Provider<PayOrderContract.Model> providePayOrderModelProvider;

  /**
   * The module decides which view the presenter talks to; the first result is cached for this
   * component.
   */
  private Provider<PayOrderContract.View> providePayOrderViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The single point every inject method reads from, so it defines the presenter all three
   * activity types receive.
   */
  private Provider<PayOrderPresenter> payOrderPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder; both return a fresh Builder with no fields set.
   */
  public static Builder newBuilder() {
    return builder();
  }

  /**
   * Each factory call captures provider objects assigned on earlier lines. That is why the
   * AppComponent adapters come first and the presenter line comes last. Reordering would hand null
   * providers to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.payOrderModelProvider = DoubleCheck.provider(PayOrderModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.providePayOrderModelProvider = DoubleCheck.provider(PayOrderModule_ProvidePayOrderModelFactory.create(builder.payOrderModule, payOrderModelProvider));
    this.providePayOrderViewProvider = DoubleCheck.provider(PayOrderModule_ProvidePayOrderViewFactory.create(builder.payOrderModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.payOrderPresenterProvider = DoubleCheck.provider(PayOrderPresenter_Factory.create(providePayOrderModelProvider, providePayOrderViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * The presenter field is set twice, once through the base activity injector and once through the
   * status activity injector. Both receive the same cached presenter.
   */
  private PayCardActivity injectMembersPayCardActivity(PayCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, payOrderPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, payOrderPresenterProvider.get());
    return instance;
  }

  /**
   * Identical to the card activity path. Injecting a card and a verify code activity with one
   * component instance gives both the very same presenter object.
   */
  private PayVerifyCodeActivity injectMembersPayVerifyCodeActivity(PayVerifyCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, payOrderPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, payOrderPresenterProvider.get());
    return instance;
  }

  /**
   * Shares the presenter with the other two activity types on this component instance, because all
   * three read payOrderPresenterProvider.
   */
  private PayOrderActivity injectMembersPayOrderActivity(PayOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, payOrderPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, payOrderPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectPayCardActivity(PayCardActivity activity) {
    injectMembersPayCardActivity(activity);
  }

  @Override
  public void injectPayVerifyCodeActivity(PayVerifyCodeActivity activity) {
    injectMembersPayVerifyCodeActivity(activity);
  }

  @Override
  public void injectPayOrderActivity(PayOrderActivity activity) {
    injectMembersPayOrderActivity(activity);
  }

  /**
   * Runs initialize only; no model, view or presenter exists until an inject method asks for one.
   */
  private DaggerPayOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private PayOrderModule payOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run module first, then AppComponent, and each one throws IllegalStateException with
     * the missing type's canonical name.
     */
    public PayOrderComponent build() {
      if (payOrderModule == null) {
        throw new IllegalStateException(PayOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayOrderComponent(this);
    }

    public Builder payOrderModule(PayOrderModule payOrderModule) {
      // A null argument throws NullPointerException here rather than at build time.
      this.payOrderModule = Preconditions.checkNotNull(payOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates to AppComponent each time get runs. Only the presenter factory uses this adapter.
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
   * Shared by the model and presenter factories. A null from AppComponent raises
   * NullPointerException with the message shown.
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
   * Feeds the model factory and nothing else in this file.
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
   * Read by the presenter factory. Since this adapter does not cache, the value comes from
   * AppComponent on each get.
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
