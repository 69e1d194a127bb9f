/*
 * Connects the recharge payment screen to its presenter using Dagger. The Builder must receive a
 * PaymentModule and an AppComponent, and initialize links AppComponent adapters, the model
 * factory, the module's model and view providers and the presenter factory in that order. When
 * injectPaymentActivity runs, the first presenter request builds the model, runs it through the
 * module, obtains the view and constructs the presenter. DoubleCheck then keeps each of those
 * objects for as long as this component instance lives.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.PaymentModule;
import com.jalralia.rc.app.talentcard_fs.di.module.PaymentModule_ProvidePaymentModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.PaymentModule_ProvidePaymentViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PaymentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PaymentModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PaymentModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PaymentPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PaymentPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.PaymentActivity;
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
 * Only Builder.build can create one, and it does so after both required inputs are set.
 */
public final class DaggerPaymentComponent implements PaymentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Caches the PaymentModel made from the repository manager and Application; repeated gets return
   * the first one.
   */
  private Provider<PaymentModel> paymentModelProvider;

  /**
   * Whatever PaymentModule returns for the model is what the presenter receives, cached after the
   * first call.
   */
  private Provider<PaymentContract.Model> providePaymentModelProvider;

  private Provider<PaymentContract.View> providePaymentViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Both presenter injections on an activity, and any later activity injected by this instance,
   * read from this one cached provider.
   */
  private Provider<PaymentPresenter> paymentPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the factories that take them, because each create call
   * stores the provider object as passed. If a field were still unset, the factory would receive
   * null in place of a provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.paymentModelProvider = DoubleCheck.provider(PaymentModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.providePaymentModelProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentModelFactory.create(builder.paymentModule, paymentModelProvider));
    this.providePaymentViewProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentViewFactory.create(builder.paymentModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.paymentPresenterProvider = DoubleCheck.provider(PaymentPresenter_Factory.create(providePaymentModelProvider, providePaymentViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * The two injector calls set the activity's base and status presenter fields to the same
   * presenter, because DoubleCheck returns its cached instance on the second get.
   */
  private PaymentActivity injectMembersPaymentActivity(PaymentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, paymentPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, paymentPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectPaymentActivity(PaymentActivity activity) {
    injectMembersPaymentActivity(activity);
  }

  /**
   * initialize copies what it needs from the builder, so the builder's later state has no effect
   * here.
   */
  private DaggerPaymentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private PaymentModule paymentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking PaymentModule before
     * AppComponent.
     */
    public PaymentComponent build() {
      if (paymentModule == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentComponent(this);
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      // Rejects null with NullPointerException; a repeated call overwrites the earlier module.
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No caching: get calls AppComponent.appManager each time and turns a null answer into a
   * NullPointerException.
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
   * One adapter serves both the model and presenter factories.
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
   * Only the model factory draws from this adapter.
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
   * Passed to the presenter factory; it is read from AppComponent whenever get is called.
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
