/*
 * Wires TalentReturnActivity to its presenter. A caller sets a TalentReturnModule and an
 * AppComponent on the Builder, build() checks both, and the private constructor runs initialize(),
 * which links providers but creates no model or presenter. The first inject() pulls the presenter.
 * That pulls the contract model and view from the module, and the repository manager, application,
 * error handler, image loader and app manager from AppComponent. Model, view and presenter are
 * cached per component instance, while AppComponent lookups run again on every get().
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.TalentReturnModule;
import com.jalralia.rc.app.modulesupport.di.module.TalentReturnModule_ProvideSubsidyModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.TalentReturnModule_ProvideSubsidyView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.TalentReturnContract;
import com.jalralia.rc.app.modulesupport.mvp.model.TalentReturnModel;
import com.jalralia.rc.app.modulesupport.mvp.model.TalentReturnModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentReturnPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentReturnPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.TalentReturnActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTalentReturnComponent implements TalentReturnComponent {
  /**
   * The adapter providers below query AppComponent on each get() and keep nothing.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<TalentReturnModel> talentReturnModelProvider;

  private Provider<TalentReturnContract.Model> modelProvider;

  private Provider<TalentReturnContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so one component always hands out the same presenter; injectTalentReturnActivity
   * relies on this.
   */
  private Provider<TalentReturnPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later factory takes it, or that factory receives null.
   * presenterProvider needs modelProvider, which needs talentReturnModelProvider, which needs the
   * repository and application adapters. DoubleCheck.provider runs the wrapped factory once, on
   * the first get(), and returns that same result afterwards, with thread-safe double-checked
   * locking.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.talentReturnModelProvider =
        DoubleCheck.provider(
            TalentReturnModel_Factory.create(
                repositoryManagerProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            TalentReturnModule_ProvideSubsidyModel$ModuleSupport_releaseFactory.create(
                builder.talentReturnModule, talentReturnModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            TalentReturnModule_ProvideSubsidyView$ModuleSupport_releaseFactory.create(
                builder.talentReturnModule));
    // These three feed only the presenter factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            TalentReturnPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Both injector calls take presenterProvider.get(), and since that provider is cached they
   * receive one and the same presenter. The first call here is where the whole chain is built, so
   * a null from an AppComponent accessor surfaces in this method as a NullPointerException.
   */
  private TalentReturnActivity injectTalentReturnActivity(TalentReturnActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Calling it again on the same component re-sets the cached presenter; a fresh component built
   * for a new activity yields a new one.
   */
  @Override
  public void inject(TalentReturnActivity activity) {
    injectTalentReturnActivity(activity);
  }

  private DaggerTalentReturnComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private TalentReturnModule talentReturnModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one throws IllegalStateException with the class's
     * canonical name plus "must be set", before any provider exists.
     */
    public TalentReturnComponent build() {
      if (talentReturnModule == null) {
        throw new IllegalStateException(
            TalentReturnModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTalentReturnComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull; a second call replaces the earlier module.
     */
    public Builder talentReturnModule(TalentReturnModule talentReturnModule) {
      this.talentReturnModule = Preconditions.checkNotNull(talentReturnModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from appManager() becomes a NullPointerException carrying this message instead of
      // flowing into the graph.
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
      // Application is consumed by both the model factory and the presenter factory, and is looked
      // up again each time.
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
