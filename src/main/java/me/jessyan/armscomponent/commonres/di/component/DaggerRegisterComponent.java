/*
 * Wires what RegisterActivity needs from a RegisterModule and an AppComponent. The Builder
 * collects both, build() passes them to initialize, and inject() assigns the activity's presenter.
 * App-level objects come from the AppComponent through forwarding providers that ask it again on
 * each request. The model, contract model, view and presenter are wrapped in DoubleCheck and made
 * once, on first request, then reused. No presenter exists before the first inject call.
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

import me.jessyan.armscomponent.commonres.di.module.RegisterModule;
import me.jessyan.armscomponent.commonres.di.module.RegisterModule_ProvideRegisterModelFactory;
import me.jessyan.armscomponent.commonres.di.module.RegisterModule_ProvideRegisterViewFactory;
import me.jessyan.armscomponent.commonres.mvp.contract.RegisterContract;
import me.jessyan.armscomponent.commonres.mvp.model.RegisterModel;
import me.jessyan.armscomponent.commonres.mvp.model.RegisterModel_Factory;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.RegisterPresenter;
import me.jessyan.armscomponent.commonres.presenter.RegisterPresenter_Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies the presenter for the register screen. Every provider is built once in the
 * constructor and lives as long as this component instance.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Forwards to the AppComponent each time and feeds only the model factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached, so the contract provider always receives one RegisterModel.
   */
  private Provider<RegisterModel> modelProvider;

  private Provider<RegisterContract.Model> modelContractProvider;

  /**
   * Built from the module only; the AppComponent plays no part.
   */
  private Provider<RegisterContract.View> viewProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One RegisterPresenter per component, returned by every get() after the first.
   */
  private Provider<RegisterPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Create calls take fields assigned on earlier lines, so this order is required; a line moved
   * above its inputs would pass a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(RegisterModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Uses the Builder's module together with the cached model assigned one line up.
    this.modelContractProvider = DoubleCheck.provider(RegisterModule_ProvideRegisterModelFactory.create(builder.registerModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Placed last since it needs five providers above; applicationProvider is the same one the
    // model factory holds.
    this.presenterProvider = DoubleCheck.provider(RegisterPresenter_Factory.create(modelContractProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * The first get() creates the presenter along with its model and view, so a null from the
   * AppComponent surfaces here as NullPointerException. The second get() returns that cached
   * presenter, so both fields share it.
   */
  private RegisterActivity injectRegister(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RegisterActivity activity) {
    // A later call for another activity reuses the presenter made for the first.
    injectRegister(activity);
  }

  /**
   * Only Builder.build() calls this, after both inputs have been checked.
   */
  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This provider and the three below reject a null from appComponent with a NullPointerException
   * instead of passing it on.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * Stored, so appManager() is consulted again on every get().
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
   * The same instance is given to the model factory and the presenter factory.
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
     * build() tests this before appComponent, so with neither set the message names
     * RegisterModule.
     */
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A repeat call overwrites the earlier value; build() uses the last one.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }
  }
}
