/*
 * Builds the object graph for the company settings screens. A Builder collects a
 * SettingCompanyModule and an AppComponent, the constructor wires every provider in initialize,
 * and each inject call hands a presenter to the given activity. Framework services are read from
 * the AppComponent through small wrapper providers. The model, contract model, view and presenter
 * are wrapped in DoubleCheck, so each is created once per component instance. Two activities
 * injected through the same instance therefore share one presenter and one model.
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

import me.jessyan.armscomponent.commonres.di.module.SettingCompanyModule;
import me.jessyan.armscomponent.commonres.di.module.SettingCompanyModule_ProvideSettingCompanyModelFactory;
import me.jessyan.armscomponent.commonres.di.module.SettingCompanyModule_ProvideSettingCompanyViewFactory;
import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract;
import me.jessyan.armscomponent.commonres.mvp.model.SettingCompanyModel;
import me.jessyan.armscomponent.commonres.mvp.model.SettingCompanyModel_Factory;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.ChooseOrEditCompanyActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.SettingCompanyPresenter;
import me.jessyan.armscomponent.commonres.presenter.SettingCompanyPresenter_Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettingCompanyComponent implements SettingCompanyComponent {
  /**
   * The wrapper providers query the AppComponent again on every get(); only the
   * DoubleCheck-wrapped fields keep their first result.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SettingCompanyModel> modelProvider;

  private Provider<SettingCompanyContract.Model> modelContractProvider;

  private Provider<SettingCompanyContract.View> viewProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<SettingCompanyPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built after the providers it takes as inputs. modelProvider must exist before
   * modelContractProvider, and both the contract model and the view must exist before
   * presenterProvider. applicationProvider feeds both the model and the presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck creates the model lazily on the first get() and returns that same object on
    // later calls.
    this.modelProvider = DoubleCheck.provider(SettingCompanyModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.modelContractProvider = DoubleCheck.provider(SettingCompanyModule_ProvideSettingCompanyModelFactory.create(builder.settingCompanyModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(SettingCompanyModule_ProvideSettingCompanyViewFactory.create(builder.settingCompanyModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter combines the contract model and view from this component with the error
    // handler, application and app manager taken from the AppComponent.
    this.presenterProvider = DoubleCheck.provider(SettingCompanyPresenter_Factory.create(modelContractProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both injector calls fetch the presenter, but the cached provider returns the same instance.
   * The first fetch is what builds the model, view and presenter.
   */
  private ChooseOrEditCompanyActivity injectChooseOrEditCompany(ChooseOrEditCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SettingCompanyActivity injectSettingCompany(SettingCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SettingCompanyActivity activity) {
    injectSettingCompany(activity);
  }

  @Override
  public void inject(ChooseOrEditCompanyActivity activity) {
    injectChooseOrEditCompany(activity);
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present.
   */
  private DaggerSettingCompanyComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Bridges AppComponent.appManager() to a Provider. A null result makes checkNotNull throw
   * instead of passing null into the presenter.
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
   * Same bridge for the error handler; nothing is cached, so each get() calls the AppComponent
   * again.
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

  /**
   * Same bridge for the Application, which is shared by the model and presenter factories.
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
   * Same bridge for the repository manager, which only the model factory consumes.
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
   * Setters reject null at once, and build rejects any input that was never set, so a component is
   * never created half-wired.
   */
  public static final class Builder {
    private SettingCompanyModule settingCompanyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * For example, builder().appComponent(c).build() without a module throws IllegalStateException
     * naming SettingCompanyModule. The module is checked first, so it is the one reported when
     * both are missing.
     */
    public SettingCompanyComponent build() {
      if (settingCompanyModule == null) {
        throw new IllegalStateException(SettingCompanyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingCompanyComponent(this);
    }

    public Builder settingCompanyModule(SettingCompanyModule settingCompanyModule) {
      this.settingCompanyModule = Preconditions.checkNotNull(settingCompanyModule);
      return this;
    }
  }
}
