/*
 * Supplies the pay-password change screen with its presenter. A ModifyPayPasswordModule and an
 * AppComponent are handed to the Builder. initialize chains providers so the presenter is built
 * from the module's model and view bindings plus the AppComponent's error handler, application,
 * image loader and app manager. injectModifyPayPasswordActivity is the only entry point that
 * creates objects, and it does so on demand. Because the model, bindings and presenter are cached,
 * repeated injections on one component reuse them.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.ModifyPayPasswordModule;
import com.jalralia.rc.app.talentcard_fs.di.module.ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ModifyPayPasswordContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ModifyPayPasswordModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ModifyPayPasswordModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ModifyPayPasswordPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ModifyPayPasswordPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.ModifyPayPasswordActivity;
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
 * Instances exist only through builder().build(). The constructor's call to initialize makes every
 * provider field non-null before injection.
 */
public final class DaggerModifyPayPasswordComponent implements ModifyPayPasswordComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached holder for the concrete pay-password model. It is consumed by the module's model
   * binding, so the presenter receives the model through its contract interface and never through
   * this concrete field.
   */
  private Provider<ModifyPayPasswordModel> modifyPayPasswordModelProvider;

  private Provider<ModifyPayPasswordContract.Model> provideModifyPayPasswordModelProvider;

  private Provider<ModifyPayPasswordContract.View> provideModifyPayPasswordViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<ModifyPayPasswordPresenter> modifyPayPasswordPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: the AppComponent wrappers the model needs, then
   * the model, then the module's two bindings, then the remaining wrappers, and finally the
   * presenter. A factory receiving a field that has not been assigned yet would hold null. Only
   * the DoubleCheck-wrapped entries cache. The wrapper classes call the AppComponent each time.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model is created from the repository manager and application on the first request, and
    // caching keeps that one instance for the component's lifetime.
    this.modifyPayPasswordModelProvider = DoubleCheck.provider(ModifyPayPasswordModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideModifyPayPasswordModelProvider = DoubleCheck.provider(ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory.create(builder.modifyPayPasswordModule, modifyPayPasswordModelProvider));
    this.provideModifyPayPasswordViewProvider = DoubleCheck.provider(ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory.create(builder.modifyPayPasswordModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes six providers in a fixed order matching its constructor. The
    // image loader and app manager wrappers must therefore be assigned before this line.
    this.modifyPayPasswordPresenterProvider = DoubleCheck.provider(ModifyPayPasswordPresenter_Factory.create(provideModifyPayPasswordModelProvider, provideModifyPayPasswordViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private ModifyPayPasswordActivity injectMembersModifyPayPasswordActivity(ModifyPayPasswordActivity instance) {
    // Fills the presenter field declared in BaseActivity and the one declared in StatusActivity.
    // Both receive the identical cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, modifyPayPasswordPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, modifyPayPasswordPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectModifyPayPasswordActivity(ModifyPayPasswordActivity activity) {
    injectMembersModifyPayPasswordActivity(activity);
  }

  private DaggerModifyPayPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private ModifyPayPasswordModule modifyPayPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A build without the module or without the AppComponent throws an IllegalStateException
     * naming the missing class. The module is tested first.
     */
    public ModifyPayPasswordComponent build() {
      if (modifyPayPasswordModule == null) {
        throw new IllegalStateException(ModifyPayPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPayPasswordComponent(this);
    }

    /**
     * Rejects null with a NullPointerException at call time. Calling it again overwrites the
     * earlier module before build.
     */
    public Builder modifyPayPasswordModule(ModifyPayPasswordModule modifyPayPasswordModule) {
      this.modifyPayPasswordModule = Preconditions.checkNotNull(modifyPayPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get forwards to the AppComponent's appManager without caching and throws a
   * NullPointerException with the message shown if null comes back. The image loader, application,
   * repository manager and error handler wrappers below follow the same pattern.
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
