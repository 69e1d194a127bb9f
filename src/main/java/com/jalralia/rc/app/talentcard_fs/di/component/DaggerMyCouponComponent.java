/*
 * Builds the presenter for MyCouponActivity from a MyCouponModule and the shared AppComponent and
 * injects it. Usage is builder(), then both setters, then build(), then injectMyCouponActivity.
 * initialize() only links factories; nothing is constructed until the presenter is first
 * requested. On that request the model (from repository manager and application), the module's
 * model and view bindings and the presenter are created once and kept by DoubleCheck for the
 * component's lifetime. Framework services are forwarded from AppComponent on each request.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCouponModule;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCouponModule_ProvideMyCouponModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.MyCouponModule_ProvideMyCouponView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCouponContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCouponModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCouponModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCouponPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCouponPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.MyCouponActivity;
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

public final class DaggerMyCouponComponent implements MyCouponComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached per component; feeds the module's model factory, which yields the Contract.Model the
   * presenter receives.
   */
  private Provider<MyCouponModel> myCouponModelProvider;

  private Provider<MyCouponContract.Model> provideMyCouponModel$app_prod32ReleaseProvider;

  private Provider<MyCouponContract.View> provideMyCouponView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The first get() here builds the whole chain of cached objects; later calls return the same
   * presenter.
   */
  private Provider<MyCouponPresenter> myCouponPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the current field value, so inputs are assigned before their consumers;
   * swapping the model and model-binding lines would capture a null provider and only fail at
   * first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model takes the repository manager and the application; no Gson is involved here.
    this.myCouponModelProvider = DoubleCheck.provider(MyCouponModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideMyCouponModel$app_prod32ReleaseProvider = DoubleCheck.provider(MyCouponModule_ProvideMyCouponModel$app_prod32ReleaseFactory.create(builder.myCouponModule, myCouponModelProvider));
    // Built from the module only, so the presenter's view is whatever this MyCouponModule
    // supplies.
    this.provideMyCouponView$app_prod32ReleaseProvider = DoubleCheck.provider(MyCouponModule_ProvideMyCouponView$app_prod32ReleaseFactory.create(builder.myCouponModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes six providers; the application adapter is shared with the model
    // factory.
    this.myCouponPresenterProvider = DoubleCheck.provider(MyCouponPresenter_Factory.create(provideMyCouponModel$app_prod32ReleaseProvider, provideMyCouponView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injectors get the presenter, and DoubleCheck makes both get() calls return the one
   * instance created by the first.
   */
  private MyCouponActivity injectMembersMyCouponActivity(MyCouponActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myCouponPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, myCouponPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectMyCouponActivity(MyCouponActivity activity) {
    injectMembersMyCouponActivity(activity);
  }

  /**
   * Private, so construction goes through Builder.build() and its null checks.
   */
  private DaggerMyCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MyCouponModule myCouponModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is tested before AppComponent; for example, only appComponent(c) set gives
     * IllegalStateException "com.jalralia.rc.app.talentcard_fs.di.module.MyCouponModule must be
     * set".
     */
    public MyCouponComponent build() {
      if (myCouponModule == null) {
        throw new IllegalStateException(MyCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCouponComponent(this);
    }

    public Builder myCouponModule(MyCouponModule myCouponModule) {
      // Rejects null at once with NullPointerException; setting it twice keeps the second module.
      this.myCouponModule = Preconditions.checkNotNull(myCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This and the four adapters below call AppComponent on every get() without caching; null
   * becomes a NullPointerException with the given message.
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
      // The same adapter object is handed to both the model factory and the presenter factory.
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
