/*
 * Wires the Fm1, Fm12022 and FmZiPingtai fragments to their presenters. The Builder takes an
 * Fm1Module and the app-wide AppComponent, and build() stops if either is absent. The constructor
 * then runs initialize() to chain providers: the repository manager and Application feed Fm1Model,
 * and the module turns that model, and itself, into the contract model and view. Those, plus the
 * error handler and AppManager, feed two presenters. Each inject method pulls a presenter and
 * stores it in the fragment's mPresenter field, so no model, view or presenter is created before
 * the first inject call.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm1Module;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm1Module_ProvideFm1ModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm1Module_ProvideFm1ViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.Fm1Model;
import com.jalralia.rc.app.talentcard_fs.mvp.model.Fm1Model_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm12022Presenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm12022Presenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm1Presenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm1Presenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm1;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm12022;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FmZiPingtai;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFm1Component implements Fm1Component {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped by DoubleCheck: the first get() creates the Fm1Model, and every later get() on this
   * component returns that same instance.
   */
  private Provider<Fm1Model> fm1ModelProvider;

  /**
   * Reads from fm1ModelProvider, so the module always receives the single cached Fm1Model of this
   * component.
   */
  private Provider<Fm1Contract.Model> provideFm1ModelProvider;

  private Provider<Fm1Contract.View> provideFm1ViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Both presenter providers are fed by the same cached model and view providers, so an
   * Fm1Presenter and an Fm12022Presenter from one component share one model and one view object.
   */
  private Provider<Fm1Presenter> fm1PresenterProvider;

  private Provider<Fm12022Presenter> fm12022PresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() captures the field values passed to it at that moment. A
   * provider must be assigned before the line that passes it on, or the factory receives null.
   */
  private void initialize(final Builder builder) {
    // The AppComponent adapters are not wrapped in DoubleCheck, so each of their get() calls goes
    // back to the AppComponent.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.fm1ModelProvider = DoubleCheck.provider(Fm1Model_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideFm1ModelProvider = DoubleCheck.provider(Fm1Module_ProvideFm1ModelFactory.create(builder.fm1Module, fm1ModelProvider));
    // The view comes only from builder.fm1Module, and DoubleCheck keeps the first object it
    // returns for the life of this component.
    this.provideFm1ViewProvider = DoubleCheck.provider(Fm1Module_ProvideFm1ViewFactory.create(builder.fm1Module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.fm1PresenterProvider = DoubleCheck.provider(Fm1Presenter_Factory.create(provideFm1ModelProvider, provideFm1ViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.fm12022PresenterProvider = DoubleCheck.provider(Fm12022Presenter_Factory.create(provideFm1ModelProvider, provideFm1ViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  private Fm1 injectMembersFm1(Fm1 instance) {
    // The first inject builds the presenter, and through it the model and view; later injects on
    // this component reuse it. For example, injectFm1(a) then injectFm1(b) gives a and b the same
    // Fm1Presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, fm1PresenterProvider.get());
    return instance;
  }

  private Fm12022 injectMembersFm12022(Fm12022 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fm12022PresenterProvider.get());
    return instance;
  }

  private FmZiPingtai injectMembersFmZiPingtai(FmZiPingtai instance) {
    // Uses fm12022PresenterProvider, so an Fm12022 and an FmZiPingtai injected by the same
    // component hold one shared Fm12022Presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, fm12022PresenterProvider.get());
    return instance;
  }

  /**
   * Public entry declared by Fm1Component. The injector returns the argument itself, so its result
   * is dropped.
   */
  @Override
  public void injectFm1(Fm1 fragment) {
    injectMembersFm1(fragment);
  }

  @Override
  public void injectFm12022(Fm12022 fragment) {
    injectMembersFm12022(fragment);
  }

  @Override
  public void injectFmZiPingtai(FmZiPingtai fragment) {
    injectMembersFmZiPingtai(fragment);
  }

  /**
   * Private, so instances exist only after Builder.build() has checked both inputs.
   */
  private DaggerFm1Component(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private Fm1Module fm1Module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in this order, so with neither input set the message names Fm1Module. For
     * example, builder().appComponent(c).build() also fails on Fm1Module with
     * IllegalStateException.
     */
    public Fm1Component build() {
      if (fm1Module == null) {
        throw new IllegalStateException(Fm1Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFm1Component(this);
    }

    public Builder fm1Module(Fm1Module fm1Module) {
      // A null argument fails here with NullPointerException rather than at build(). A second call
      // replaces the earlier module.
      this.fm1Module = Preconditions.checkNotNull(fm1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's appManager() to a Provider. A null from it becomes a
   * NullPointerException carrying the message below, before it reaches any presenter.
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
   * The same adapter pattern for application(); the Application feeds both the model and the
   * presenters.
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
   * Adapter for repositoryManager(), used only by the Fm1Model factory.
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
   * Adapter for rxErrorHandler(), passed to both presenter factories.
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
