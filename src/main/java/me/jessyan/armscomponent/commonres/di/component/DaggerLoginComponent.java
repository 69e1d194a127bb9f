/*
 * Wires what LoginPswActivity needs. A Builder takes a LoginModule and an AppComponent, build()
 * hands them to initialize, and inject() sets the activity's presenter. The repository manager,
 * application, error handler and app manager are fetched from the AppComponent on each request.
 * The model, contract model, view and presenter are held by DoubleCheck, which makes each one on
 * the first get() and reuses it afterwards, so a single presenter exists per component.
 */
package me.jessyan.armscomponent.commonres.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.di.module.LoginModule;
import me.jessyan.armscomponent.commonres.di.module.LoginModule_ProvideLoginModelFactory;
import me.jessyan.armscomponent.commonres.di.module.LoginModule_ProvideLoginViewFactory;
import me.jessyan.armscomponent.commonres.mvp.contract.LoginContract;
import me.jessyan.armscomponent.commonres.mvp.model.LoginModel;
import me.jessyan.armscomponent.commonres.mvp.model.LoginModel_Factory;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.LoginPresenter;
import me.jessyan.armscomponent.commonres.presenter.LoginPresenter_Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies the presenter for the password login screen. Every provider is built once in the
 * constructor and lives as long as this component instance.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Holds the AppComponent, not the repository manager, and is read only by the model factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached, so the contract model is always built around a single LoginModel.
   */
  private Provider<LoginModel> modelProvider;

  private Provider<LoginContract.Model> modelContractProvider;

  /**
   * Depends on the module only; no AppComponent value reaches it.
   */
  private Provider<LoginContract.View> viewProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Every get() after the first returns the same LoginPresenter.
   */
  private Provider<LoginPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder(); both return a fresh, empty Builder.
   */
  public static Builder newBuilder() {
    return builder();
  }

  /**
   * Later lines pass fields set on earlier ones into create calls, so reordering would hand a
   * factory a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Combines the module held by the Builder with the cached model from the line above.
    this.modelContractProvider = DoubleCheck.provider(LoginModule_ProvideLoginModelFactory.create(builder.loginModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Needs all five providers above; the application provider is the same object the model
    // factory uses.
    this.presenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(modelContractProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * The presenter, model and view are first created on this first get(), so a null from the
   * AppComponent fails here, not in build(). Both member injectors receive the same cached
   * presenter.
   */
  private LoginPswActivity injectLoginPsw(LoginPswActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginPswActivity activity) {
    // A later call for another activity reuses the presenter made for the first.
    injectLoginPsw(activity);
  }

  /**
   * Only Builder.build() calls this, once both inputs are known to be non-null.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This provider and the three below reject a null from appComponent with a NullPointerException
   * instead of passing it on.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * Read on each get(), so appManager() is called every time the presenter factory asks.
     */
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Shared between the model factory and the presenter factory.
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

  /**
   * Both setters reject null immediately. build() throws IllegalStateException naming the missing
   * type if either setter was never called, so set both before building.
   */
  public static final class Builder {
    /**
     * Checked before appComponent in build(), so when both are missing the message names
     * LoginModule.
     */
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Alias of appComponent(AppComponent), with the same null check and overwrite; it is unrelated
     * to the component's own initialize(Builder).
     */
    public Builder initialize(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    /**
     * A second build() on the same Builder makes a separate component with its own presenter.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
  }
}
