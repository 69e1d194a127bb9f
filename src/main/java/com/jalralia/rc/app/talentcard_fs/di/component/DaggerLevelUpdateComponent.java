/*
 * Wires the level-update screen: the Builder collects an AppComponent and a LevelUpdateModule, and
 * initialize chains Dagger providers so the presenter depends on the module-supplied model and
 * view plus services read from the AppComponent. Setup builds no objects. The first call to
 * injectLevelUpdateActivity asks the presenter provider, which then resolves the model, the view
 * and the shared services. The model, both module bindings and the presenter are cached, so one
 * component instance hands out one presenter however often it injects.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateModule;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateModule_ProvideLevelUpdateModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateModule_ProvideLevelUpdateViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelUpdateModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelUpdateModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelUpdatePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelUpdatePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.LevelUpdateActivity;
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

/**
 * Only builder() can create an instance, and the private constructor runs initialize once, so
 * every provider field is set before an injection method can be reached.
 */
public final class DaggerLevelUpdateComponent implements LevelUpdateComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached provider for the concrete model. It is not injected directly. It is the input the
   * module's contract-level model binding wraps.
   */
  private Provider<LevelUpdateModel> levelUpdateModelProvider;

  private Provider<LevelUpdateContract.Model> provideLevelUpdateModelProvider;

  private Provider<LevelUpdateContract.View> provideLevelUpdateViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<LevelUpdatePresenter> levelUpdatePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order: each factory receives providers that were already assigned.
   * Moving a line above the providers it takes would hand that factory a null field. DoubleCheck
   * wraps the model, the two module bindings and the presenter so each is built at most once per
   * component. The AppComponent wrappers are not cached and ask the AppComponent again on every
   * get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model is built from the repository manager and the application. Because it is cached,
    // the module binding and the presenter share one model per component.
    this.levelUpdateModelProvider = DoubleCheck.provider(LevelUpdateModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideLevelUpdateModelProvider = DoubleCheck.provider(LevelUpdateModule_ProvideLevelUpdateModelFactory.create(builder.levelUpdateModule, levelUpdateModelProvider));
    this.provideLevelUpdateViewProvider = DoubleCheck.provider(LevelUpdateModule_ProvideLevelUpdateViewFactory.create(builder.levelUpdateModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.levelUpdatePresenterProvider = DoubleCheck.provider(LevelUpdatePresenter_Factory.create(provideLevelUpdateModelProvider, provideLevelUpdateViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private LevelUpdateActivity injectMembersLevelUpdateActivity(LevelUpdateActivity instance) {
    // Both the BaseActivity and the StatusActivity presenter fields are filled. The two get calls
    // return the same cached presenter, so both fields refer to one object.
    BaseActivity_MembersInjector.injectMPresenter(instance, levelUpdatePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, levelUpdatePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectLevelUpdateActivity(LevelUpdateActivity activity) {
    injectMembersLevelUpdateActivity(activity);
  }

  private DaggerLevelUpdateComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private LevelUpdateModule levelUpdateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing module or AppComponent fails here with an
     * IllegalStateException naming the class, before any provider is wired. The setters already
     * reject null, so this check only catches a setter that was never called.
     */
    public LevelUpdateComponent build() {
      if (levelUpdateModule == null) {
        throw new IllegalStateException(LevelUpdateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLevelUpdateComponent(this);
    }

    public Builder levelUpdateModule(LevelUpdateModule levelUpdateModule) {
      this.levelUpdateModule = Preconditions.checkNotNull(levelUpdateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent to a Provider. Like the other wrappers below it, it holds no cache: it
   * calls appManager on each get and throws a NullPointerException with the given message if that
   * returns null.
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
