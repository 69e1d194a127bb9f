/*
 * Wires AuthenticationActivity to its presenter and also hands the activity the repository manager
 * directly. The Builder requires a module and an AppComponent; initialize links forwarding
 * providers for app-wide services into cached model, view and presenter providers, and inject(...)
 * fills the activity's fields from them. The repository manager is the one value the activity
 * receives uncached, read from the AppComponent each time the activity is injected.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.AuthenticationModule;
import com.jalralia.rc.app.talentcard_fs.di.module.AuthenticationModule_ProvideAuthenticationModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.AuthenticationModule_ProvideAuthenticationViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AuthenticationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AuthenticationModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AuthenticationModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AuthenticationPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AuthenticationPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.AuthenticationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.AuthenticationActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAuthenticationComponent implements AuthenticationComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AuthenticationModel> authenticationModelProvider;

  private Provider<AuthenticationContract.Model> provideAuthenticationModelProvider;

  private Provider<AuthenticationContract.View> provideAuthenticationViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Presenter factory takes the contract model and view, error handler, Application and app
   * manager; DoubleCheck keeps its first result for this component.
   */
  private Provider<AuthenticationPresenter> authenticationPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that capture them, since a factory keeps the
   * reference it receives here; repositoryManagerProvider is reused later by the activity
   * injector, so it lives in a field rather than only inside the model factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.authenticationModelProvider = DoubleCheck.provider(AuthenticationModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideAuthenticationModelProvider = DoubleCheck.provider(AuthenticationModule_ProvideAuthenticationModelFactory.create(builder.authenticationModule, authenticationModelProvider));
    // The view needs only the module; repeated requests return what the module's first call
    // produced.
    this.provideAuthenticationViewProvider = DoubleCheck.provider(AuthenticationModule_ProvideAuthenticationViewFactory.create(builder.authenticationModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.authenticationPresenterProvider = DoubleCheck.provider(AuthenticationPresenter_Factory.create(provideAuthenticationModelProvider, provideAuthenticationViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Three field writes: the presenter twice through the base injectors, which both receive the
   * same cached instance, then the repository manager through the activity's own injector. A null
   * repository manager from the AppComponent stops injection here with NullPointerException, after
   * the presenter is already set.
   */
  private AuthenticationActivity injectMembersAuthenticationActivity(AuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, authenticationPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, authenticationPresenterProvider.get());
    AuthenticationActivity_MembersInjector.injectRepositoryManager(instance, repositoryManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    injectMembersAuthenticationActivity(activity);
  }

  private DaggerAuthenticationComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AuthenticationModule authenticationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the IllegalStateException names the
     * module by full class name followed by " must be set".
     */
    public AuthenticationComponent build() {
      if (authenticationModule == null) {
        throw new IllegalStateException(AuthenticationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthenticationComponent(this);
    }

    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      // checkNotNull throws NullPointerException at once on null, so build() reports a missing
      // module only when this setter was never called.
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.appManager() on each get() without caching; a null answer throws
   * NullPointerException with the message below.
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
   * Same forwarding for application(); shared by the model and presenter factories.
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
   * Forwards to repositoryManager(); read by the model factory and directly by the activity
   * injector.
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
   * Forwards to rxErrorHandler(), used only by the presenter factory.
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
