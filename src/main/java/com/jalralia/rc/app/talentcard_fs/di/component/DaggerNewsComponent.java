/*
 * Supplies NewsFragment with a NewsPresenter built from a NewsModule and an AppComponent. The
 * Builder checks that both are present; initialize then creates AppComponent adapters (repository
 * manager, Gson, Application, RxErrorHandler, ImageLoader, AppManager) and feeds them into
 * DoubleCheck-wrapped factories. The NewsModel depends on the repository manager, Gson and
 * Application; the module turns it into the contract's Model binding, and the presenter combines
 * that binding with the view binding and four shared services. All cached objects live as long as
 * this component instance and are created on the first injectNewsFragment call.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.NewsModule;
import com.jalralia.rc.app.talentcard_fs.di.module.NewsModule_ProvideNewsModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.NewsModule_ProvideNewsView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.NewsModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.NewsModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.NewsPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.NewsPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.NewsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewsComponent implements NewsComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached NewsModel; unlike the order model it also needs Gson, obtained through gsonProvider.
   */
  private Provider<NewsModel> newsModelProvider;

  private Provider<NewsContract.Model> provideNewsModel$app_prod32ReleaseProvider;

  private Provider<NewsContract.View> provideNewsView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<NewsPresenter> newsPresenterProvider;

  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory captures the provider references passed to it, so each adapter or cached
   * provider is assigned above the factory that takes it; swapping steps would leave a factory
   * holding null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Factory arguments run repository manager, Gson, Application, matching the factory's create
    // parameters.
    this.newsModelProvider =
        DoubleCheck.provider(NewsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model binding wraps newsModelProvider and is itself cached, so asking it twice
    // returns the same NewsContract.Model.
    this.provideNewsModel$app_prod32ReleaseProvider =
        DoubleCheck.provider(NewsModule_ProvideNewsModel$app_prod32ReleaseFactory.create(builder.module, newsModelProvider));
    // The view binding needs only the module; DoubleCheck resolves it once per component.
    this.provideNewsView$app_prod32ReleaseProvider =
        DoubleCheck.provider(NewsModule_ProvideNewsView$app_prod32ReleaseFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // Six providers in the factory's order: model, view, error handler, Application, ImageLoader,
    // AppManager. The presenter is memoized, so every injection through this component shares it.
    this.newsPresenterProvider =
        DoubleCheck.provider(NewsPresenter_Factory.create(provideNewsModel$app_prod32ReleaseProvider, provideNewsView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void injectNewsFragment(NewsFragment fragment) {
    injectNewsFragment2(fragment);
  }

  /**
   * Calling get() here is what first constructs the presenter and, through it, the model and view
   * chain.
   */
  private NewsFragment injectNewsFragment2(NewsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected at once with NullPointerException.
     */
    public Builder newsModule(NewsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Refuses to build unless both the module and the AppComponent were supplied, throwing
     * IllegalStateException naming the missing one.
     */
    public NewsComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Delegates on each call without caching; a null repository manager throws
      // NullPointerException with this message.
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

  /**
   * Adapter for AppComponent.gson(), used only by the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // The Gson is fetched from the AppComponent on each call and must not be null, or
      // NullPointerException is thrown.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Adapter for AppComponent.imageLoader(), passed only to the presenter factory.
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

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Same null check as the other adapters: a null AppManager from the AppComponent throws
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
