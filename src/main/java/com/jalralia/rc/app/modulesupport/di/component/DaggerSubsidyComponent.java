/*
 * Builds and holds the object graph that injects SubsidyActivity with a SubsidyPresenter. The
 * Builder requires a SubsidyModule and an AppComponent, and the private constructor calls
 * initialize to link the providers. The repository manager and Application from the AppComponent
 * produce the SubsidyModel. The module converts that model into the contract Model and supplies
 * the contract View. The presenter factory then combines these with the error handler, image
 * loader and app manager. Model, view and presenter are DoubleCheck-cached, so one component
 * instance makes each at most once.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.SubsidyModule;
import com.jalralia.rc.app.modulesupport.di.module.SubsidyModule_ProvideSubsidyModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.SubsidyModule_ProvideSubsidyView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.SubsidyContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SubsidyModel;
import com.jalralia.rc.app.modulesupport.mvp.model.SubsidyModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SubsidyPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SubsidyPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SubsidyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The Builder must be given both inputs before build; inject can then be called on the returned
 * component.
 */
public final class DaggerSubsidyComponent implements SubsidyComponent {
  /**
   * Queries the AppComponent on every get() without caching; only the model factory reads it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete SubsidyModel that modelProvider hands to the module.
   */
  private Provider<SubsidyModel> subsidyModelProvider;

  private Provider<SubsidyContract.Model> modelProvider;

  private Provider<SubsidyContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One cached presenter per component; repeated injections through the same component receive the
   * same SubsidyPresenter.
   */
  private Provider<SubsidyPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Objects are created lazily on the first get(), not here. Each factory stores the Provider
   * reference it receives, so fields are assigned in dependency order. Moving the presenter line
   * above modelProvider would capture null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.subsidyModelProvider =
        DoubleCheck.provider(
            SubsidyModel_Factory.create(
                repositoryManagerProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            SubsidyModule_ProvideSubsidyModel$ModuleSupport_releaseFactory.create(
                builder.subsidyModule, subsidyModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SubsidyModule_ProvideSubsidyView$ModuleSupport_releaseFactory.create(
                builder.subsidyModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            SubsidyPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Assigns the presenter through both the BaseActivity and StatusActivity injectors. The first
   * get() builds the presenter and the second returns the cached one, so both layers hold the same
   * object.
   */
  private SubsidyActivity injectSubsidyActivity(SubsidyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SubsidyActivity activity) {
    // Delegates to the helper, whose return value the void interface method discards.
    injectSubsidyActivity(activity);
  }

  /**
   * Private, so construction goes only through Builder.build after both inputs are checked.
   */
  private DaggerSubsidyComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Collects the module and AppComponent; setter order is free, and a repeated call overwrites the
   * earlier value.
   */
  public static final class Builder {
    private SubsidyModule subsidyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both missing the IllegalStateException names
     * SubsidyModule.
     */
    public SubsidyComponent build() {
      if (subsidyModule == null) {
        throw new IllegalStateException(
            SubsidyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubsidyComponent(this);
    }

    /**
     * A null module is rejected immediately with a NullPointerException.
     */
    public Builder subsidyModule(SubsidyModule subsidyModule) {
      this.subsidyModule = Preconditions.checkNotNull(subsidyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's app manager to a Provider. Each get() calls the AppComponent again,
   * and a null result throws NullPointerException with the given message.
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
   * Same adapter pattern for the Application, used by both the model and the presenter factories.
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
   * Same adapter pattern for the image loader, used by the presenter only.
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
   * Same adapter pattern for the repository manager, used by the model only.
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
   * Same adapter pattern for the RxErrorHandler, used by the presenter only.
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
