/*
 * Assembles the main screen's presenter and injects it into MainActivity. The Builder takes a
 * MainModule and an AppComponent. initialize then links providers so that the presenter draws on
 * the module's model and view bindings and on the error handler, application and app manager from
 * the AppComponent. Unlike the level-update components, no image loader is wired. Creation is
 * deferred until injectMainActivity first asks for the presenter, and the cached providers keep
 * one presenter per component.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.MainModule;
import com.jalralia.rc.app.talentcard_fs.di.module.MainModule_ProvideMainModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.MainModule_ProvideMainViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MainContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MainModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MainModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MainPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MainPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;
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
 * Reachable only via builder(). The private constructor calls initialize, so all provider fields
 * are assigned before injectMainActivity can run.
 */
public final class DaggerMainComponent implements MainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses only providers assigned above it, so reordering could pass a null provider into
   * a factory. DoubleCheck makes the model, both module bindings and the presenter single
   * instances per component. The AppComponent wrappers delegate on every call.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideMainModelProvider = DoubleCheck.provider(MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));
    this.provideMainViewProvider = DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The main presenter takes five providers. Adding a dependency to it means adding a matching
    // wrapper and field here in the same order the factory expects.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(provideMainModelProvider, provideMainViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  private MainActivity injectMembersMainActivity(MainActivity instance) {
    // The BaseActivity and StatusActivity presenter fields both receive a value. The cached
    // provider returns the same presenter to both calls.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    injectMembersMainActivity(activity);
  }

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. Either being absent stops the build with an
     * IllegalStateException that names the class.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException, so build can only find the field null
     * if this setter was never called.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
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
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the AppComponent for its repository manager on every get, without caching. A null answer
   * throws a NullPointerException with the message shown. In this component it is read only when
   * the cached model is first built.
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
