/*
 * Builds the dependencies of a LevelIntroductionFragment and sets its presenter. build() requires
 * a LevelIntroductionModule and an AppComponent, then initialize() links providers. A repository
 * manager and an Application read from the AppComponent feed LevelIntroductionModel_Factory, with
 * no Gson involved. The module adapts that model and supplies the view, and the presenter factory
 * adds the error handler, image loader and app manager. The model, contract types and presenter
 * are memoized per component, and AppComponent values are fetched per request.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelIntroductionModule;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelIntroductionModule_ProvideLevelIntroductionModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelIntroductionModule_ProvideLevelIntroductionViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelIntroductionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelIntroductionModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelIntroductionModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelIntroductionPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelIntroductionPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.LevelIntroductionFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Created only through builder(), and each instance owns its own memoized presenter.
 */
public final class DaggerLevelIntroductionComponent implements LevelIntroductionComponent {
  /**
   * Assigned once in initialize(). The five nested supplier types keep no state beyond the
   * AppComponent reference.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The model factory takes only the repository manager and Application suppliers, and DoubleCheck
   * keeps the result.
   */
  private Provider<LevelIntroductionModel> levelIntroductionModelProvider;

  /**
   * Resolving this builds or reuses the model through the module.
   */
  private Provider<LevelIntroductionContract.Model> provideLevelIntroductionModelProvider;

  /**
   * The view comes from the module passed to the Builder, since the module is the only input.
   */
  private Provider<LevelIntroductionContract.View> provideLevelIntroductionViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One presenter per component, built on the first injection.
   */
  private Provider<LevelIntroductionPresenter> levelIntroductionPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after the providers it passes on, or a factory would capture null.
   * DoubleCheck postpones creation until get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.levelIntroductionModelProvider = DoubleCheck.provider(LevelIntroductionModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The module is read from the Builder here, so later Builder changes do not reach this
    // component.
    this.provideLevelIntroductionModelProvider = DoubleCheck.provider(LevelIntroductionModule_ProvideLevelIntroductionModelFactory.create(builder.levelIntroductionModule, levelIntroductionModelProvider));
    this.provideLevelIntroductionViewProvider = DoubleCheck.provider(LevelIntroductionModule_ProvideLevelIntroductionViewFactory.create(builder.levelIntroductionModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is shared with the model chain and queries the AppComponent on each use.
    this.levelIntroductionPresenterProvider = DoubleCheck.provider(LevelIntroductionPresenter_Factory.create(provideLevelIntroductionModelProvider, provideLevelIntroductionViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Only the BaseFragment injector is called, so the presenter is resolved once per injection.
   */
  private LevelIntroductionFragment injectMembersLevelIntroductionFragment(LevelIntroductionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, levelIntroductionPresenterProvider.get());
    return instance;
  }

  /**
   * Injecting another fragment through this component gives it the same presenter.
   */
  @Override
  public void injectLevelIntroductionFragment(LevelIntroductionFragment fragment) {
    injectMembersLevelIntroductionFragment(fragment);
  }

  /**
   * Only Builder.build() calls this, after both inputs are checked.
   */
  private DaggerLevelIntroductionComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Collects the two required inputs, and a second call to a setter replaces the first value.
   */
  public static final class Builder {
    private LevelIntroductionModule levelIntroductionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With only the AppComponent set, the first check fails and the exception names
     * LevelIntroductionModule.
     */
    public LevelIntroductionComponent build() {
      if (levelIntroductionModule == null) {
        throw new IllegalStateException(LevelIntroductionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLevelIntroductionComponent(this);
    }

    /**
     * Rejects null right away with a NullPointerException.
     */
    public Builder levelIntroductionModule(LevelIntroductionModule levelIntroductionModule) {
      this.levelIntroductionModule = Preconditions.checkNotNull(levelIntroductionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to appManager() and caches nothing.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null return becomes a NullPointerException with this message when the presenter factory
      // requests it.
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
      // Serves both the model and presenter factories.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Needed only by the presenter factory.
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
      // Needed only by the model factory.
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
      // Needed only by the presenter factory.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
