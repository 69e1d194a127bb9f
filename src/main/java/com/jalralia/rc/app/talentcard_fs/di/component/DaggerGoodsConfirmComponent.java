/*
 * Supplies GoodsConfirmActivity with its presenter. Once the Builder holds a GoodsConfirmModule
 * and the AppComponent, initialize() links adapters over the AppComponent to a cached
 * GoodsConfirmModel. It obtains the contract model and view from the module, then feeds them with
 * the error handler, Application, ImageLoader and AppManager into a cached GoodsConfirmPresenter
 * provider. Injection only sets the inherited presenter fields; the activity itself gets no
 * repository manager. No model, view or presenter is created before the first injection.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsConfirmModule;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsConfirmModule_ProvideGoodsConfirmModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsConfirmModule_ProvideGoodsConfirmViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsConfirmContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsConfirmModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsConfirmModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsConfirmPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsConfirmPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsConfirmActivity;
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

public final class DaggerGoodsConfirmComponent implements GoodsConfirmComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The first get() creates the GoodsConfirmModel, and later calls return it.
   */
  private Provider<GoodsConfirmModel> goodsConfirmModelProvider;

  /**
   * Contract model built by GoodsConfirmModule from the cached model, and cached again.
   */
  private Provider<GoodsConfirmContract.Model> provideGoodsConfirmModelProvider;

  /**
   * View from builder.goodsConfirmModule, cached after first use.
   */
  private Provider<GoodsConfirmContract.View> provideGoodsConfirmViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * An extra dependency in this component: the ImageLoader adapter, used only by the presenter
   * factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * A single presenter per component, created on the first inject.
   */
  private Provider<GoodsConfirmPresenter> goodsConfirmPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() captures the fields given to it, so the order is adapters, then model, then
   * module outputs, then the presenter. The presenter takes six providers in the order model,
   * view, error handler, Application, ImageLoader, AppManager.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.goodsConfirmModelProvider = DoubleCheck.provider(GoodsConfirmModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideGoodsConfirmModelProvider = DoubleCheck.provider(GoodsConfirmModule_ProvideGoodsConfirmModelFactory.create(builder.goodsConfirmModule, goodsConfirmModelProvider));
    this.provideGoodsConfirmViewProvider = DoubleCheck.provider(GoodsConfirmModule_ProvideGoodsConfirmViewFactory.create(builder.goodsConfirmModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Like the other adapters, it is not cached: each get() asks the AppComponent for its
    // imageLoader().
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.goodsConfirmPresenterProvider = DoubleCheck.provider(GoodsConfirmPresenter_Factory.create(provideGoodsConfirmModelProvider, provideGoodsConfirmViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private GoodsConfirmActivity injectMembersGoodsConfirmActivity(GoodsConfirmActivity instance) {
    // The two get() calls yield one cached presenter, so the BaseActivity and StatusActivity
    // fields both point at the same object. For example, injecting two activities through one
    // component gives both the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsConfirmPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, goodsConfirmPresenterProvider.get());
    return instance;
  }

  /**
   * Public entry declared by GoodsConfirmComponent; it fills the activity in place.
   */
  @Override
  public void injectGoodsConfirmActivity(GoodsConfirmActivity activity) {
    injectMembersGoodsConfirmActivity(activity);
  }

  /**
   * Private; only Builder.build() creates instances.
   */
  private DaggerGoodsConfirmComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private GoodsConfirmModule goodsConfirmModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so builder().appComponent(c).build() throws
     * IllegalStateException naming GoodsConfirmModule.
     */
    public GoodsConfirmComponent build() {
      if (goodsConfirmModule == null) {
        throw new IllegalStateException(GoodsConfirmModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsConfirmComponent(this);
    }

    public Builder goodsConfirmModule(GoodsConfirmModule goodsConfirmModule) {
      // Fails fast on null with NullPointerException; a second call replaces the first module.
      this.goodsConfirmModule = Preconditions.checkNotNull(goodsConfirmModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Also null-checked; this AppComponent backs all five adapters.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps appManager(); a null becomes a NullPointerException with the message shown.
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
   * Wraps application(), which is used by the model and presenter factories.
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
   * Wraps imageLoader(); a null return fails here rather than inside the presenter.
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
   * Wraps repositoryManager(), which is used only by the model factory here.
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
   * Wraps rxErrorHandler(), which is used only by the presenter factory.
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
