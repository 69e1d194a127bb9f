/*
 * Gives FoCardApplyActivity its presenter and repository manager. Both Builder setters must be
 * called before build(), which rejects a missing input. The constructor's initialize() links
 * adapters over the AppComponent to FoCardApplyModel and routes it through the module's model and
 * view factories. It combines them with the error handler, Application and AppManager into a
 * cached FoCardApplyPresenter provider. Injection pulls from these providers later, so no model,
 * view or presenter is created until injectFoCardApplyActivity is first called.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.FoCardApplyModule;
import com.jalralia.rc.app.talentcard_fs.di.module.FoCardApplyModule_ProvideFoCardApplyModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.FoCardApplyModule_ProvideFoCardApplyViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoCardApplyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FoCardApplyModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FoCardApplyModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FoCardApplyPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FoCardApplyPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoCardApplyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoCardApplyActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFoCardApplyComponent implements FoCardApplyComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck keeps the first FoCardApplyModel created, and the module's model factory below
   * always reads that one.
   */
  private Provider<FoCardApplyModel> foCardApplyModelProvider;

  /**
   * Contract model from FoCardApplyModule. It is cached, so the presenter factory sees a single
   * object.
   */
  private Provider<FoCardApplyContract.Model> provideFoCardApplyModelProvider;

  /**
   * View from the module, cached the same way.
   */
  private Provider<FoCardApplyContract.View> provideFoCardApplyViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter: repeated get() calls within one component return the instance built first.
   */
  private Provider<FoCardApplyPresenter> foCardApplyPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies because create() stores the provider fields it
   * receives. Assigning the presenter before its inputs would pass nulls into its factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.foCardApplyModelProvider = DoubleCheck.provider(FoCardApplyModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideFoCardApplyModelProvider = DoubleCheck.provider(FoCardApplyModule_ProvideFoCardApplyModelFactory.create(builder.foCardApplyModule, foCardApplyModelProvider));
    this.provideFoCardApplyViewProvider = DoubleCheck.provider(FoCardApplyModule_ProvideFoCardApplyViewFactory.create(builder.foCardApplyModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.foCardApplyPresenterProvider = DoubleCheck.provider(FoCardApplyPresenter_Factory.create(provideFoCardApplyModelProvider, provideFoCardApplyViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  private FoCardApplyActivity injectMembersFoCardApplyActivity(FoCardApplyActivity instance) {
    // Both presenter fields, from BaseActivity and StatusActivity, get the same cached presenter
    // even though get() runs twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, foCardApplyPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, foCardApplyPresenterProvider.get());
    // The repository manager is looked up through the uncached adapter on every injection.
    FoCardApplyActivity_MembersInjector.injectRepositoryManager(instance, repositoryManagerProvider.get());
    return instance;
  }

  /**
   * Public entry declared by FoCardApplyComponent; it returns nothing and fills the activity in
   * place.
   */
  @Override
  public void injectFoCardApplyActivity(FoCardApplyActivity activity) {
    injectMembersFoCardApplyActivity(activity);
  }

  /**
   * Private: construction goes through Builder.build().
   */
  private DaggerFoCardApplyComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private FoCardApplyModule foCardApplyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, calling build() on a fresh builder throws IllegalStateException naming
     * FoCardApplyModule, since that check runs first.
     */
    public FoCardApplyComponent build() {
      if (foCardApplyModule == null) {
        throw new IllegalStateException(FoCardApplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFoCardApplyComponent(this);
    }

    public Builder foCardApplyModule(FoCardApplyModule foCardApplyModule) {
      // Throws NullPointerException on null; the latest call wins.
      this.foCardApplyModule = Preconditions.checkNotNull(foCardApplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Stored for the four AppComponent adapters created in initialize().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps appManager(); a null from the AppComponent stops here with NullPointerException.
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
   * Wraps application(), which is consumed by the model and presenter factories.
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
   * Wraps repositoryManager(), which is consumed by the model factory and the activity injection.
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
   * Wraps rxErrorHandler(), which is consumed by the presenter factory.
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
