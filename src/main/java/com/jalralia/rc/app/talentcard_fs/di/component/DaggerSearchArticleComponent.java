/*
 * Builds the object graph for SearchArticleActivity from a SearchArticleModule and an
 * AppComponent, then sets the activity's presenter. initialize wraps AppComponent accessors in
 * adapters, including one for Gson, and feeds repository manager, Gson and application into the
 * model factory. The module converts that model into the contract model and supplies the view. The
 * presenter factory combines them with the error handler, application, image loader and app
 * manager. DoubleCheck wrapping means each module-derived object is built once per component, on
 * the first presenter request.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.SearchArticleModule;
import com.jalralia.rc.app.talentcard_fs.di.module.SearchArticleModule_ProvideSearchArticleModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.SearchArticleModule_ProvideSearchArticleViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SearchArticleContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SearchArticleModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SearchArticleModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SearchArticlePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SearchArticlePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SearchArticleActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchArticleComponent implements SearchArticleComponent {
  /**
   * Adapter re-reading the repository manager from the AppComponent on each get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Gson is needed here only by the model; the presenter never receives it.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SearchArticleModel> searchArticleModelProvider;

  private Provider<SearchArticleContract.Model> provideSearchArticleModelProvider;

  private Provider<SearchArticleContract.View> provideSearchArticleViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter, identical across every get() on one component.
   */
  private Provider<SearchArticlePresenter> searchArticlePresenterProvider;

  /**
   * Both searchArticleModule and appComponent must be supplied before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant: each factory stores the provider fields it is handed, so the Gson,
   * repository and application adapters must exist before the model line, and the model and view
   * providers before the presenter line. A field read before assignment would be passed as null.
   * Only wiring happens here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Three inputs in the factory's order: repository manager, Gson, application; DoubleCheck
    // keeps the first model built.
    this.searchArticleModelProvider = DoubleCheck.provider(SearchArticleModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSearchArticleModelProvider = DoubleCheck.provider(SearchArticleModule_ProvideSearchArticleModelFactory.create(builder.searchArticleModule, searchArticleModelProvider));
    // The view depends solely on the module instance passed to the builder.
    this.provideSearchArticleViewProvider = DoubleCheck.provider(SearchArticleModule_ProvideSearchArticleViewFactory.create(builder.searchArticleModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs, matching the factory's parameter order: contract model, view, error handler,
    // application, image loader, app manager.
    this.searchArticlePresenterProvider = DoubleCheck.provider(SearchArticlePresenter_Factory.create(provideSearchArticleModelProvider, provideSearchArticleViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injectors receive the same cached presenter from the DoubleCheck provider. The first call
   * triggers the whole model, view and presenter chain, so a null from any AppComponent method,
   * Gson included, surfaces here as a NullPointerException.
   */
  private SearchArticleActivity injectMembersSearchArticleActivity(SearchArticleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, searchArticlePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, searchArticlePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectSearchArticleActivity(SearchArticleActivity activity) {
    injectMembersSearchArticleActivity(activity);
  }

  /**
   * Private so instances only come from Builder.build() after its checks.
   */
  private DaggerSearchArticleComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private SearchArticleModule searchArticleModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing, checking the module before
     * the AppComponent.
     */
    public SearchArticleComponent build() {
      if (searchArticleModule == null) {
        throw new IllegalStateException(SearchArticleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchArticleComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately; a repeated call replaces the stored
     * module.
     */
    public Builder searchArticleModule(SearchArticleModule searchArticleModule) {
      this.searchArticleModule = Preconditions.checkNotNull(searchArticleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to the AppComponent without caching and rejects a null result with
   * NullPointerException; the adapters below follow the same pattern.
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
   * Same forwarding pattern, for the AppComponent's Gson instance.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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
