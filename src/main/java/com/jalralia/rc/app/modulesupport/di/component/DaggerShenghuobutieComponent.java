/*
 * Links three activities to their presenters through one set of shared dependencies:
 * ShenghuobutieActivity, XuelitishengActivity and JinshengActivity. The Builder requires a
 * ShenghuobutieModule and an AppComponent. initialize builds the model from the repository
 * manager, Gson and Application, passes it through the module to get the contract Model, and takes
 * the contract View from the module. Each inject method pulls only the presenter provider for its
 * own activity type. Because the model, view and presenter providers are DoubleCheck-wrapped, one
 * component instance creates each of them at most once.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.modulesupport.di.module.ShenghuobutieModule;
import com.jalralia.rc.app.modulesupport.di.module.ShenghuobutieModule_ProvideShenghuobutieModelFactory;
import com.jalralia.rc.app.modulesupport.di.module.ShenghuobutieModule_ProvideShenghuobutieViewFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ShenghuobutieModel;
import com.jalralia.rc.app.modulesupport.mvp.model.ShenghuobutieModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.JinshengPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.JinshengPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ShenghuobutiePresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ShenghuobutiePresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.XuelitishengPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.XuelitishengPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.JinshengActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.ShenghuobutieActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.XuelitishengActivity;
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
 * One component type for the three SD subsidy screens; each gets its own presenter over the shared model and view.
 */
public final class DaggerShenghuobutieComponent implements ShenghuobutieComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Gson comes from the AppComponent and, in this graph, is handed only to the model factory.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete ShenghuobutieModel. It is built on the first presenter creation, not when
   * the component is built.
   */
  private Provider<ShenghuobutieModel> shenghuobutieModelProvider;

  private Provider<ShenghuobutieContract.Model> modelProvider;

  /**
   * Built from the module alone, with no other dependency. It is created once, when the first of
   * the three presenters is created.
   */
  private Provider<ShenghuobutieContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Each presenter is built only when its activity is injected. Injecting only JinshengActivity
   * never constructs the other two presenters, though it does create the shared model and view.
   */
  private Provider<JinshengPresenter> jinshengPresenterProvider;

  private Provider<ShenghuobutiePresenter> shenghuobutiePresenterProvider;

  private Provider<XuelitishengPresenter> xuelitishengPresenterProvider;

  /**
   * Reachable only through Builder.build, which has verified both inputs first.
   */
  private DaggerShenghuobutieComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order, because each factory keeps the Provider reference
   * passed at create time. Moving a presenter line above modelProvider or viewProvider would
   * capture a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.shenghuobutieModelProvider = DoubleCheck.provider(ShenghuobutieModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider = DoubleCheck.provider(ShenghuobutieModule_ProvideShenghuobutieModelFactory.create(builder.shenghuobutieModule, shenghuobutieModelProvider));
    this.viewProvider = DoubleCheck.provider(ShenghuobutieModule_ProvideShenghuobutieViewFactory.create(builder.shenghuobutieModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The three presenter factories receive identical provider arguments and differ only in the
    // presenter class they build.
    this.jinshengPresenterProvider = DoubleCheck.provider(JinshengPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.shenghuobutiePresenterProvider = DoubleCheck.provider(ShenghuobutiePresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.xuelitishengPresenterProvider = DoubleCheck.provider(XuelitishengPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ShenghuobutieActivity activity) {
    injectShenghuobutieActivity2(activity);
  }

  /**
   * The BaseActivity and StatusActivity injectors both receive the presenter. The second get()
   * returns the instance made by the first, so the two layers share one presenter; a second
   * ShenghuobutieActivity injected by this component gets that same presenter too.
   */
  private ShenghuobutieActivity injectShenghuobutieActivity2(ShenghuobutieActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, shenghuobutiePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, shenghuobutiePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(XuelitishengActivity activity) {
    injectXuelitishengActivity2(activity);
  }

  /**
   * Same two-layer injection, using the Xueliticheng presenter provider only.
   */
  private XuelitishengActivity injectXuelitishengActivity2(XuelitishengActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, xuelitishengPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, xuelitishengPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(JinshengActivity activity) {
    injectJinshengActivity2(activity);
  }

  /**
   * Same two-layer injection, using the Jinsheng presenter provider only.
   */
  private JinshengActivity injectJinshengActivity2(JinshengActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, jinshengPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, jinshengPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; a repeated setter call replaces the earlier value.
   */
  public static final class Builder {
    private ShenghuobutieModule shenghuobutieModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the
     * IllegalStateException names ShenghuobutieModule.
     */
    public ShenghuobutieComponent build() {
      if (shenghuobutieModule == null) {
        throw new IllegalStateException(ShenghuobutieModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShenghuobutieComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException through checkNotNull.
     */
    public Builder shenghuobutieModule(ShenghuobutieModule shenghuobutieModule) {
      this.shenghuobutieModule = Preconditions.checkNotNull(shenghuobutieModule);
      return this;
    }

    /**
     * Rejects null at once; the same AppComponent backs all six adapter providers below.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Adapts the AppComponent's app manager to a Provider. It does not cache, so every get() asks
   * the AppComponent again, and a null result throws NullPointerException with the given message.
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
   * Same adapter pattern for the Application. It is shared by the model factory and all three
   * presenter factories.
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
   * Same adapter pattern for Gson. It is read once, when the cached model is first built.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the image loader, passed to each presenter.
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
   * Same adapter pattern for the repository manager, read only by the model factory.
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
   * Same adapter pattern for the RxErrorHandler, passed to each presenter.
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
