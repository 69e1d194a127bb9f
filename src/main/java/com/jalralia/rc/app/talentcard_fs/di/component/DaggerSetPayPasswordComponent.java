/*
 * Builds one object graph that can inject four password-related activities: set, reset, bank-card
 * verify and code-set. It starts from a SetPayPasswordModule and an AppComponent. initialize links
 * adapters over the AppComponent to the model factory, routes the model through the module to get
 * the contract model, and takes the view from the module. The presenter factory joins these with
 * the error handler, application, image loader and app manager. All four inject methods draw from
 * one DoubleCheck presenter provider, so activities injected through the same component instance
 * receive the same presenter and view.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.SetPayPasswordModule;
import com.jalralia.rc.app.talentcard_fs.di.module.SetPayPasswordModule_ProvideSetPayPasswordModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.SetPayPasswordModule_ProvideSetPayPasswordViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SetPayPasswordModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SetPayPasswordModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.BankCardVerifyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.CodeSetPasswordActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.ResetPasswordActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.SetPayPasswordActivity;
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

public final class DaggerSetPayPasswordComponent implements SetPayPasswordComponent {
  /**
   * Uncached adapter: each get() asks the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model; the presenter only reaches it through the module's contract-model
   * provider below.
   */
  private Provider<SetPayPasswordModel> setPayPasswordModelProvider;

  private Provider<SetPayPasswordContract.Model> provideSetPayPasswordModelProvider;

  private Provider<SetPayPasswordContract.View> provideSetPayPasswordViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Single presenter instance shared by all four injection paths of this component.
   */
  private Provider<SetPayPasswordPresenter> setPayPasswordPresenterProvider;

  /**
   * Both setPayPasswordModule and appComponent must be set on the returned Builder before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line must come after the providers it passes on, because factories capture the field
   * values given to create. For example, moving the presenter line above the view line would pass
   * a null view provider and fail at the first injection. Objects are not built here, only
   * connected.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Model built from the repository manager and application; DoubleCheck returns that first
    // instance on every later get().
    this.setPayPasswordModelProvider = DoubleCheck.provider(SetPayPasswordModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideSetPayPasswordModelProvider = DoubleCheck.provider(SetPayPasswordModule_ProvideSetPayPasswordModelFactory.create(builder.setPayPasswordModule, setPayPasswordModelProvider));
    // The view comes only from the module instance supplied to the builder and is cached after
    // first use. Every activity injected through this component therefore gets a presenter tied to
    // that one view.
    this.provideSetPayPasswordViewProvider = DoubleCheck.provider(SetPayPasswordModule_ProvideSetPayPasswordViewFactory.create(builder.setPayPasswordModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs, matching the factory's parameter order: contract model, view, error handler,
    // application, image loader, app manager.
    this.setPayPasswordPresenterProvider = DoubleCheck.provider(SetPayPasswordPresenter_Factory.create(provideSetPayPasswordModelProvider, provideSetPayPasswordViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Sets the presenter through both the base-activity and status-activity injectors; the two get()
   * calls return the same object. The first injection through any of the four paths creates the
   * model, view and presenter, and a null from the AppComponent surfaces there.
   */
  private SetPayPasswordActivity injectMembersSetPayPasswordActivity(SetPayPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, setPayPasswordPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, setPayPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Same two-step injection as the set-password path, drawing from the same cached presenter
   * provider.
   */
  private ResetPasswordActivity injectMembersResetPasswordActivity(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, setPayPasswordPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, setPayPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Bank-card verification is wired to the same presenter type and provider as the other three
   * activities.
   */
  private BankCardVerifyActivity injectMembersBankCardVerifyActivity(BankCardVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, setPayPasswordPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, setPayPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Code-set path, identical in behavior to the other three injectors.
   */
  private CodeSetPasswordActivity injectMembersCodeSetPasswordActivity(CodeSetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, setPayPasswordPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, setPayPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Each public inject method only delegates to its private injector, so changes to what gets
   * injected belong in those private methods.
   */
  @Override
  public void injectSetPayPasswordActivity(SetPayPasswordActivity activity) {
    injectMembersSetPayPasswordActivity(activity);
  }

  @Override
  public void injectResetPasswordActivity(ResetPasswordActivity activity) {
    injectMembersResetPasswordActivity(activity);
  }

  @Override
  public void injectBankCardVerifyActivity(BankCardVerifyActivity activity) {
    injectMembersBankCardVerifyActivity(activity);
  }

  @Override
  public void injectCodeSetPasswordActivity(CodeSetPasswordActivity activity) {
    injectMembersCodeSetPasswordActivity(activity);
  }

  /**
   * Private so construction always passes through Builder.build() and its null checks.
   */
  private DaggerSetPayPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private SetPayPasswordModule setPayPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's canonical name, checking the module
     * before the AppComponent. For example, builder().setPayPasswordModule(m).build() fails naming
     * AppComponent.
     */
    public SetPayPasswordComponent build() {
      if (setPayPasswordModule == null) {
        throw new IllegalStateException(SetPayPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetPayPasswordComponent(this);
    }

    /**
     * Null is refused immediately with NullPointerException; calling again overwrites the earlier
     * module.
     */
    public Builder setPayPasswordModule(SetPayPasswordModule setPayPasswordModule) {
      this.setPayPasswordModule = Preconditions.checkNotNull(setPayPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to the AppComponent each time, without caching, and converts a null result into
   * a NullPointerException with the given message; the remaining adapters behave the same.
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
