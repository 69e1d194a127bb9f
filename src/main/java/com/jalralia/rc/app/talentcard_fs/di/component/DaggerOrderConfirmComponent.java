/*
 * Wires OrderConfirmActivity to an OrderConfirmPresenter. A Builder takes an OrderConfirmModule
 * and an AppComponent and refuses to build without both. initialize creates adapters that read the
 * repository manager, Gson, Application, RxErrorHandler, ImageLoader and AppManager from the
 * AppComponent on each request. The model, the module's model and view bindings, and the presenter
 * are DoubleCheck-wrapped. Once created, each is reused for the life of this component.
 * injectOrderConfirmActivity triggers creation and stores the one presenter in both of the
 * activity's inherited presenter fields.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.OrderConfirmModule;
import com.jalralia.rc.app.talentcard_fs.di.module.OrderConfirmModule_ProvideOrderConfirmModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.OrderConfirmModule_ProvideOrderConfirmViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.OrderConfirmContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.OrderConfirmModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.OrderConfirmModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.OrderConfirmPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.OrderConfirmPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.OrderConfirmActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderConfirmComponent implements OrderConfirmComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached OrderConfirmModel built from the repository manager, Gson and Application adapters;
   * both the module binding and, through it, the presenter use this one instance.
   */
  private Provider<OrderConfirmModel> modelProvider;

  private Provider<OrderConfirmContract.Model> provideOrderConfirmModelProvider;

  private Provider<OrderConfirmContract.View> provideOrderConfirmViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<OrderConfirmPresenter> presenterProvider;

  private DaggerOrderConfirmComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because factories keep the provider references they are given; a
   * factory created before its input field is assigned would capture null and fail on first use.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck runs the model factory on the first get() only and returns that instance
    // afterwards.
    this.modelProvider =
        DoubleCheck.provider(OrderConfirmModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOrderConfirmModelProvider =
        DoubleCheck.provider(OrderConfirmModule_ProvideOrderConfirmModelFactory.create(builder.module, modelProvider));
    // The view binding is resolved from the module alone and cached after its first use.
    this.provideOrderConfirmViewProvider =
        DoubleCheck.provider(OrderConfirmModule_ProvideOrderConfirmViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // The presenter factory takes model, view, error handler, Application, ImageLoader and
    // AppManager in that order; the memoized presenter is shared by every injection through this
    // component.
    this.presenterProvider =
        DoubleCheck.provider(OrderConfirmPresenter_Factory.create(provideOrderConfirmModelProvider, provideOrderConfirmViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void injectOrderConfirmActivity(OrderConfirmActivity activity) {
    injectOrderConfirmActivity2(activity);
  }

  /**
   * Both presenter fields receive the same object, since the two get() calls hit one DoubleCheck
   * provider; the first call is also what builds the whole chain.
   */
  private OrderConfirmActivity injectOrderConfirmActivity2(OrderConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderConfirmModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException here rather than surfacing at build().
     */
    public Builder orderConfirmModule(OrderConfirmModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Build fails with IllegalStateException if the module or the AppComponent was never set,
     * naming whichever is missing.
     */
    public OrderConfirmComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderConfirmModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderConfirmComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Nothing is cached here; each call asks the AppComponent again and rejects a null result
      // with NullPointerException.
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
   * Adapter for AppComponent.gson(), consumed only by the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // A null Gson from the AppComponent throws NullPointerException with this message.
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
   * Adapter for AppComponent.imageLoader(), used only by the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Queried afresh on every call; a null image loader throws NullPointerException instead of
      // reaching the presenter.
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
      // The AppManager follows the same per-call lookup and null check as the other adapters.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
