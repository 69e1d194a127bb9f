/*
 * Wires FlowRedBagActivity to a FlowRedBagPresenter. The Builder needs a FlowRedBagModule and an
 * AppComponent, and build() throws if either is absent before the constructor chains every
 * provider in initialize(). The model draws on the repository manager and Application, the view on
 * the module alone, and the presenter on both plus the error handler, image loader and app
 * manager. Model, view and presenter are memoized, so one component instance yields one presenter,
 * which the inject method passes to two activity fields.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRedBagModule;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRedBagModule_ProvideFlowRedBagModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRedBagModule_ProvideFlowRedBagViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRedBagContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowRedBagModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowRedBagModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowRedBagPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowRedBagPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FlowRedBagActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Provider fields are set once in initialize() from the constructor and are not changed
 * afterwards.
 */
public final class DaggerFlowRedBagComponent implements FlowRedBagComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model, built on the first get() from repository manager and Application and then
   * reused.
   */
  private Provider<FlowRedBagModel> modelProvider;

  private Provider<FlowRedBagContract.Model> provideFlowRedBagModelProvider;

  private Provider<FlowRedBagContract.View> provideFlowRedBagViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Held per component, so any activity injected by the same instance receives this same
   * presenter.
   */
  private Provider<FlowRedBagPresenter> presenterProvider;

  private DaggerFlowRedBagComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps references to the providers passed in at that line, so every dependency is
   * assigned above the factory that uses it; reordering could pass null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
            new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck means the model factory runs once at most and not until something requests the
    // model.
    this.modelProvider =
            DoubleCheck.provider(
                FlowRedBagModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideFlowRedBagModelProvider =
            DoubleCheck.provider(
                FlowRedBagModule_ProvideFlowRedBagModelFactory.create(
                    builder.flowRedBagModule, modelProvider));
    // Depends only on the module instance supplied to the builder.
    this.provideFlowRedBagViewProvider =
            DoubleCheck.provider(FlowRedBagModule_ProvideFlowRedBagViewFactory.create(builder.flowRedBagModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Factory arguments go in this fixed order: model, view, error handler, Application, image
    // loader, app manager; nothing is constructed until the first get().
    this.presenterProvider =
            DoubleCheck.provider(
                    FlowRedBagPresenter_Factory.create(
                            provideFlowRedBagModelProvider,
                            provideFlowRedBagViewProvider,
                            rxErrorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            appManagerProvider));
  }

  /**
   * Required by the component interface; delegates and ignores the returned activity.
   */
  @Override
  public void injectFlowRedBagActivity(FlowRedBagActivity flowRedBagActivity) {
    injectFlowRedBagActivity2(flowRedBagActivity);
  }

  private FlowRedBagActivity injectFlowRedBagActivity2(FlowRedBagActivity instance) {
    // Two get() calls, one cached presenter: the base-activity and status-activity fields both
    // receive the same object.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FlowRedBagModule flowRedBagModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * If neither input is set, the error names FlowRedBagModule, because that check comes first;
     * once it is set, a missing AppComponent is reported.
     */
    public FlowRedBagComponent build() {
      if (flowRedBagModule == null) {
        throw new IllegalStateException(FlowRedBagModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlowRedBagComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on a null module immediately, keeping build()'s
     * check to the never-set case.
     */
    public Builder flowRedBagModule(FlowRedBagModule flowRedBagModule) {
      this.flowRedBagModule = Preconditions.checkNotNull(flowRedBagModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.application() into a lazy Provider; each get() repeats the lookup.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null Application becomes a NullPointerException with this message rather than flowing
      // into the model or presenter.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Supplies the image loader only to the presenter factory, using the same lazy null-checked
   * lookup.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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
   * Feeds the error handler to the presenter; like every adapter here it caches nothing, leaving
   * reuse to the DoubleCheck wrappers.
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
