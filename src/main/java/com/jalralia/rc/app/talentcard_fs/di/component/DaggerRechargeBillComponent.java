/*
 * Builds the dependencies for the recharge bill fragment with Dagger. A RechargeBillModule and an
 * AppComponent go into the builder, and initialize chains providers from AppComponent adapters
 * through the model factory and the module to a presenter factory. That factory takes six inputs,
 * including an ImageLoader. Unlike the activity components, injection here sets the presenter once
 * through the base fragment injector. The model, view and presenter are created on first request,
 * and each is kept per component instance by DoubleCheck.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeBillModule;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeBillModule_ProvideRechargeBillModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeBillModule_ProvideRechargeBillViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeBillContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeBillModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeBillModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RechargeBillPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RechargeBillPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RechargeBillFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from Builder.build, through the private constructor.
 */
public final class DaggerRechargeBillComponent implements RechargeBillComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * First get builds a RechargeBillModel from the repository manager and Application; later gets
   * return that object.
   */
  private Provider<RechargeBillModel> rechargeBillModelProvider;

  private Provider<RechargeBillContract.Model> provideRechargeBillModelProvider;

  /**
   * Supplied by the module and cached, so the presenter keeps talking to the first view it was
   * given.
   */
  private Provider<RechargeBillContract.View> provideRechargeBillViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Extra input not present in the activity components; only the presenter factory reads it.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The fragment's presenter comes from here, one per component instance.
   */
  private Provider<RechargeBillPresenter> rechargeBillPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: the adapters first, then the model, then the module-backed
   * model and view, then the remaining adapters, and finally the presenter. Each factory receives
   * the provider objects already stored, so a reordered line would pass null in place of a
   * provider. The presenter arguments go model, view, error handler, Application, ImageLoader,
   * AppManager.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.rechargeBillModelProvider = DoubleCheck.provider(RechargeBillModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideRechargeBillModelProvider = DoubleCheck.provider(RechargeBillModule_ProvideRechargeBillModelFactory.create(builder.rechargeBillModule, rechargeBillModelProvider));
    this.provideRechargeBillViewProvider = DoubleCheck.provider(RechargeBillModule_ProvideRechargeBillViewFactory.create(builder.rechargeBillModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.rechargeBillPresenterProvider = DoubleCheck.provider(RechargeBillPresenter_Factory.create(provideRechargeBillModelProvider, provideRechargeBillViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Sets only the field declared by the base fragment injector; there is no second presenter field
   * to fill here.
   */
  private RechargeBillFragment injectMembersRechargeBillFragment(RechargeBillFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, rechargeBillPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectRechargeBillFragment(RechargeBillFragment fragment) {
    injectMembersRechargeBillFragment(fragment);
  }

  /**
   * Calls initialize only; building the component does not create a model, view or presenter.
   */
  private DaggerRechargeBillComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private RechargeBillModule rechargeBillModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so with both inputs missing the IllegalStateException names
     * RechargeBillModule only.
     */
    public RechargeBillComponent build() {
      if (rechargeBillModule == null) {
        throw new IllegalStateException(RechargeBillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeBillComponent(this);
    }

    public Builder rechargeBillModule(RechargeBillModule rechargeBillModule) {
      // A null module fails here with NullPointerException, not later in build.
      this.rechargeBillModule = Preconditions.checkNotNull(rechargeBillModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.appManager on every get and raises NullPointerException with the given
   * message if that returns null.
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
   * Shared by the model factory and the presenter factory.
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
   * Fetches the ImageLoader from AppComponent on every get, with the same null check as the other
   * adapters.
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
   * Used by the model factory alone.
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
   * Read by the presenter factory; nothing here caches the handler.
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
