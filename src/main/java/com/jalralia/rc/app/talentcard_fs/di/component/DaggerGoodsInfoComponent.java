/*
 * Builds the goods-info screen's object graph and injects its presenter into two activities. A
 * Builder collects a GoodsInfoModule and an AppComponent, and the private constructor then runs
 * initialize, which chains providers. App-level services from the AppComponent feed the model. The
 * module turns that model into the contract's Model, supplies the View, and both feed the
 * presenter together with more app-level services. Each inject method takes the memoized presenter
 * and writes it into the activity, so every activity injected by one component instance shares a
 * single presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsInfoModule;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsInfoModule_ProvideGoodsInfoModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsInfoModule_ProvideGoodsInfoViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsInfoModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsInfoModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsInfoPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsInfoPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CouponInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity;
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

public final class DaggerGoodsInfoComponent implements GoodsInfoComponent {
  /**
   * This field and the other AppComponent adapter fields hold plain providers that ask the
   * AppComponent again on each get() and keep no value of their own.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<GoodsInfoModel> goodsInfoModelProvider;

  private Provider<GoodsInfoContract.Model> provideGoodsInfoModelProvider;

  private Provider<GoodsInfoContract.View> provideGoodsInfoViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<GoodsInfoPresenter> goodsInfoPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory receives the provider fields
   * assigned above it; moving a line above one of its inputs would hand that factory a null
   * provider. Only wiring happens here, since DoubleCheck does not call the wrapped factory until
   * its first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes the result: the first get() builds the model, and every later get() on
    // this component returns that same instance.
    this.goodsInfoModelProvider = DoubleCheck.provider(GoodsInfoModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideGoodsInfoModelProvider = DoubleCheck.provider(GoodsInfoModule_ProvideGoodsInfoModelFactory.create(builder.goodsInfoModule, goodsInfoModelProvider));
    // The View comes from the module alone, with no other provider as input, and is also cached
    // after the first get().
    this.provideGoodsInfoViewProvider = DoubleCheck.provider(GoodsInfoModule_ProvideGoodsInfoViewFactory.create(builder.goodsInfoModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Because this provider is cached, the first inject call creates the presenter and all later
    // inject calls on this component reuse it.
    this.goodsInfoPresenterProvider = DoubleCheck.provider(GoodsInfoPresenter_Factory.create(provideGoodsInfoModelProvider, provideGoodsInfoViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The activity passes through both the BaseActivity and the StatusActivity member injectors.
   * Both get() calls hit the memoized provider, so both presenter fields end up pointing to one
   * object.
   */
  private GoodsInfoActivity injectMembersGoodsInfoActivity(GoodsInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsInfoPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, goodsInfoPresenterProvider.get());
    return instance;
  }

  /**
   * Same steps as for GoodsInfoActivity, so a CouponInfoActivity injected by the same component
   * receives the very presenter that a GoodsInfoActivity got.
   */
  private CouponInfoActivity injectMembersCouponInfoActivity(CouponInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsInfoPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, goodsInfoPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectGoodsInfoActivity(GoodsInfoActivity activity) {
    injectMembersGoodsInfoActivity(activity);
  }

  @Override
  public void injectCouponInfoActivity(CouponInfoActivity activity) {
    injectMembersCouponInfoActivity(activity);
  }

  /**
   * The constructor is private, so the only way in is Builder.build(), which ensures both builder
   * fields are non-null before initialize reads them.
   */
  private DaggerGoodsInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private GoodsInfoModule goodsInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and throws IllegalStateException naming the missing class. For
     * example, a builder given only an AppComponent fails with the GoodsInfoModule reported as
     * unset.
     */
    public GoodsInfoComponent build() {
      if (goodsInfoModule == null) {
        throw new IllegalStateException(GoodsInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsInfoComponent(this);
    }

    public Builder goodsInfoModule(GoodsInfoModule goodsInfoModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on null, so a null module
      // fails in this setter rather than in build(). Calling the setter twice keeps the last
      // value.
      this.goodsInfoModule = Preconditions.checkNotNull(goodsInfoModule);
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
      // Forwards whatever the AppComponent returns. A null result throws NullPointerException at
      // the moment get() is called, not at build() time.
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
      // Like every adapter here, this queries the AppComponent on each call. The
      // ApplicationProvider is shared by the model factory and the presenter factory.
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
      // The repository manager is read only through the model factory, which is memoized, so it is
      // fetched when the model is first built.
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
