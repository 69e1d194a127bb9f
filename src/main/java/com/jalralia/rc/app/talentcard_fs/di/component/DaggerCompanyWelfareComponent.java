/*
 * Builds a CompanyWelfarePresenter and injects it into CompanyWelfareFragment. Builder.build()
 * requires a CompanyWelfareModule and an AppComponent, and initialize then links the providers.
 * The repository manager and Application build the model, the module exposes the model as the
 * contract Model and supplies the View, and those plus the error handler, image loader and app
 * manager build the presenter. DoubleCheck memoizes the model, the bindings and the presenter, so
 * every fragment injected through one component instance gets the same presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.CompanyWelfareModule;
import com.jalralia.rc.app.talentcard_fs.di.module.CompanyWelfareModule_ProvideCompanyWelfareModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.CompanyWelfareModule_ProvideCompanyWelfareView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CompanyWelfareContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CompanyWelfareModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CompanyWelfareModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CompanyWelfarePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CompanyWelfarePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.CompanyWelfareFragment;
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
 * Has a single injection target, a fragment, and sets a single presenter field on it.
 */
public final class DaggerCompanyWelfareComponent implements CompanyWelfareComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model made from the repository manager and Application; the binding below re-exposes it
   * through the module.
   */
  private Provider<CompanyWelfareModel> companyWelfareModelProvider;

  private Provider<CompanyWelfareContract.Model> provideCompanyWelfareModel$app_prod32ReleaseProvider;

  private Provider<CompanyWelfareContract.View> provideCompanyWelfareView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<CompanyWelfarePresenter> companyWelfarePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider references it is given, so each field is assigned
   * before the line that uses it. Reordering would pass null into a factory. No object is built
   * until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.companyWelfareModelProvider = DoubleCheck.provider(CompanyWelfareModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideCompanyWelfareModel$app_prod32ReleaseProvider = DoubleCheck.provider(CompanyWelfareModule_ProvideCompanyWelfareModel$app_prod32ReleaseFactory.create(builder.companyWelfareModule, companyWelfareModelProvider));
    // The view binding depends only on the module passed to the builder, and its first result is
    // kept.
    this.provideCompanyWelfareView$app_prod32ReleaseProvider = DoubleCheck.provider(CompanyWelfareModule_ProvideCompanyWelfareView$app_prod32ReleaseFactory.create(builder.companyWelfareModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The argument order matches the presenter factory: model, view, error handler, Application,
    // image loader, app manager.
    this.companyWelfarePresenterProvider = DoubleCheck.provider(CompanyWelfarePresenter_Factory.create(provideCompanyWelfareModel$app_prod32ReleaseProvider, provideCompanyWelfareView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Only the BaseFragment presenter field is set; unlike the activity components, there is no
   * second injector call. The first call on a component constructs the presenter, its model and
   * its view.
   */
  private CompanyWelfareFragment injectMembersCompanyWelfareFragment(CompanyWelfareFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, companyWelfarePresenterProvider.get());
    return instance;
  }

  /**
   * Injects the given fragment in place, discarding the helper's return value.
   */
  @Override
  public void injectCompanyWelfareFragment(CompanyWelfareFragment fragment) {
    injectMembersCompanyWelfareFragment(fragment);
  }

  /**
   * Private, so every instance passes the checks in Builder.build().
   */
  private DaggerCompanyWelfareComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private CompanyWelfareModule companyWelfareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent and throws IllegalStateException naming the first one
     * missing.
     */
    public CompanyWelfareComponent build() {
      if (companyWelfareModule == null) {
        throw new IllegalStateException(CompanyWelfareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompanyWelfareComponent(this);
    }

    /**
     * Null is rejected with a NullPointerException, so build() only detects a setter that was
     * never called. A later call replaces the earlier module.
     */
    public Builder companyWelfareModule(CompanyWelfareModule companyWelfareModule) {
      this.companyWelfareModule = Preconditions.checkNotNull(companyWelfareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appManager() on every get() with no caching, and throws NullPointerException if it
   * returns null.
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
   * Same pattern for application(), which both the model and presenter factories use.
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
   * Read only by the model factory when the model is first created.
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
   * Passed to the presenter factory. Whether repeated calls return the same handler depends on
   * AppComponent.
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
