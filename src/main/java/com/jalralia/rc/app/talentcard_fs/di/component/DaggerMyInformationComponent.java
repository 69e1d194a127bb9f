/*
 * Wires the objects that MyInformationActivity needs and hands it a presenter. A Builder collects
 * a MyInformationModule and an AppComponent, and the constructor links providers in dependency
 * order. Shared services (repository manager, Application, RxErrorHandler, AppManager) are read
 * from the AppComponent by small adapter providers on every request. The model, the module's model
 * and view bindings, and the presenter are wrapped in DoubleCheck, so each is created at most once
 * per component instance. No object is built until injectMyInformationActivity asks the presenter
 * provider for a value, which pulls the model and view chain behind it.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.MyInformationModule;
import com.jalralia.rc.app.talentcard_fs.di.module.MyInformationModule_ProvideMyInformationModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.MyInformationModule_ProvideMyInformationViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyInformationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyInformationModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyInformationModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyInformationPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyInformationPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MyInformationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyInformationComponent implements MyInformationComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Holds one cached MyInformationModel for this component, built from the repository manager and
   * Application adapters; the module's model binding is fed from it.
   */
  private Provider<MyInformationModel> modelProvider;

  private Provider<MyInformationContract.Model> provideMyInformationModelProvider;

  private Provider<MyInformationContract.View> provideMyInformationViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<MyInformationPresenter> myInformationPresenterProvider;

  private DaggerMyInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the provider objects already stored in fields, so a
   * field must be assigned before any factory that takes it. Creating the module's model binding
   * before modelProvider, for example, would hand its factory null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes: the first get() runs the factory and later calls return the same
    // MyInformationModel, so the module binding and the presenter share one model.
    this.modelProvider =
        DoubleCheck.provider(MyInformationModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideMyInformationModelProvider =
        DoubleCheck.provider(MyInformationModule_ProvideMyInformationModelFactory.create(builder.module, modelProvider));
    this.provideMyInformationViewProvider =
        DoubleCheck.provider(MyInformationModule_ProvideMyInformationViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // The presenter takes five providers in the factory's parameter order; the single cached
    // result is what every injection through this component receives.
    this.myInformationPresenterProvider =
        DoubleCheck.provider(MyInformationPresenter_Factory.create(provideMyInformationModelProvider, provideMyInformationViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  @Override
  public void injectMyInformationActivity(MyInformationActivity activity) {
    injectMyInformationActivity2(activity);
  }

  /**
   * Both injectors read the same DoubleCheck provider, so the BaseActivity and StatusActivity
   * presenter fields end up holding one identical presenter rather than two separate objects.
   */
  private MyInformationActivity injectMyInformationActivity2(MyInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myInformationPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, myInformationPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyInformationModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myInformationModule(MyInformationModule module) {
      // A null module fails right here with NullPointerException from checkNotNull, not later in
      // build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are mandatory: if either setter was never called, this throws
     * IllegalStateException naming the missing type's canonical name.
     */
    public MyInformationComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyInformationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyInformationComponent(this);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so factories can depend on it; the other
   * three adapter classes follow the same pattern.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Nothing is cached at this level; the AppComponent is asked again on each call, and a null
     * result throws NullPointerException with the given message.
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
