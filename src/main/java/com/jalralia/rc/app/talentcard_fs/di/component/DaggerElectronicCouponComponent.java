/*
 * Wires up the electronic coupon fragment: a Builder gathers an ElectronicCouponModule and an
 * AppComponent, and injectElectronicCouponFragment gives the fragment its presenter. Unlike the
 * other components, the model here also takes a Gson instance, so AppComponent supplies six
 * services in total, each through its own adapter provider. The presenter sits on a model and a
 * view obtained from the module, and every field provider is DoubleCheck-wrapped. Each object in
 * the chain is therefore created lazily on first use and reused for as long as this component
 * instance lives.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.ElectronicCouponModule;
import com.jalralia.rc.app.talentcard_fs.di.module.ElectronicCouponModule_ProvideElectronicCouponModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.ElectronicCouponModule_ProvideElectronicCouponViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ElectronicCouponContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ElectronicCouponModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ElectronicCouponModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ElectronicCouponPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ElectronicCouponPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ElectronicCouponFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerElectronicCouponComponent implements ElectronicCouponComponent {
  /**
   * Cached concrete model. The contract-level modelProvider depends on this field, not on a fresh
   * factory.
   */
  private Provider<ElectronicCouponModel> electronicCouponModelProvider;

  private Provider<ElectronicCouponContract.Model> modelProvider;

  private Provider<ElectronicCouponContract.View> viewProvider;

  /**
   * Requesting from this provider triggers creation of everything beneath it on the first call
   * only.
   */
  private Provider<ElectronicCouponPresenter> presenterProvider;

  private DaggerElectronicCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Initialization order is required: factories store the providers handed to them, so assigning
   * presenterProvider before modelProvider or viewProvider would bake null into the presenter
   * factory.
   */
  private void initialize(final Builder builder) {
    // The model takes three inputs: repository manager, Gson and Application, in that order. All
    // are read from appComponent only when the model is first created.
    this.electronicCouponModelProvider =
        DoubleCheck.provider(
            ElectronicCouponModel_Factory.create(
                new RepositoryManagerProvider(builder.appComponent),
                new GsonProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent)));
    // The module maps the concrete model to the contract type. Because the inner provider is
    // cached too, this never builds a second model.
    this.modelProvider =
        DoubleCheck.provider(
            ElectronicCouponModule_ProvideElectronicCouponModelFactory.create(
                builder.module, electronicCouponModelProvider));
    // The view is supplied by the module alone and cached after the first request.
    this.viewProvider =
        DoubleCheck.provider(
            ElectronicCouponModule_ProvideElectronicCouponViewFactory.create(builder.module));
    // The presenter receives the cached model and view plus four app services. Gson is not passed
    // here; only the model uses it.
    this.presenterProvider =
        DoubleCheck.provider(
            ElectronicCouponPresenter_Factory.create(
                modelProvider,
                viewProvider,
                new RxErrorHandlerProvider(builder.appComponent),
                new ApplicationProvider(builder.appComponent),
                new ImageLoaderProvider(builder.appComponent),
                new AppManagerProvider(builder.appComponent)));
  }

  /**
   * The first get() constructs model, view and presenter. Injecting a second fragment with the
   * same component returns the identical presenter instead of a new one.
   */
  private ElectronicCouponFragment injectMembers(
      ElectronicCouponFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectElectronicCouponFragment(
      ElectronicCouponFragment electronicCouponFragment) {
    injectMembers(electronicCouponFragment);
  }

  /**
   * Collects the two mandatory inputs. Callers reach it only through builder().
   */
  public static final class Builder {
    private ElectronicCouponModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast when an input was never set. With neither set, the exception names
     * ElectronicCouponModule, since the module is checked before AppComponent.
     */
    public ElectronicCouponComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ElectronicCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerElectronicCouponComponent(this);
    }

    public Builder electronicCouponModule(ElectronicCouponModule module) {
      // Null is refused immediately via NullPointerException, so build's null checks only detect a
      // setter that was skipped.
      this.module = Preconditions.checkNotNull(module);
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

  /**
   * Exposes appComponent.gson() for the model. It is not cached here, but the model that consumes
   * it is, so in practice it is read once per component; a null Gson throws NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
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

  /**
   * Provides the presenter's error handler. Each get() re-reads appComponent and rejects a null
   * result.
   */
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
