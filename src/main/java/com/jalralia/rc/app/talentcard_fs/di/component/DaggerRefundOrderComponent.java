/*
 * Builds the object graph for RefundOrderFragment from a RefundOrderModule and an AppComponent,
 * then gives the fragment its presenter. initialize links adapters over the AppComponent to the
 * model factory, passes the model through the module to get the contract model, and takes the view
 * from the module. The presenter factory joins those with the error handler, application and app
 * manager. Module-derived providers are DoubleCheck-wrapped, so each is created once per component
 * and only when the presenter is first requested.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.RefundOrderModule;
import com.jalralia.rc.app.talentcard_fs.di.module.RefundOrderModule_ProvideRefundOrderModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.RefundOrderModule_ProvideRefundOrderViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RefundOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RefundOrderModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RefundOrderModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RefundOrderPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RefundOrderPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RefundOrderFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRefundOrderComponent implements RefundOrderComponent {
  /**
   * Plain adapter: each get() calls the AppComponent again rather than reusing an earlier result.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<RefundOrderModel> refundOrderModelProvider;

  private Provider<RefundOrderContract.Model> provideRefundOrderModelProvider;

  private Provider<RefundOrderContract.View> provideRefundOrderViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter; every get() on one component returns the same instance.
   */
  private Provider<RefundOrderPresenter> refundOrderPresenterProvider;

  /**
   * Callers must set refundOrderModule and appComponent on this Builder, or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the line that passes it to a factory, since create
   * stores the field value it receives at that moment; reordering would hand a null provider
   * onward and fail on first use. No objects are built here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model takes the repository manager and application; DoubleCheck caches the first
    // instance it creates.
    this.refundOrderModelProvider = DoubleCheck.provider(RefundOrderModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideRefundOrderModelProvider = DoubleCheck.provider(RefundOrderModule_ProvideRefundOrderModelFactory.create(builder.refundOrderModule, refundOrderModelProvider));
    // The view comes solely from the module instance supplied to the builder.
    this.provideRefundOrderViewProvider = DoubleCheck.provider(RefundOrderModule_ProvideRefundOrderViewFactory.create(builder.refundOrderModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Five inputs here, in the factory's parameter order: contract model, view, error handler,
    // application, app manager; no image loader is passed for this screen.
    this.refundOrderPresenterProvider = DoubleCheck.provider(RefundOrderPresenter_Factory.create(provideRefundOrderModelProvider, provideRefundOrderViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Only the fragment base injector is used. This first get() triggers construction of the model,
   * view and presenter, so a null from an AppComponent method appears here as a
   * NullPointerException.
   */
  private RefundOrderFragment injectMembersRefundOrderFragment(RefundOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, refundOrderPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectRefundOrderFragment(RefundOrderFragment fragment) {
    injectMembersRefundOrderFragment(fragment);
  }

  /**
   * Reached only through Builder.build(), after both inputs are known to be set.
   */
  private DaggerRefundOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private RefundOrderModule refundOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the canonical name of whichever input is missing, checking
     * the module before the AppComponent.
     */
    public RefundOrderComponent build() {
      if (refundOrderModule == null) {
        throw new IllegalStateException(RefundOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRefundOrderComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException; calling again overwrites the
     * earlier module.
     */
    public Builder refundOrderModule(RefundOrderModule refundOrderModule) {
      this.refundOrderModule = Preconditions.checkNotNull(refundOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to the AppComponent on each call and rejects a null result with
   * NullPointerException; the other adapters here behave the same way.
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
