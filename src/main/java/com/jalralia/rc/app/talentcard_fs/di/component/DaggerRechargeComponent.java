/*
 * Provides the recharge activity with its presenter and its Application through Dagger. The
 * builder requires a RechargeModule and an AppComponent. initialize links the AppComponent
 * adapters, the model factory, the module's model and view providers and the presenter factory, in
 * the order each needs the one before. Injection sets the presenter twice from one cached provider
 * and then sets an Application field read straight from AppComponent. The model, view and
 * presenter are created lazily and cached by DoubleCheck for each component instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeModule;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeModule_ProvideRechargeModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeModule_ProvideRechargeViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RechargePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RechargePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity_MembersInjector;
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
 * Created only through Builder.build; the constructor is private.
 */
public final class DaggerRechargeComponent implements RechargeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Holds a DoubleCheck wrapper, so the RechargeModel built from the repository manager and
   * Application is made once per component.
   */
  private Provider<RechargeModel> rechargeModelProvider;

  private Provider<RechargeContract.Model> provideRechargeModelProvider;

  /**
   * Caches the module's view; every later presenter request on this component reuses it.
   */
  private Provider<RechargeContract.View> provideRechargeViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Both presenter injections on RechargeActivity read this provider, so they receive one and the
   * same presenter.
   */
  private Provider<RechargePresenter> rechargePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses only fields assigned above it. Every create call keeps the provider objects it
   * is given, so moving a line earlier would pass null in place of a provider. applicationProvider
   * is assigned once here and reused by the model, the presenter and the activity's own
   * Application field.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.rechargeModelProvider = DoubleCheck.provider(RechargeModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideRechargeModelProvider = DoubleCheck.provider(RechargeModule_ProvideRechargeModelFactory.create(builder.rechargeModule, rechargeModelProvider));
    this.provideRechargeViewProvider = DoubleCheck.provider(RechargeModule_ProvideRechargeViewFactory.create(builder.rechargeModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.rechargePresenterProvider = DoubleCheck.provider(RechargePresenter_Factory.create(provideRechargeModelProvider, provideRechargeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * The base and status presenter fields get the same cached presenter. The Application field is
   * then set through applicationProvider, which asks AppComponent afresh because that adapter has
   * no cache.
   */
  private RechargeActivity injectMembersRechargeActivity(RechargeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, rechargePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, rechargePresenterProvider.get());
    // Runs after the presenter injections; it receives the Application that AppComponent returns,
    // and a null from AppComponent would throw NullPointerException here.
    RechargeActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public void injectRechargeActivity(RechargeActivity activity) {
    injectMembersRechargeActivity(activity);
  }

  /**
   * Calls initialize only, so no model, view or presenter exists until injectRechargeActivity
   * runs.
   */
  private DaggerRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private RechargeModule rechargeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing inputs are reported with IllegalStateException in order, RechargeModule first and
     * AppComponent second.
     */
    public RechargeComponent build() {
      if (rechargeModule == null) {
        throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeComponent(this);
    }

    public Builder rechargeModule(RechargeModule rechargeModule) {
      // A null argument throws NullPointerException immediately; calling again replaces the stored
      // module.
      this.rechargeModule = Preconditions.checkNotNull(rechargeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates each get to AppComponent and turns a null result into a NullPointerException with
   * the message below.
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
   * Serves three consumers: the model factory, the presenter factory and the activity's
   * Application field.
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
   * Feeds only the model factory.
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
   * Passed to the presenter factory, which reads the handler from AppComponent whenever it calls
   * get.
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
