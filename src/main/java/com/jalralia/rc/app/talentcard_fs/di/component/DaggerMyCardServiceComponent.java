/*
 * Builds the presenter for MyCardServiceFragment and sets it on the fragment. Inputs are a
 * MyCardServiceModule and the app-wide AppComponent, both required by Builder.build(). Calling
 * injectMyCardServiceFragment triggers the first presenter get(). That get() creates the model
 * (from repository manager, Gson and application), the module's model and view bindings, and the
 * presenter, each cached per component by DoubleCheck. Other services come from AppComponent
 * through small forwarding adapters that do not cache.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCardServiceModule;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCardServiceModule_ProvideMyCardServiceModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCardServiceModule_ProvideMyCardServiceView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCardServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCardServiceModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCardServiceModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCardServicePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCardServicePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.MyCardServiceFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyCardServiceComponent implements MyCardServiceComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Passed only to the model factory, so Gson is requested from AppComponent when the model is
   * first built.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck, so repeated presenter requests reuse one model per component.
   */
  private Provider<MyCardServiceModel> myCardServiceModelProvider;

  private Provider<MyCardServiceContract.Model> provideMyCardServiceModel$app_prod32ReleaseProvider;

  private Provider<MyCardServiceContract.View> provideMyCardServiceView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Top of the dependency chain; everything above it in initialize() is built on its first get().
   */
  private Provider<MyCardServicePresenter> myCardServicePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory stores the value the field
   * holds at that moment; a consumer created before its input would store null and fail later, at
   * first use.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.myCardServiceModelProvider = DoubleCheck.provider(MyCardServiceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyCardServiceModel$app_prod32ReleaseProvider = DoubleCheck.provider(MyCardServiceModule_ProvideMyCardServiceModel$app_prod32ReleaseFactory.create(builder.myCardServiceModule, myCardServiceModelProvider));
    // The view binding is built from the module alone, with no AppComponent input.
    this.provideMyCardServiceView$app_prod32ReleaseProvider = DoubleCheck.provider(MyCardServiceModule_ProvideMyCardServiceView$app_prod32ReleaseFactory.create(builder.myCardServiceModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The six providers go in the order the presenter factory expects: model, view, error handler,
    // application, image loader, app manager.
    this.myCardServicePresenterProvider = DoubleCheck.provider(MyCardServicePresenter_Factory.create(provideMyCardServiceModel$app_prod32ReleaseProvider, provideMyCardServiceView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Only one injector is applied here, and it receives the presenter from a single get(), creating
   * the chain on the first call.
   */
  private MyCardServiceFragment injectMembersMyCardServiceFragment(MyCardServiceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myCardServicePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectMyCardServiceFragment(MyCardServiceFragment fragment) {
    injectMembersMyCardServiceFragment(fragment);
  }

  /**
   * Private; instances exist only through Builder.build(), so initialize() never sees a null
   * module or AppComponent.
   */
  private DaggerMyCardServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MyCardServiceModule myCardServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first; for example, a builder with neither input set throws
     * IllegalStateException naming
     * com.jalralia.rc.app.talentcard_fs.di.module.MyCardServiceModule.
     */
    public MyCardServiceComponent build() {
      if (myCardServiceModule == null) {
        throw new IllegalStateException(MyCardServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCardServiceComponent(this);
    }

    public Builder myCardServiceModule(MyCardServiceModule myCardServiceModule) {
      // Null fails immediately with NullPointerException; the last value set is the one build()
      // uses.
      this.myCardServiceModule = Preconditions.checkNotNull(myCardServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same eager null check as the module setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This adapter and the five below ask AppComponent anew on each get(); a null reply is turned
   * into a NullPointerException with the given message.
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

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Only the model factory calls this, and only when the model is first created.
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
