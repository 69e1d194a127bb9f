/*
 * Wires the dependencies ShareFlowActivity needs, ending in a single FlowLibertyPresenter per
 * component instance. The Builder must receive a FlowLibertyModule and an AppComponent; build()
 * checks both and the constructor runs initialize() once to chain the providers. The model is made
 * from the repository manager and Application only, the view comes from the module, and the
 * presenter combines those with the error handler, image loader and app manager. The inject method
 * then hands the cached presenter to the activity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowLibertyModule;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowLibertyModule_ProvideFlowLibertyModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowLibertyModule_ProvideFlowLibertyViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowLibertyModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowLibertyModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowLibertyPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowLibertyPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.ShareFlowActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The injected activity is ShareFlowActivity, while the model, view and presenter all use the
 * FlowLiberty types.
 */
public final class DaggerFlowLibertyComponent implements FlowLibertyComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized concrete model built from just the repository manager and Application; no Gson
   * adapter exists in this component.
   */
  private Provider<FlowLibertyModel> modelProvider;

  private Provider<FlowLibertyContract.Model> provideFlowLibertyModelProvider;

  private Provider<FlowLibertyContract.View> provideFlowLibertyViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One presenter per component instance; reusing the component for a second activity shares it.
   */
  private Provider<FlowLibertyPresenter> presenterProvider;

  private DaggerFlowLibertyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependency order: adapters first, then model, module model, view,
   * and finally the presenter that consumes them all, since each factory captures the fields as
   * they stand when it is created.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapping in DoubleCheck defers construction to the first get() and returns that same model
    // on every later call.
    this.modelProvider =
        DoubleCheck.provider(
            FlowLibertyModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The module's model method receives the memoized concrete model, so it is invoked at most
    // once per component.
    this.provideFlowLibertyModelProvider =
        DoubleCheck.provider(
            FlowLibertyModule_ProvideFlowLibertyModelFactory.create(
                builder.flowLibertyModule, modelProvider));
    // Built solely from the module given to the builder.
    this.provideFlowLibertyViewProvider =
        DoubleCheck.provider(FlowLibertyModule_ProvideFlowLibertyViewFactory.create(builder.flowLibertyModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The Application adapter is shared with the model factory, so both read the same AppComponent
    // on demand.
    this.presenterProvider =
        DoubleCheck.provider(
            FlowLibertyPresenter_Factory.create(
                provideFlowLibertyModelProvider,
                provideFlowLibertyViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void injectShareFlowActivity(ShareFlowActivity shareFlowActivity) {
    injectShareFlowActivity2(shareFlowActivity);
  }

  /**
   * Called only through the interface method above; it returns the instance for chaining, which
   * the caller ignores.
   */
  private ShareFlowActivity injectShareFlowActivity2(ShareFlowActivity instance) {
    // The two get() calls yield the same cached presenter, so the base and status activity fields
    // refer to one object.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FlowLibertyModule flowLibertyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * If both inputs are missing, the message names FlowLibertyModule because its check runs
     * first; AppComponent is reported only once the module is set.
     */
    public FlowLibertyComponent build() {
      if (flowLibertyModule == null) {
        throw new IllegalStateException(FlowLibertyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlowLibertyComponent(this);
    }

    /**
     * Rejects null straight away via checkNotNull, so build() only ever sees a missing module,
     * never a null one set explicitly.
     */
    public Builder flowLibertyModule(FlowLibertyModule flowLibertyModule) {
      this.flowLibertyModule = Preconditions.checkNotNull(flowLibertyModule);
      return this;
    }

    /**
     * Same immediate null rejection for the app-wide component that every adapter below reads
     * from.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers AppComponent.application() to get(); nothing here caches, so each call queries again.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Turns a null Application into a NullPointerException with this message at the point of
      // lookup.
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

  /**
   * Supplies the repository manager to the model factory, with the same lazy, null-checked lookup.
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
