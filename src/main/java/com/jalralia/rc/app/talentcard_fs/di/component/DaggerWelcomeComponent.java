/*
 * Builds the object graph that gives a WelcomeActivity its presenter. A caller gets a Builder,
 * sets both a WelcomeModule and an AppComponent, and calls build, which runs initialize once to
 * wire every provider. injectWelcomeActivity then writes the presenter into the activity. The
 * model, the contract model and view, and the presenter are memoized per component instance. The
 * Application, repository manager, error handler and AppManager are fetched from the AppComponent
 * on each request through small adapter classes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.WelcomeModule;
import com.jalralia.rc.app.talentcard_fs.di.module.WelcomeModule_ProvideWelcomeModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.WelcomeModule_ProvideWelcomeViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WelcomeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.WelcomeModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.WelcomeModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.WelcomePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.WelcomePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WelcomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWelcomeComponent implements WelcomeComponent {
  /**
   * Each field is assigned once in initialize and only read after that, so one component instance
   * keeps handing out the same memoized model, view and presenter.
   */
  private Provider<WelcomeContract.Model> welcomeModelContractProvider;
  private RepositoryManagerProvider repositoryManagerProvider;
  private Provider<WelcomeContract.View> welcomeViewProvider;
  private Provider<WelcomeModel> welcomeModelProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ApplicationProvider applicationProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<WelcomePresenter> welcomePresenterProvider;


  /**
   * The constructor is private, so this builder and its build method are the only way to obtain an
   * instance.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters here because each factory receives the provider fields as they stand, and a
   * field read before its assignment would pass null. The adapters come first, then the model, its
   * contract binding and the view, and last the presenter, which uses five of the earlier
   * providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider caches the first result, so the model is created at most once per
    // component even when it is requested from several threads.
    this.welcomeModelProvider = DoubleCheck.provider(WelcomeModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.welcomeModelContractProvider = DoubleCheck.provider(WelcomeModule_ProvideWelcomeModelFactory.create(builder.welcomeModule, welcomeModelProvider));
    this.welcomeViewProvider = DoubleCheck.provider(WelcomeModule_ProvideWelcomeViewFactory.create(builder.welcomeModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.welcomePresenterProvider = DoubleCheck.provider(WelcomePresenter_Factory.create(welcomeModelContractProvider, welcomeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * The presenter is written through both the BaseActivity and the StatusActivity members
   * injectors. Its provider is memoized, so both calls receive the same presenter object rather
   * than two separate ones.
   */
  private WelcomeActivity injectActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, welcomePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, welcomePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
    injectActivity(welcomeActivity);
  }


  private DaggerWelcomeComponent(Builder builder) {

    initialize(builder);

  }

  public static final class Builder {
    private WelcomeModule welcomeModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The checks run in field order, so when both values are missing the exception names
     * WelcomeModule. Calling build again yields an independent component with its own cached
     * objects.
     */
    public WelcomeComponent build() {
      if (welcomeModule == null) {
        throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeComponent(this);
    }

    /**
     * A null argument fails here through checkNotNull rather than later in build, and the builder
     * is returned so calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder welcomeModule(WelcomeModule welcomeModule) {
      this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Nothing is cached here: each get calls appComponent.repositoryManager again, and a null
     * result throws a NullPointerException carrying the given message.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
}
