/*
 * Wires Fm2new, ZiXunItemFragment and ZiXunFragment to a single presenter type. Once the Builder
 * supplies an Fm2newModule and the AppComponent, initialize() chains AppComponent adapters into
 * Fm2newModel and passes that model through the module's model and view factories. It then
 * combines them with the error handler, Application and AppManager into one cached Fm2newPresenter
 * provider. Every inject method reads that one provider, so all fragments injected through the
 * same component instance hold the same presenter, model and view. A component must be built
 * before any inject call.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm2newModule;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm2newModule_ProvideFm1ModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm2newModule_ProvideFm1ViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.Fm2newModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.Fm2newModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm2newPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm2newPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm2new;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ZiXunFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ZiXunItemFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFm2newComponent implements Fm2newComponent {
  /**
   * Asks the AppComponent afresh on every get(); only the Fm2newModel factory uses it here.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped by DoubleCheck: one Fm2newModel per component, created on the first request.
   */
  private Provider<Fm2newModel> fm2newModelProvider;

  /**
   * Holds the contract model built by Fm2newModule from the cached Fm2newModel. It is cached
   * again, so repeated reads return one object.
   */
  private Provider<Fm2newContract.Model> provideFm1ModelProvider;

  /**
   * The view is supplied by builder.fm2newModule with no other inputs, and is cached after the
   * first read.
   */
  private Provider<Fm2newContract.View> provideFm1ViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The only presenter provider in this component, shared by all three inject paths.
   */
  private Provider<Fm2newPresenter> fm2newPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines depend on earlier ones because create() stores whatever field values it is given. The
   * model provider needs the repository and Application adapters already assigned. The presenter
   * needs the contract model, view, error handler, Application and AppManager providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.fm2newModelProvider = DoubleCheck.provider(Fm2newModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideFm1ModelProvider = DoubleCheck.provider(Fm2newModule_ProvideFm1ModelFactory.create(builder.fm2newModule, fm2newModelProvider));
    this.provideFm1ViewProvider = DoubleCheck.provider(Fm2newModule_ProvideFm1ViewFactory.create(builder.fm2newModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.fm2newPresenterProvider = DoubleCheck.provider(Fm2newPresenter_Factory.create(provideFm1ModelProvider, provideFm1ViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  private Fm2new injectMembersFm2new(Fm2new instance) {
    // The first call builds the Fm2newPresenter, and any later inject through this component
    // reuses it. For example, injecting Fm2new and then ZiXunFragment sets both mPresenter fields
    // to the same object.
    BaseFragment_MembersInjector.injectMPresenter(instance, fm2newPresenterProvider.get());
    return instance;
  }

  private ZiXunItemFragment injectMembersZiXunItemFragment(ZiXunItemFragment instance) {
    // ZiXunItemFragment gets the same shared presenter, so several item fragments injected here
    // all point at one instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, fm2newPresenterProvider.get());
    return instance;
  }

  private ZiXunFragment injectMembersZiXunFragment(ZiXunFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fm2newPresenterProvider.get());
    return instance;
  }

  /**
   * Public methods declared by Fm2newComponent; each fills the given fragment in place and returns
   * nothing.
   */
  @Override
  public void injectFm2new(Fm2new fragment) {
    injectMembersFm2new(fragment);
  }

  @Override
  public void injectZiXunItemFragment(ZiXunItemFragment fragment) {
    injectMembersZiXunItemFragment(fragment);
  }

  @Override
  public void injectZiXunFragment(ZiXunFragment fragment) {
    injectMembersZiXunFragment(fragment);
  }

  /**
   * Reached only from Builder.build().
   */
  private DaggerFm2newComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private Fm2newModule fm2newModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fm2newModule is checked first, so a builder missing both inputs reports the module. Either
     * missing input ends in IllegalStateException with no component created.
     */
    public Fm2newComponent build() {
      if (fm2newModule == null) {
        throw new IllegalStateException(Fm2newModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFm2newComponent(this);
    }

    public Builder fm2newModule(Fm2newModule fm2newModule) {
      // Null is rejected here with NullPointerException. If called twice, only the last module is
      // kept.
      this.fm2newModule = Preconditions.checkNotNull(fm2newModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same null check applies; the AppComponent given here backs all four adapter providers.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns a null appManager() into a NullPointerException with the message below, instead of
   * passing null into the presenter.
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
   * Adapter for application(), feeding both the model and the presenter.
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
   * Adapter for repositoryManager(); a null result fails the same way.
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
   * Adapter for rxErrorHandler(), an input only to the presenter.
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
