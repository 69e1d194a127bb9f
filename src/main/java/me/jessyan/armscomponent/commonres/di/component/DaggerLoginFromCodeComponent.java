/*
 * Wires what LoginActivity needs from a LoginFromCodeModule and an AppComponent. The Builder
 * gathers both, build() hands them to initialize, and inject() gives the activity its presenter.
 * App-wide objects are forwarded from the AppComponent on each request. The model, contract model,
 * view and presenter are wrapped in DoubleCheck so each is created on first request and reused
 * after that. Nothing beyond the providers is made before the first inject call.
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

import me.jessyan.armscomponent.commonres.di.module.LoginFromCodeModule;
import me.jessyan.armscomponent.commonres.di.module.LoginFromCodeModule_ProvideLoginFromCodeModelFactory;
import me.jessyan.armscomponent.commonres.di.module.LoginFromCodeModule_ProvideLoginFromCodeViewFactory;
import me.jessyan.armscomponent.commonres.mvp.contract.LoginFromCodeContract;
import me.jessyan.armscomponent.commonres.mvp.model.LoginFromCodeModel;
import me.jessyan.armscomponent.commonres.mvp.model.LoginFromCodeModel_Factory;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.LoginFromCodePresenter;
import me.jessyan.armscomponent.commonres.presenter.LoginFromCodePresenter_Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies the presenter for the SMS-code login screen. Every provider is built once in the
 * constructor and lives as long as this component instance.
 */
public final class DaggerLoginFromCodeComponent implements LoginFromCodeComponent {
  /**
   * Used by the model factory only; it forwards to the AppComponent on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached, so the contract model always wraps one LoginFromCodeModel.
   */
  private Provider<LoginFromCodeModel> modelProvider;

  private Provider<LoginFromCodeContract.Model> modelContractProvider;

  /**
   * Built from the module with no AppComponent input.
   */
  private Provider<LoginFromCodeContract.View> viewProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * After the first get(), every request returns the same LoginFromCodePresenter.
   */
  private Provider<LoginFromCodePresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads provider fields set earlier in this method, so reordering the lines
   * would pass a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(LoginFromCodeModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Pairs the module from the Builder with the cached model assigned just above.
    this.modelContractProvider = DoubleCheck.provider(LoginFromCodeModule_ProvideLoginFromCodeModelFactory.create(builder.loginFromCodeModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(LoginFromCodeModule_ProvideLoginFromCodeViewFactory.create(builder.loginFromCodeModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Last because it consumes five earlier providers; applicationProvider here is the one the
    // model factory also holds.
    this.presenterProvider = DoubleCheck.provider(LoginFromCodePresenter_Factory.create(modelContractProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * The first get() builds presenter, model and view, so any null from the AppComponent surfaces
   * here as NullPointerException rather than in build(). The second get() yields the cached
   * presenter, so both injected fields point to one object.
   */
  private LoginActivity injectLogin(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginActivity activity) {
    // Injecting another activity later hands it the presenter created for the first.
    injectLogin(activity);
  }

  /**
   * Reachable only from Builder.build(), after both inputs have passed its checks.
   */
  private DaggerLoginFromCodeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This provider and the three below reject a null from appComponent with a NullPointerException
   * instead of passing it on.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * Stored rather than its result, so appManager() runs on each get().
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
   * Shared by the model factory and the presenter factory.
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
     * build() checks this first, so if nothing was set the error names LoginFromCodeModule.
     */
    private LoginFromCodeModule loginFromCodeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Calling again overwrites the earlier component; the last value is used.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginFromCodeComponent build() {
      if (loginFromCodeModule == null) {
        throw new IllegalStateException(LoginFromCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginFromCodeComponent(this);
    }

    public Builder loginFromCodeModule(LoginFromCodeModule loginFromCodeModule) {
      this.loginFromCodeModule = Preconditions.checkNotNull(loginFromCodeModule);
      return this;
    }
  }
}
