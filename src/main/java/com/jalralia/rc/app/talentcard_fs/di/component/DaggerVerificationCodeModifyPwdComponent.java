/*
 * Gives VerificationCodeModifyPwdActivity its presenter by wiring providers once, in initialize. A
 * Builder must be given a VerificationCodeModifyPwdModule and an AppComponent. The AppComponent
 * supplies the repository manager, Gson, application, error handler, image loader and app manager.
 * Unlike the sibling components, this model takes three inputs: the repository manager, Gson and
 * the application. The module maps the model to the contract Model and supplies the contract View,
 * and both feed the presenter with the app services. DoubleCheck caching means one component
 * instance owns exactly one model, view and presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationCodeModifyPwdModule;
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationCodeModifyPwdContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VerificationCodeModifyPwdModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VerificationCodeModifyPwdModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VerificationCodeModifyPwdPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VerificationCodeModifyPwdPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.VerificationCodeModifyPwdActivity;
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

public final class DaggerVerificationCodeModifyPwdComponent implements VerificationCodeModifyPwdComponent {
  /**
   * Fields remain null until the private constructor calls initialize, which only happens after
   * build has verified both inputs.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Forwards to the AppComponent's Gson on every get(); used only when the model is constructed.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<VerificationCodeModifyPwdModel> verificationCodeModifyPwdModelProvider;

  private Provider<VerificationCodeModifyPwdContract.Model> provideVerificationCodeModifyPwdModelProvider;

  private Provider<VerificationCodeModifyPwdContract.View> provideVerificationCodeModifyPwdViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<VerificationCodeModifyPwdPresenter> verificationCodeModifyPwdPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gson and the repository manager must be assigned before the model line, and the model before
   * the module lines. Each create captures the field reference as it stands, so any reordering
   * leaves a null provider inside a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Arguments are positional: repository manager, Gson, application. The model is created on
    // first demand and reused afterwards.
    this.verificationCodeModifyPwdModelProvider = DoubleCheck.provider(VerificationCodeModifyPwdModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Receives the DoubleCheck model provider, so the contract Model wraps this component's single
    // model.
    this.provideVerificationCodeModifyPwdModelProvider = DoubleCheck.provider(VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdModelFactory.create(builder.verificationCodeModifyPwdModule, verificationCodeModifyPwdModelProvider));
    // Depends only on the module; no AppComponent service is involved in producing the View.
    this.provideVerificationCodeModifyPwdViewProvider = DoubleCheck.provider(VerificationCodeModifyPwdModule_ProvideVerificationCodeModifyPwdViewFactory.create(builder.verificationCodeModifyPwdModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six providers in order: contract Model, contract View, error handler, application, image
    // loader, app manager. Gson is not passed here; it reaches the presenter only indirectly
    // through the model.
    this.verificationCodeModifyPwdPresenterProvider = DoubleCheck.provider(VerificationCodeModifyPwdPresenter_Factory.create(provideVerificationCodeModifyPwdModelProvider, provideVerificationCodeModifyPwdViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injectors call get() on the same cached provider, so the two mPresenter fields hold one
   * presenter. The first call is where the presenter, model, view and the Gson lookup actually
   * happen.
   */
  private VerificationCodeModifyPwdActivity injectMembersVerificationCodeModifyPwdActivity(VerificationCodeModifyPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, verificationCodeModifyPwdPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, verificationCodeModifyPwdPresenterProvider.get());
    return instance;
  }

  /**
   * Injecting again through this component reuses everything cached by the first injection.
   */
  @Override
  public void injectVerificationCodeModifyPwdActivity(VerificationCodeModifyPwdActivity activity) {
    injectMembersVerificationCodeModifyPwdActivity(activity);
  }

  private DaggerVerificationCodeModifyPwdComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Setters fail fast with NullPointerException on null arguments. build fails with
   * IllegalStateException for inputs that were never set.
   */
  public static final class Builder {
    private VerificationCodeModifyPwdModule verificationCodeModifyPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so the message names whichever of the two is
     * first found missing.
     */
    public VerificationCodeModifyPwdComponent build() {
      if (verificationCodeModifyPwdModule == null) {
        throw new IllegalStateException(VerificationCodeModifyPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationCodeModifyPwdComponent(this);
    }

    /**
     * Returns the same Builder, allowing chained calls.
     */
    public Builder verificationCodeModifyPwdModule(VerificationCodeModifyPwdModule verificationCodeModifyPwdModule) {
      this.verificationCodeModifyPwdModule = Preconditions.checkNotNull(verificationCodeModifyPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() delegates to the AppComponent, and a null result becomes NullPointerException
   * carrying the shown message.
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
   * Shared between the model factory and the presenter factory, each of which calls get() itself.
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
   * Same forwarding pattern as the other providers, with no caching in this component.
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
   * Needed only by the presenter factory.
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
   * Needed only by the model factory.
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
   * Goes directly into the presenter factory, where the error handler is taken per get() from the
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
