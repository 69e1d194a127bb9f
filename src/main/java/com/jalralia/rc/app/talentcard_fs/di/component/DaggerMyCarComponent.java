/*
 * Builds one presenter for two QR screens, MyQrHomeActivity and ReceiveQrHomeActivity, from a
 * MyCarModule and the shared AppComponent. A Builder obtained from builder() needs both inputs
 * before build() returns the component. Either inject method is then called with an activity.
 * initialize() only connects factories; the model, its module binding, the view binding and the
 * presenter are each built at most once per component, on first demand, through DoubleCheck.
 * Framework services, including Gson, are pulled from AppComponent each time a factory asks.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCarModule;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCarModule_ProvideMyCarModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCarModule_ProvideMyCarView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCarModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCarModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCarPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCarPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.MyQrHomeActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.ReceiveQrHomeActivity;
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

public final class DaggerMyCarComponent implements MyCarComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Used only by the model factory; the presenter factory takes no Gson.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MyCarModel> myCarModelProvider;

  /**
   * Holds the Contract.Model the presenter depends on; it is derived from the cached model through
   * the module, and is itself cached.
   */
  private Provider<MyCarContract.Model> provideMyCarModel$app_prod32ReleaseProvider;

  private Provider<MyCarContract.View> provideMyCarView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One provider backs both activities, so injecting both through the same component instance
   * gives them the identical presenter, with the identical model and view bindings behind it.
   */
  private Provider<MyCarPresenter> myCarPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order, because each factory captures the field's current
   * value; a consumer placed above its input would capture null and fail only on the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory takes three inputs: the repository manager, Gson and the application, in
    // that order.
    this.myCarModelProvider = DoubleCheck.provider(MyCarModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyCarModel$app_prod32ReleaseProvider = DoubleCheck.provider(MyCarModule_ProvideMyCarModel$app_prod32ReleaseFactory.create(builder.myCarModule, myCarModelProvider));
    // Depends on the module alone, so the view passed to the presenter comes from whatever the
    // MyCarModule instance supplies.
    this.provideMyCarView$app_prod32ReleaseProvider = DoubleCheck.provider(MyCarModule_ProvideMyCarView$app_prod32ReleaseFactory.create(builder.myCarModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes six providers; the application adapter here is the same object
    // the model factory got.
    this.myCarPresenterProvider = DoubleCheck.provider(MyCarPresenter_Factory.create(provideMyCarModel$app_prod32ReleaseProvider, provideMyCarView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The two injector calls both receive the presenter; the first get() creates it and the second
   * returns the cached instance.
   */
  private MyQrHomeActivity injectMembersMyQrHomeActivity(MyQrHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myCarPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, myCarPresenterProvider.get());
    return instance;
  }

  /**
   * Same steps as the other activity; if that activity was injected earlier through this
   * component, nothing new is created here.
   */
  private ReceiveQrHomeActivity injectMembersReceiveQrHomeActivity(ReceiveQrHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myCarPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, myCarPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectMyQrHomeActivity(MyQrHomeActivity activity) {
    injectMembersMyQrHomeActivity(activity);
  }

  @Override
  public void injectReceiveQrHomeActivity(ReceiveQrHomeActivity activity) {
    injectMembersReceiveQrHomeActivity(activity);
  }

  /**
   * Reachable only through Builder.build(), which guarantees both inputs are non-null before
   * initialize() reads them.
   */
  private DaggerMyCarComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MyCarModule myCarModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent; for example, supplying only myCarModule(m) makes
     * build() throw IllegalStateException "com.jess.arms.di.component.AppComponent must be set".
     */
    public MyCarComponent build() {
      if (myCarModule == null) {
        throw new IllegalStateException(MyCarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCarComponent(this);
    }

    public Builder myCarModule(MyCarModule myCarModule) {
      // Rejects null immediately with NullPointerException; a repeated call overwrites the earlier
      // module.
      this.myCarModule = Preconditions.checkNotNull(myCarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This adapter and the five that follow call AppComponent on each get() without storing the
   * result; a null return becomes a NullPointerException carrying the given message.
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
      // Reached only through the model factory, and only when the model is first built.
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
