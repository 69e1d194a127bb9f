/*
 * Assembles the coupon goods-list graph and injects its presenter into one fragment. The Builder
 * requires a GoodsListForCouponModule and an AppComponent before build() succeeds. initialize then
 * links AppComponent adapters (repository manager, Gson, Application) into the model. The module
 * adapts that model to the contract's Model and supplies the View, and these feed the presenter
 * with the error handler, image loader and app manager. The presenter provider is memoized, so
 * every fragment injected through one component instance receives the same presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsListForCouponModule;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsListForCouponModule_ProvideGoodsListForCouponModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsListForCouponModule_ProvideGoodsListForCouponViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsListForCouponContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsListForCouponModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsListForCouponModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsListForCouponPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsListForCouponPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.GoodsListForCouponFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGoodsListForCouponComponent implements GoodsListForCouponComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * The Gson adapter is needed only by this component's model factory; among the files here, no
   * other model takes Gson.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<GoodsListForCouponModel> goodsListForCouponModelProvider;

  private Provider<GoodsListForCouponContract.Model> provideGoodsListForCouponModelProvider;

  private Provider<GoodsListForCouponContract.View> provideGoodsListForCouponViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<GoodsListForCouponPresenter> goodsListForCouponPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the model factory reads repositoryManagerProvider, gsonProvider and
   * applicationProvider, so all three must be assigned before it. Likewise both module providers
   * must exist before the presenter factory is created.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapped in DoubleCheck, so the model is built on first demand and then reused. The three
    // providers are passed in the order the model factory's create expects.
    this.goodsListForCouponModelProvider = DoubleCheck.provider(GoodsListForCouponModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module receives the cached model provider, and its result is cached again, so the
    // contract Model stays one object per component.
    this.provideGoodsListForCouponModelProvider = DoubleCheck.provider(GoodsListForCouponModule_ProvideGoodsListForCouponModelFactory.create(builder.goodsListForCouponModule, goodsListForCouponModelProvider));
    this.provideGoodsListForCouponViewProvider = DoubleCheck.provider(GoodsListForCouponModule_ProvideGoodsListForCouponViewFactory.create(builder.goodsListForCouponModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // This is the last link in the chain. Because its inputs are already cached, creating a second
    // presenter would still see the same Model and View, but the DoubleCheck wrapper prevents a
    // second presenter from being created at all.
    this.goodsListForCouponPresenterProvider = DoubleCheck.provider(GoodsListForCouponPresenter_Factory.create(provideGoodsListForCouponModelProvider, provideGoodsListForCouponViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * A fragment needs only the BaseFragment member injector, unlike the activity components, which
   * also run the StatusActivity injector.
   */
  private GoodsListForCouponFragment injectMembersGoodsListForCouponFragment(GoodsListForCouponFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, goodsListForCouponPresenterProvider.get());
    return instance;
  }

  /**
   * The method returns nothing; the fragment is modified in place and the helper's return value is
   * discarded.
   */
  @Override
  public void injectGoodsListForCouponFragment(GoodsListForCouponFragment fragment) {
    injectMembersGoodsListForCouponFragment(fragment);
  }

  /**
   * The constructor is reachable only from Builder.build(), after both required inputs are
   * present.
   */
  private DaggerGoodsListForCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private GoodsListForCouponModule goodsListForCouponModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing inputs are reported one at a time, module first. If neither setter was called, only
     * the GoodsListForCouponModule message appears.
     */
    public GoodsListForCouponComponent build() {
      if (goodsListForCouponModule == null) {
        throw new IllegalStateException(GoodsListForCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsListForCouponComponent(this);
    }

    public Builder goodsListForCouponModule(GoodsListForCouponModule goodsListForCouponModule) {
      // Rejects null immediately with NullPointerException instead of deferring to the check in
      // build().
      this.goodsListForCouponModule = Preconditions.checkNotNull(goodsListForCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same AppComponent instance is shared by all five adapter providers created in
      // initialize.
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
      // No caching here: each get() calls appManager() again, so any caching is left to the
      // memoized factories that consume this provider.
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
      // A null Gson from the AppComponent throws NullPointerException with the non-@Nullable
      // message when the model factory asks for it.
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
      // The image loader goes only to the presenter factory in this component.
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
      // The error handler reaches the presenter only. A null value surfaces as
      // NullPointerException on get(), not when the component is built.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
