/*
 * Builds the object graph for the coupon list fragment and hands that fragment its presenter. A
 * Builder collects a CouponListModule and an AppComponent, initialize wires factories into
 * providers, and injectCouponListFragment sets the fragment's presenter. The presenter is built
 * from a model, a view and four app-wide services, each pulled lazily from AppComponent through
 * small adapter providers. Every provider held in a field is wrapped by DoubleCheck, so its object
 * is created on first request and reused for the life of this component instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.CouponListModule;
import com.jalralia.rc.app.talentcard_fs.di.module.CouponListModule_ProvideCouponListModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.CouponListModule_ProvideCouponListView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CouponListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CouponListModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CouponListModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CouponListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CouponListPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.CouponListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCouponListComponent implements CouponListComponent {
  /**
   * Caches the concrete model. The contract-typed modelProvider below reads from it, so the model
   * is built at most once per component.
   */
  private Provider<CouponListModel> couponListModelProvider;

  private Provider<CouponListContract.Model> modelProvider;

  private Provider<CouponListContract.View> viewProvider;

  private Provider<CouponListPresenter> presenterProvider;

  private DaggerCouponListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory keeps the provider objects passed to it at create time, so
   * couponListModelProvider must be assigned before modelProvider, and modelProvider and
   * viewProvider before presenterProvider. Reordering would hand null providers to the factories,
   * and the first get() would then fail.
   */
  private void initialize(final Builder builder) {
    // The model needs the repository manager and the Application. Both are fetched from
    // appComponent only when the model is first built, not here.
    this.couponListModelProvider =
        DoubleCheck.provider(
            CouponListModel_Factory.create(
                new RepositoryManagerProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent)));
    // The module maps the concrete model to the contract Model type. DoubleCheck keeps that
    // result, so the presenter sees one shared instance.
    this.modelProvider =
        DoubleCheck.provider(
            CouponListModule_ProvideCouponListModel$app_prod32ReleaseFactory.create(
                builder.module, couponListModelProvider));
    // The view depends only on the module and takes nothing from AppComponent.
    this.viewProvider =
        DoubleCheck.provider(
            CouponListModule_ProvideCouponListView$app_prod32ReleaseFactory.create(builder.module));
    // The presenter takes six inputs. Model and view come from the cached providers above, and the
    // other four are read from appComponent when the presenter is first built.
    this.presenterProvider =
        DoubleCheck.provider(
            CouponListPresenter_Factory.create(
                modelProvider,
                viewProvider,
                new RxErrorHandlerProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent),
                new ImageLoaderProvider(builder.appComponent),
                new AppManagerProvider(builder.appComponent)));
  }

  /**
   * The first presenterProvider.get() builds the whole chain (model, view, services). Later calls
   * return the cached presenter, so two fragments injected by one component share the same
   * presenter.
   */
  private CouponListFragment injectMembers(CouponListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectCouponListFragment(CouponListFragment couponListFragment) {
    injectMembers(couponListFragment);
  }

  /**
   * Holds the two required inputs. Its private constructor means instances come only from
   * builder().
   */
  public static final class Builder {
    private CouponListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, appComponent(x).build() without couponListModule(...) throws
     * IllegalStateException naming CouponListModule. The module is checked first, so if both are
     * missing only the module is reported.
     */
    public CouponListComponent build() {
      if (module == null) {
        throw new IllegalStateException(CouponListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponListComponent(this);
    }

    public Builder couponListModule(CouponListModule module) {
      // Null is rejected here at once with NullPointerException, so build only has to catch a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider. Unlike the field providers it is not cached:
   * each get() asks appComponent again and throws NullPointerException if the answer is null.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
