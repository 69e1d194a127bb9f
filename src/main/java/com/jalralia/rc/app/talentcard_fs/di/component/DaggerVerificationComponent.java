/*
 * Creates the presenter for VerificationActivity by chaining providers that initialize builds
 * once. The Builder requires a VerificationModule and an AppComponent. The model comes from the
 * repository manager and application. The module's ProvideChangePhoneOld bindings turn it into the
 * VerificationContract Model and supply the VerificationContract View. The presenter receives
 * these together with the error handler, application, image loader and app manager. DoubleCheck
 * keeps one model, view and presenter per component instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationModule;
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationModule_ProvideChangePhoneOldModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationModule_ProvideChangePhoneOldViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VerificationModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VerificationModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VerificationPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VerificationPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VerificationActivity;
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

public final class DaggerVerificationComponent implements VerificationComponent {
  /**
   * Set only by initialize; the component cannot be obtained before build has confirmed both
   * inputs.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<VerificationModel> verificationModelProvider;

  private Provider<VerificationContract.Model> provideChangePhoneOldModelProvider;

  private Provider<VerificationContract.View> provideChangePhoneOldViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<VerificationPresenter> verificationPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider references passed at this moment, so a provider must be
   * assigned before the line that hands it on.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Created on the first presenter request, then cached by DoubleCheck.
    this.verificationModelProvider = DoubleCheck.provider(VerificationModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Although the binding is named ProvideChangePhoneOld, it yields the
    // VerificationContract.Model from this component's single VerificationModel.
    this.provideChangePhoneOldModelProvider = DoubleCheck.provider(VerificationModule_ProvideChangePhoneOldModelFactory.create(builder.verificationModule, verificationModelProvider));
    // Only the module is involved in supplying the View.
    this.provideChangePhoneOldViewProvider = DoubleCheck.provider(VerificationModule_ProvideChangePhoneOldViewFactory.create(builder.verificationModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Providers go in as contract Model, contract View, error handler, application, image loader,
    // app manager, matching create positionally.
    this.verificationPresenterProvider = DoubleCheck.provider(VerificationPresenter_Factory.create(provideChangePhoneOldModelProvider, provideChangePhoneOldViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The same DoubleCheck provider serves both injectors, so BaseActivity and StatusActivity fields
   * share one presenter. The first get() builds the entire chain.
   */
  private VerificationActivity injectMembersVerificationActivity(VerificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, verificationPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, verificationPresenterProvider.get());
    return instance;
  }

  /**
   * A second activity injected through this component would receive the presenter already created
   * for the first.
   */
  @Override
  public void injectVerificationActivity(VerificationActivity activity) {
    injectMembersVerificationActivity(activity);
  }

  private DaggerVerificationComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private VerificationModule verificationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * IllegalStateException for a missing module takes precedence over one for a missing
     * AppComponent.
     */
    public VerificationComponent build() {
      if (verificationModule == null) {
        throw new IllegalStateException(VerificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationComponent(this);
    }

    /**
     * checkNotNull rejects null at once with NullPointerException.
     */
    public Builder verificationModule(VerificationModule verificationModule) {
      this.verificationModule = Preconditions.checkNotNull(verificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates on every get(); a null from the AppComponent becomes NullPointerException.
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
   * Used by both the model factory and the presenter factory.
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
   * Used only by the presenter factory.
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
   * Used only by the model factory.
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
   * Passed to the presenter factory without caching at this level.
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
