/*
 * Provides SettleDownOneActivity with its presenter. A Builder needs both a SettleDownOneModule
 * and an AppComponent. initialize feeds the repository manager and Application into
 * SettleDownOneModel, lets the module wrap that as the contract model, and combines it with the
 * module's view and three more app-level services to create SettleDownOnePresenter. The presenter
 * is cached too, so every inject on one component delivers the same instance. App-level services
 * are requested from AppComponent each time they are needed.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownOneModule;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownOneContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownOneModel;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownOneModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SettleDownOnePresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SettleDownOnePresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SettleDownOneActivity;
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
 * Injects the first settle-down screen; its model and view are cached per component.
 */
public final class DaggerSettleDownOneComponent implements SettleDownOneComponent {
  /**
   * Uncached adapter; assigned before the model factory that captures it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SettleDownOneModel> settleDownOneModelProvider;

  /**
   * Contract-typed model made by the module from the cached SettleDownOneModel and passed to the
   * presenter.
   */
  private Provider<SettleDownOneContract.Model> modelProvider;

  private Provider<SettleDownOneContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter shared by both injector calls and by any later inject on this component.
   */
  private Provider<SettleDownOnePresenter> settleDownOnePresenterProvider;

  /**
   * Private; components come only from Builder.build, after both inputs are checked.
   */
  private DaggerSettleDownOneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep this order: factories capture the provider fields as they are at that moment, and a field
   * not yet assigned would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Needs only the repository manager and Application; DoubleCheck ensures one instance, so
    // three get() calls construct it once.
    this.settleDownOneModelProvider = DoubleCheck.provider(SettleDownOneModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The module method gets the cached model and is itself cached, so it runs at most once.
    this.modelProvider = DoubleCheck.provider(SettleDownOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory.create(builder.settleDownOneModule, settleDownOneModelProvider));
    // Built from the module alone; the view it returns is reused after the first call.
    this.viewProvider = DoubleCheck.provider(SettleDownOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory.create(builder.settleDownOneModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is reused here instead of making a second adapter for Application.
    this.settleDownOnePresenterProvider = DoubleCheck.provider(SettleDownOnePresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SettleDownOneActivity activity) {
    injectSettleDownOneActivity2(activity);
  }

  /**
   * Both injectors call get(), and caching makes each receive the same presenter.
   */
  private SettleDownOneActivity injectSettleDownOneActivity2(SettleDownOneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settleDownOnePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, settleDownOnePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettleDownOneModule settleDownOneModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates the module before AppComponent; the first one missing is named in the
     * IllegalStateException.
     */
    public SettleDownOneComponent build() {
      if (settleDownOneModule == null) {
        throw new IllegalStateException(SettleDownOneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettleDownOneComponent(this);
    }

    public Builder settleDownOneModule(SettleDownOneModule settleDownOneModule) {
      // Rejects null immediately with NullPointerException, so build's checks catch only a setter
      // that was never called.
      this.settleDownOneModule = Preconditions.checkNotNull(settleDownOneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * No caching: every get() calls appManager() anew, and a null result throws
   * NullPointerException.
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

  /**
   * Read only by the model factory; each call is forwarded to AppComponent.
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
   * Forwards every request to AppComponent, like the other adapters in this component.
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
