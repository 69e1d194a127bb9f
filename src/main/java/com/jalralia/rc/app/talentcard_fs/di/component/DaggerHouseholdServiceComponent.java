/*
 * Builds the household-service graph and injects its presenter into one activity. A Builder
 * gathers a HouseholdServiceModule and an AppComponent, and initialize chains AppComponent
 * adapters into a model. The module's Fm1 providers wrap that model as the contract's Model and
 * supply the View, and the presenter takes both along with the error handler, Application and app
 * manager. The presenter, contract Model and View are memoized. The raw model provider is not
 * memoized, but the shown code reads it only through the cached module provider.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.HouseholdServiceModule;
import com.jalralia.rc.app.talentcard_fs.di.module.HouseholdServiceModule_ProvideFm1ModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.HouseholdServiceModule_ProvideFm1ViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HouseholdServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.HouseholdServiceModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.HouseholdServiceModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.HouseholdServicePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.HouseholdServicePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.HouseholdServiceActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHouseholdServiceComponent implements HouseholdServiceComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Unlike the matching fields in the other components, this holds the bare factory without
   * DoubleCheck, so each get() on it would build a new model.
   */
  private Provider<HouseholdServiceModel> householdServiceModelProvider;

  private Provider<HouseholdServiceContract.Model> provideFm1ModelProvider;

  private Provider<HouseholdServiceContract.View> provideFm1ViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<HouseholdServicePresenter> householdServicePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: adapters first, then the model factory, then the module providers
   * that consume it, and the presenter last.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // A plain factory is assigned here. Since provideFm1ModelProvider is cached and is the only
    // reader of this field, the model is built once per component in practice.
    this.householdServiceModelProvider = HouseholdServiceModel_Factory.create(repositoryManagerProvider, applicationProvider);
    // Caching at this level is what keeps the contract Model a single object even though its input
    // provider is not cached.
    this.provideFm1ModelProvider = DoubleCheck.provider(HouseholdServiceModule_ProvideFm1ModelFactory.create(builder.householdServiceModule, householdServiceModelProvider));
    // The View provider takes nothing but the module, and its value is cached after the first
    // request.
    this.provideFm1ViewProvider = DoubleCheck.provider(HouseholdServiceModule_ProvideFm1ViewFactory.create(builder.householdServiceModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter is memoized, so repeated injections through this component reuse one
    // presenter.
    this.householdServicePresenterProvider = DoubleCheck.provider(HouseholdServicePresenter_Factory.create(provideFm1ModelProvider, provideFm1ViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Runs both the BaseActivity and the StatusActivity member injectors. The second get() returns
   * the cached presenter, so no second presenter is made.
   */
  private HouseholdServiceActivity injectMembersHouseholdServiceActivity(HouseholdServiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, householdServicePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, householdServicePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectHouseholdServiceActivity(HouseholdServiceActivity activity) {
    injectMembersHouseholdServiceActivity(activity);
  }

  /**
   * The constructor can only be reached through build(), which has already verified both inputs.
   */
  private DaggerHouseholdServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private HouseholdServiceModule householdServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input; the module is checked before
     * the AppComponent.
     */
    public HouseholdServiceComponent build() {
      if (householdServiceModule == null) {
        throw new IllegalStateException(HouseholdServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseholdServiceComponent(this);
    }

    public Builder householdServiceModule(HouseholdServiceModule householdServiceModule) {
      // Null is refused immediately with NullPointerException, and a repeated call overwrites the
      // earlier module.
      this.householdServiceModule = Preconditions.checkNotNull(householdServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Delegates to the AppComponent on each call and turns a null result into
      // NullPointerException.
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
      // The same Application adapter is passed to both the model factory and the presenter
      // factory.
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
      // Because the model factory is not cached, this adapter is queried each time that factory is
      // asked for a model, which happens once through the cached Fm1 provider.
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
      // The error handler is consumed only by the presenter factory.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
