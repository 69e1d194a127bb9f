/*
 * Produces the presenter for UserLevelActivity through a provider chain that initialize sets up
 * once per component. Builder requires a UserLevelActivityModule and an AppComponent before build
 * succeeds. The AppComponent supplies the repository manager, application, error handler, image
 * loader and app manager. The model, built from the first two, is turned by the module into the
 * contract Model, and the module also supplies the contract View. Presenter, model and view are
 * cached by DoubleCheck, so repeated injections through one component share them.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.UserLevelActivityModule;
import com.jalralia.rc.app.talentcard_fs.di.module.UserLevelActivityModule_ProvideUserLevelActivityModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.UserLevelActivityModule_ProvideUserLevelActivityView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserLevelActivityContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UserLevelActivityModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UserLevelActivityModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UserLevelActivityPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UserLevelActivityPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.UserLevelActivity;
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

public final class DaggerUserLevelActivityComponent implements UserLevelActivityComponent {
  /**
   * All provider fields stay null until initialize runs from the private constructor, which is
   * reachable only through Builder.build.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<UserLevelActivityModel> userLevelActivityModelProvider;

  private Provider<UserLevelActivityContract.Model> provideUserLevelActivityModel$app_prod32ReleaseProvider;

  private Provider<UserLevelActivityContract.View> provideUserLevelActivityView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<UserLevelActivityPresenter> userLevelActivityPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines are ordered so that every provider passed to create is already assigned. Reordering them
   * would leave a factory holding a null provider, which only fails when the presenter is first
   * requested.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model from the repository manager and application; later calls
    // return that same object.
    this.userLevelActivityModelProvider = DoubleCheck.provider(UserLevelActivityModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Wraps the cached model provider, so the module always sees the one model instance of this
    // component.
    this.provideUserLevelActivityModel$app_prod32ReleaseProvider = DoubleCheck.provider(UserLevelActivityModule_ProvideUserLevelActivityModel$app_prod32ReleaseFactory.create(builder.userLevelActivityModule, userLevelActivityModelProvider));
    // Takes nothing but the module, so the View comes straight from whatever the module provides.
    this.provideUserLevelActivityView$app_prod32ReleaseProvider = DoubleCheck.provider(UserLevelActivityModule_ProvideUserLevelActivityView$app_prod32ReleaseFactory.create(builder.userLevelActivityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Positional arguments: contract Model, contract View, error handler, application, image
    // loader, app manager; the sequence has to match the create parameters.
    this.userLevelActivityPresenterProvider = DoubleCheck.provider(UserLevelActivityPresenter_Factory.create(provideUserLevelActivityModel$app_prod32ReleaseProvider, provideUserLevelActivityView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Two separate injectors write the presenter into BaseActivity and StatusActivity fields.
   * Because the provider is DoubleCheck-wrapped, both receive the same instance. The first call
   * creates the whole chain.
   */
  private UserLevelActivity injectMembersUserLevelActivity(UserLevelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userLevelActivityPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, userLevelActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Reusing this component for another activity passes along the already existing presenter.
   */
  @Override
  public void injectUserLevelActivity(UserLevelActivity activity) {
    injectMembersUserLevelActivity(activity);
  }

  private DaggerUserLevelActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Holds the two inputs until build; nothing is created before build returns the component.
   */
  public static final class Builder {
    private UserLevelActivityModule userLevelActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module absence is reported before AppComponent absence, each as an IllegalStateException
     * with the type's canonical name.
     */
    public UserLevelActivityComponent build() {
      if (userLevelActivityModule == null) {
        throw new IllegalStateException(UserLevelActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserLevelActivityComponent(this);
    }

    /**
     * checkNotNull makes a null module fail here with NullPointerException rather than later in
     * build.
     */
    public Builder userLevelActivityModule(UserLevelActivityModule userLevelActivityModule) {
      this.userLevelActivityModule = Preconditions.checkNotNull(userLevelActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the AppComponent on every get() and turns a null into NullPointerException with the
   * shown message.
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
   * Used twice: once by the model factory and once by the presenter factory.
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
   * Only the presenter factory consumes this.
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

  /**
   * Only the model factory consumes this, so the repository manager is reached solely through the
   * model.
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
   * No caching at this level; each get() delegates to the AppComponent.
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
