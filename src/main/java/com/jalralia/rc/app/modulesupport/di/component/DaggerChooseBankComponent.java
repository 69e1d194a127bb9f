/*
 * Builds the ChooseBankActivity graph: the Builder takes a ChooseBankModule and an AppComponent,
 * and the constructor runs initialize once to link providers in dependency order. Adapter classes
 * read the repository manager, Gson, Application, error handler, image loader and app manager from
 * AppComponent on each request. The model factory, the module's model and view bindings and the
 * presenter factory sit on top of them. Each of those four is wrapped in DoubleCheck, so it yields
 * one instance per component. inject writes that presenter into both presenter fields of the
 * activity.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.ChooseBankModule;
import com.jalralia.rc.app.modulesupport.di.module.ChooseBankModule_ProvideChooseBankModelFactory;
import com.jalralia.rc.app.modulesupport.di.module.ChooseBankModule_ProvideChooseBankViewFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.ChooseBankContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ChooseBankModel;
import com.jalralia.rc.app.modulesupport.mvp.model.ChooseBankModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ChooseBankPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ChooseBankPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.card.ChooseBankActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChooseBankComponent implements ChooseBankComponent {
  /**
   * Uncached bridges to AppComponent; their values are fetched again on every get.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ChooseBankModel> chooseBankModelProvider;

  /**
   * Module binding built on chooseBankModelProvider and typed as the contract's Model.
   */
  private Provider<ChooseBankContract.Model> modelProvider;

  private Provider<ChooseBankContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One presenter per component; it is created on the first inject and reused after that.
   */
  private Provider<ChooseBankPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider graph is fixed once the constructor returns, while the objects behind the
   * DoubleCheck wrappers are only created on their first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The three adapters read here must already be assigned, or null would be passed in their
    // place.
    this.chooseBankModelProvider =
        DoubleCheck.provider(
            ChooseBankModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            ChooseBankModule_ProvideChooseBankModelFactory.create(
                builder.chooseBankModule, chooseBankModelProvider));
    // Takes only the module, so the view comes from the module rather than from AppComponent.
    this.viewProvider =
        DoubleCheck.provider(
            ChooseBankModule_ProvideChooseBankViewFactory.create(
                builder.chooseBankModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory receives both module bindings and four adapters; applicationProvider
    // is the same adapter object given to the model factory.
    this.presenterProvider =
        DoubleCheck.provider(
            ChooseBankPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Two get calls return one value: the first creates and caches the presenter and the second
   * returns it, so the BaseActivity and StatusActivity injectors write identical references.
   */
  private ChooseBankActivity injectChooseBankActivity(ChooseBankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Repeated calls, even for different activities, reuse this component's cached presenter.
   */
  @Override
  public void inject(ChooseBankActivity activity) {
    injectChooseBankActivity(activity);
  }

  private DaggerChooseBankComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Setters reject null at once with NullPointerException; build reports a skipped setter with
   * IllegalStateException.
   */
  public static final class Builder {
    private ChooseBankModule chooseBankModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: with the module set but appComponent never called, the first check passes and the
     * second throws with AppComponent's canonical name followed by " must be set".
     */
    public ChooseBankComponent build() {
      if (chooseBankModule == null) {
        throw new IllegalStateException(
            ChooseBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseBankComponent(this);
    }

    public Builder chooseBankModule(ChooseBankModule chooseBankModule) {
      this.chooseBankModule = Preconditions.checkNotNull(chooseBankModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to Provider with no caching; a null result becomes a
   * NullPointerException carrying the fixed message.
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
   * Application adapter, read by the model and presenter factories alike.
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
   * Gson adapter, read only by the model factory.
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
   * Image loader adapter, read only by the presenter factory.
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
   * Repository manager adapter, read only by the model factory.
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
   * Error handler adapter, read only by the presenter factory.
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
