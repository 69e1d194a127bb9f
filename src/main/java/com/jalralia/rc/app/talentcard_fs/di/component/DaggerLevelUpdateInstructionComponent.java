/*
 * Builds the dependency graph for the level-update instruction fragment. A
 * LevelUpdateInstructionModule and an AppComponent go into the Builder. initialize links providers
 * from the AppComponent services through the model and the module's model and view bindings to the
 * presenter. Objects are created lazily: injectLevelUpdateInstructionFragment pulls the presenter,
 * and that pull resolves everything beneath it. Cached providers keep one model, one view binding
 * and one presenter per component instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateInstructionModule;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateInstructionModule_ProvideLevelUpdateInstructionModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateInstructionModule_ProvideLevelUpdateInstructionViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateInstructionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelUpdateInstructionModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelUpdateInstructionModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelUpdateInstructionPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelUpdateInstructionPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.LevelUpdateInstructionFragment;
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
 * The constructor is private and reached only through Builder.build, which guarantees that the
 * module and the AppComponent are present before initialize runs.
 */
public final class DaggerLevelUpdateInstructionComponent implements LevelUpdateInstructionComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete instruction model once it is first requested. Only the module's model
   * binding consumes it, so the presenter sees the model through the contract interface.
   */
  private Provider<LevelUpdateInstructionModel> levelUpdateInstructionModelProvider;

  private Provider<LevelUpdateInstructionContract.Model> provideLevelUpdateInstructionModelProvider;

  /**
   * The view binding comes from the module alone, with no other providers. It is cached like the
   * model, so the presenter always receives the same view object.
   */
  private Provider<LevelUpdateInstructionContract.View> provideLevelUpdateInstructionViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<LevelUpdateInstructionPresenter> levelUpdateInstructionPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures provider fields that must already be
   * assigned. The repository and application wrappers come first because the model needs them. The
   * model comes before its module binding. The presenter comes last because it takes six
   * providers. Only the DoubleCheck-wrapped providers cache. The five AppComponent wrappers
   * forward every get to the AppComponent.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.levelUpdateInstructionModelProvider = DoubleCheck.provider(LevelUpdateInstructionModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideLevelUpdateInstructionModelProvider = DoubleCheck.provider(LevelUpdateInstructionModule_ProvideLevelUpdateInstructionModelFactory.create(builder.levelUpdateInstructionModule, levelUpdateInstructionModelProvider));
    this.provideLevelUpdateInstructionViewProvider = DoubleCheck.provider(LevelUpdateInstructionModule_ProvideLevelUpdateInstructionViewFactory.create(builder.levelUpdateInstructionModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter receives the model and view through their contract types plus the error
    // handler, application, image loader and app manager. Its first get triggers creation of the
    // cached model chain.
    this.levelUpdateInstructionPresenterProvider = DoubleCheck.provider(LevelUpdateInstructionPresenter_Factory.create(provideLevelUpdateInstructionModelProvider, provideLevelUpdateInstructionViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private LevelUpdateInstructionFragment injectMembersLevelUpdateInstructionFragment(LevelUpdateInstructionFragment instance) {
    // A fragment has only the BaseFragment presenter field to fill, so there is a single get here,
    // unlike the two calls the activity injectors make.
    BaseFragment_MembersInjector.injectMPresenter(instance, levelUpdateInstructionPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectLevelUpdateInstructionFragment(LevelUpdateInstructionFragment fragment) {
    injectMembersLevelUpdateInstructionFragment(fragment);
  }

  private DaggerLevelUpdateInstructionComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private LevelUpdateInstructionModule levelUpdateInstructionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing class if either setter was skipped.
     * The check order means a build with neither set reports the module first.
     */
    public LevelUpdateInstructionComponent build() {
      if (levelUpdateInstructionModule == null) {
        throw new IllegalStateException(LevelUpdateInstructionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLevelUpdateInstructionComponent(this);
    }

    /**
     * Passing null throws a NullPointerException immediately instead of deferring the failure to
     * build.
     */
    public Builder levelUpdateInstructionModule(LevelUpdateInstructionModule levelUpdateInstructionModule) {
      this.levelUpdateInstructionModule = Preconditions.checkNotNull(levelUpdateInstructionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get re-reads appManager from the AppComponent and turns a null result into a
   * NullPointerException carrying the stated message. The four wrappers that follow behave the
   * same way for their own accessor.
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
