/*
 * Builds the presenter graph that ChooseFieldActivity receives, from a PostNameListModule and an
 * AppComponent. The Builder collects and checks both inputs. initialize wires AppComponent
 * adapters into a cached model that also takes Gson, a cached view from the module and a cached
 * presenter, and inject writes that presenter into the activity. The model, view and presenter
 * belong to one component instance and are created lazily on the first inject.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.PostNameListModule;
import com.jalralia.rc.app.modulesupport.di.module.PostNameListModule_ProvidePostNameListModelFactory;
import com.jalralia.rc.app.modulesupport.di.module.PostNameListModule_ProvidePostNameListViewFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.PostNameListContract;
import com.jalralia.rc.app.modulesupport.mvp.model.PostNameListModel;
import com.jalralia.rc.app.modulesupport.mvp.model.PostNameListModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.PostNameListPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.PostNameListPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ChooseFieldActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPostNameListComponent implements PostNameListComponent {
  /**
   * Cached concrete model, fed to the module's model provider below.
   */
  private Provider<PostNameListModel> postNameListModelProvider;

  private Provider<PostNameListContract.Model> modelProvider;

  private Provider<PostNameListContract.View> viewProvider;

  private Provider<PostNameListPresenter> presenterProvider;

  /**
   * The adapter fields each hold only the AppComponent reference and delegate on every get.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * Private, so that a component can only come from Builder.build, after both inputs are known to
   * be present.
   */
  private DaggerPostNameListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Inputs are assigned before their consumers because each create call copies the provider
   * references it receives at that point.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Repository manager, Gson and application are passed in the model factory's order; the model
    // is built once, on first demand.
    this.postNameListModelProvider =
        DoubleCheck.provider(
            PostNameListModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Exposes the cached model through the contract Model type via the module.
    this.modelProvider =
        DoubleCheck.provider(
            PostNameListModule_ProvidePostNameListModelFactory.create(
                builder.module, postNameListModelProvider));

    // The view provider needs only the module and is cached.
    this.viewProvider =
        DoubleCheck.provider(
            PostNameListModule_ProvidePostNameListViewFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Six presenter inputs in factory order; the presenter is created once and reused for every
    // later inject.
    this.presenterProvider =
        DoubleCheck.provider(
            PostNameListPresenter_Factory.create(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Both injector calls get the cached presenter, the BaseActivity field first, then
   * StatusActivity's.
   */
  private ChooseFieldActivity injectChooseFieldActivity(ChooseFieldActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Injects ChooseFieldActivity; the instance returned by the helper is dropped.
   */
  @Override
  public void inject(ChooseFieldActivity activity) {
    injectChooseFieldActivity(activity);
  }

  /**
   * Fields stay null until their setters run; build enforces that both were called.
   */
  public static final class Builder {
    private PostNameListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing input, with the module checked first.
     * Each call returns a fresh component with fresh cached objects.
     */
    public PostNameListComponent build() {
      if (module == null) {
        throw new IllegalStateException(PostNameListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostNameListComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; a second call overwrites the first
     * module.
     */
    public Builder module(PostNameListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same contract as module, for the AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson is used only by the model factory; this adapter forwards to the AppComponent's gson
   * method each time.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Null from gson() becomes a NullPointerException carrying this message when the model is
      // first built.
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands the AppComponent's AppManager to the presenter factory, fetched anew on each get.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Applies the same non-null check as the other adapters; a failure appears during inject
      // rather than build.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
