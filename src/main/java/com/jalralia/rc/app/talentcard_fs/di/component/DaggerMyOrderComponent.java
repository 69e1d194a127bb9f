/*
 * Builds and injects the presenter for MyOrderFragment from a MyOrderModule and an AppComponent
 * given to the Builder. The constructor connects the adapter providers for the AppComponent's
 * repository manager, Application, RxErrorHandler and AppManager to the model and presenter
 * factories. Model, module bindings and presenter are memoized with DoubleCheck, so one component
 * instance yields one presenter, created lazily on the first injectMyOrderFragment call.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.MyOrderModule;
import com.jalralia.rc.app.talentcard_fs.di.module.MyOrderModule_ProvideMyOrderModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.MyOrderModule_ProvideMyOrderViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyOrderModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyOrderModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyOrderPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyOrderPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.MyOrderFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyOrderComponent implements MyOrderComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MyOrderModel> modelProvider;

  private Provider<MyOrderContract.Model> provideMyOrderModelProvider;

  private Provider<MyOrderContract.View> provideMyOrderViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * A single cached MyOrderPresenter; a second fragment injected through this same component would
   * receive this same object.
   */
  private Provider<MyOrderPresenter> presenterProvider;

  private DaggerMyOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled strictly before their first use as factory arguments; reordering these steps
   * would pass a still-null provider into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory gets the repository manager and Application adapters; DoubleCheck makes
    // the first get() build the MyOrderModel and later calls reuse it.
    this.modelProvider =
        DoubleCheck.provider(MyOrderModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideMyOrderModelProvider =
        DoubleCheck.provider(MyOrderModule_ProvideMyOrderModelFactory.create(builder.module, modelProvider));
    // The view binding depends only on the module and is cached, so the presenter's view is
    // resolved once per component.
    this.provideMyOrderViewProvider =
        DoubleCheck.provider(MyOrderModule_ProvideMyOrderViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order follows the presenter factory: model, view, error handler, Application,
    // AppManager.
    this.presenterProvider =
        DoubleCheck.provider(MyOrderPresenter_Factory.create(provideMyOrderModelProvider, provideMyOrderViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  @Override
  public void injectMyOrderFragment(MyOrderFragment fragment) {
    injectMyOrderFragment2(fragment);
  }

  /**
   * Unlike the activity components, only the BaseFragment presenter field is set, with the cached
   * presenter.
   */
  private MyOrderFragment injectMyOrderFragment2(MyOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyOrderModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module immediately with NullPointerException.
     */
    public Builder myOrderModule(MyOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either the module or the AppComponent is still unset.
     */
    public MyOrderComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrderComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call queries the AppComponent again; a null repository manager raises
     * NullPointerException with the given message instead of being passed on.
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
