/*
 * Wires the pay code screen together with Dagger. The builder collects a PayCodeModule and an
 * AppComponent, and initialize links a chain of providers. injectPayCodeActivity then pulls a
 * presenter from that chain into the activity. The model is built from the repository manager and
 * Application that AppComponent supplies, then passed through the module, which also supplies the
 * view. The presenter combines model, view, error handler, Application and AppManager. Building
 * the component creates none of these objects; the first presenter request creates them, and the
 * DoubleCheck wrappers then keep one of each for the life of this component instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.PayCodeModule;
import com.jalralia.rc.app.talentcard_fs.di.module.PayCodeModule_ProvidePayCodeModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.PayCodeModule_ProvidePayCodeViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayCodeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PayCodeModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PayCodeModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayCodePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayCodePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.PayCodeActivity;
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
 * Instances come only from Builder.build, because the constructor is private. Each instance keeps
 * its own cached model, view and presenter, so two components built separately never share them.
 */
public final class DaggerPayCodeComponent implements PayCodeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so every get on this component returns the same PayCodeModel, created
   * on the first call.
   */
  private Provider<PayCodeModel> payCodeModelProvider;

  /**
   * Holds whatever the module's provide method returns for the model; that result is cached once
   * and reused as well.
   */
  private Provider<PayCodeContract.Model> providePayCodeModelProvider;

  private Provider<PayCodeContract.View> providePayCodeViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<PayCodePresenter> payCodePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider objects already stored in the
   * fields above it. Moving a line below a line that uses its field would pass null in place of a
   * provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.payCodeModelProvider = DoubleCheck.provider(PayCodeModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.providePayCodeModelProvider = DoubleCheck.provider(PayCodeModule_ProvidePayCodeModelFactory.create(builder.payCodeModule, payCodeModelProvider));
    this.providePayCodeViewProvider = DoubleCheck.provider(PayCodeModule_ProvidePayCodeViewFactory.create(builder.payCodeModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.payCodePresenterProvider = DoubleCheck.provider(PayCodePresenter_Factory.create(providePayCodeModelProvider, providePayCodeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both calls read the same DoubleCheck provider, so the presenter fields set by the base and
   * status activity injectors hold one presenter object, not two. Any further activity injected
   * through this component instance receives that same presenter.
   */
  private PayCodeActivity injectMembersPayCodeActivity(PayCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, payCodePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, payCodePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectPayCodeActivity(PayCodeActivity activity) {
    injectMembersPayCodeActivity(activity);
  }

  /**
   * initialize reads the builder's fields once, so changing the builder after build does not
   * affect this instance.
   */
  private DaggerPayCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private PayCodeModule payCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. The module is checked first, so when both are missing the
     * IllegalStateException names only PayCodeModule.
     */
    public PayCodeComponent build() {
      if (payCodeModule == null) {
        throw new IllegalStateException(PayCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayCodeComponent(this);
    }

    public Builder payCodeModule(PayCodeModule payCodeModule) {
      // checkNotNull throws NullPointerException at once for a null argument, so build never sees
      // a null module. Calling this again replaces the earlier value.
      this.payCodeModule = Preconditions.checkNotNull(payCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks AppComponent on every get, with no caching here. A null answer becomes a
   * NullPointerException carrying the message below.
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
   * Used by both the model factory and the presenter factory, so both draw Application from the
   * same AppComponent.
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
