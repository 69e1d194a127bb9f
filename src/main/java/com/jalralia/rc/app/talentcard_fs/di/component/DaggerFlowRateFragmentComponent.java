/*
 * Assembles the graph that gives FlowRateFragmentFragment a FlowRateFragmentPresenter. A Builder
 * collects a FlowRateFragmentModule and an AppComponent, build() rejects either one missing, and
 * the private constructor chains the providers once in initialize(). App-wide services come lazily
 * from the AppComponent through adapter classes, while the model, view and presenter are each
 * memoized per component. Unlike the activity graphs, injection writes the presenter through a
 * single fragment members injector.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRateFragmentModule;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRateFragmentModule_ProvideFlowRateFragmentModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRateFragmentModule_ProvideFlowRateFragmentViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRateFragmentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowRateFragmentModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowRateFragmentModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowRateFragmentPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowRateFragmentPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FlowRateFragmentFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All provider fields are filled during construction and stay fixed, so the inject method can rely
 * on them being set.
 */
public final class DaggerFlowRateFragmentComponent implements FlowRateFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model made from the repository manager and Application; cached so every get() after
   * the first returns the same one.
   */
  private Provider<FlowRateFragmentModel> modelProvider;

  private Provider<FlowRateFragmentContract.Model> provideFlowRateFragmentModelProvider;

  private Provider<FlowRateFragmentContract.View> provideFlowRateFragmentViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<FlowRateFragmentPresenter> presenterProvider;

  private DaggerFlowRateFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments is required: each factory is given the provider fields as they are at
   * that line, so moving a dependency below its consumer would hand the factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
            new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Construction is deferred; DoubleCheck runs the factory only on the first get() and keeps the
    // result.
    this.modelProvider =
            DoubleCheck.provider(
                    FlowRateFragmentModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The module's model method sees the cached concrete model, so it runs at most once per
    // component.
    this.provideFlowRateFragmentModelProvider =
            DoubleCheck.provider(
                    FlowRateFragmentModule_ProvideFlowRateFragmentModelFactory.create(
                            builder.flowRateFragmentModule, modelProvider));
    // The view provider takes only the builder's module, so the view is whatever that module
    // supplies.
    this.provideFlowRateFragmentViewProvider =
            DoubleCheck.provider(FlowRateFragmentModule_ProvideFlowRateFragmentViewFactory.create(builder.flowRateFragmentModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Parameters reach the presenter factory in this order: model, view, error handler,
    // Application, image loader, app manager. The first presenterProvider.get() triggers creation
    // of the model and view behind it.
    this.presenterProvider =
            DoubleCheck.provider(
                    FlowRateFragmentPresenter_Factory.create(
                            provideFlowRateFragmentModelProvider,
                            provideFlowRateFragmentViewProvider,
                            rxErrorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            appManagerProvider));
  }

  /**
   * Interface entry point; the parameter is a FlowRateFragmentFragment even though it is named
   * flowRateFragment.
   */
  @Override
  public void injectFlowRateFragment(FlowRateFragmentFragment flowRateFragment) {
    injectFlowRateFragment2(flowRateFragment);
  }

  private FlowRateFragmentFragment injectFlowRateFragment2(FlowRateFragmentFragment instance) {
    // Only one presenter field is injected here, through BaseFragment's injector, whereas the
    // activity graphs also call a status-activity injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FlowRateFragmentModule flowRateFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * With both inputs absent, the thrown message names FlowRateFragmentModule, since that check
     * precedes the AppComponent check. Each call yields a fresh component with fresh cached
     * objects.
     */
    public FlowRateFragmentComponent build() {
      if (flowRateFragmentModule == null) {
        throw new IllegalStateException(FlowRateFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlowRateFragmentComponent(this);
    }

    /**
     * A null module fails here with a NullPointerException rather than at build().
     */
    public Builder flowRateFragmentModule(FlowRateFragmentModule flowRateFragmentModule) {
      this.flowRateFragmentModule = Preconditions.checkNotNull(flowRateFragmentModule);
      return this;
    }

    /**
     * Null is rejected the same way; the stored component is what every adapter below queries.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers AppComponent.application() to get() and does no caching of its own.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null Application turns into a NullPointerException with this message instead of reaching
      // the model or presenter.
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
   * Lazily fetches the repository manager, the first argument of the model factory, with the same
   * null check.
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
   * Supplies the error handler only to the presenter factory; the model does not receive it.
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
