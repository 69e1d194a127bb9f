/*
 * Builds one presenter graph and injects it into two activities, BankCardActivity and
 * UnbundCardActivity. A Builder takes an UnbundCardActivityModule and an AppComponent, and
 * initialize() chains providers into a single presenter provider. Each inject method hands that
 * presenter to the BaseActivity and StatusActivity injectors. Model, contract model, view and
 * presenter are cached per component, so both activities injected through one component share one
 * presenter and one view. Services from the AppComponent are fetched anew on each request.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.UnbundCardActivityModule;
import com.jalralia.rc.app.talentcard_fs.di.module.UnbundCardActivityModule_ProvideUnbundCardActivityModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.UnbundCardActivityModule_ProvideUnbundCardActivityView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UnbundCardActivityModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UnbundCardActivityModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UnbundCardActivityPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UnbundCardActivityPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.BankCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.UnbundCardActivity;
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

public final class DaggerUnbundCardActivityComponent implements UnbundCardActivityComponent {
  /**
   * This and the other AppComponent-backed providers keep only the AppComponent and ask it again
   * on each get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<UnbundCardActivityModel> unbundCardActivityModelProvider;

  /**
   * The module-side providers carry the $app_prod32Release suffix of the module factory names they
   * come from.
   */
  private Provider<UnbundCardActivityContract.Model> provideUnbundCardActivityModel$app_prod32ReleaseProvider;

  /**
   * The view is cached too, so the presenter holds the single view the module provides for this
   * component, whichever activity is injected.
   */
  private Provider<UnbundCardActivityContract.View> provideUnbundCardActivityView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This is the one presenter provider behind both activity inject methods.
   */
  private Provider<UnbundCardActivityPresenter> unbundCardActivityPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory captures the provider objects it is given, so fields are assigned in dependency
   * order, with the presenter last since it takes six of them. Nothing is built until the first
   * get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.unbundCardActivityModelProvider = DoubleCheck.provider(UnbundCardActivityModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideUnbundCardActivityModel$app_prod32ReleaseProvider = DoubleCheck.provider(UnbundCardActivityModule_ProvideUnbundCardActivityModel$app_prod32ReleaseFactory.create(builder.unbundCardActivityModule, unbundCardActivityModelProvider));
    this.provideUnbundCardActivityView$app_prod32ReleaseProvider = DoubleCheck.provider(UnbundCardActivityModule_ProvideUnbundCardActivityView$app_prod32ReleaseFactory.create(builder.unbundCardActivityModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter takes six providers: contract model, view, RxErrorHandler, Application,
    // ImageLoader and AppManager.
    this.unbundCardActivityPresenterProvider = DoubleCheck.provider(UnbundCardActivityPresenter_Factory.create(provideUnbundCardActivityModel$app_prod32ReleaseProvider, provideUnbundCardActivityView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both get() calls return the cached presenter, so the two injectors receive the same object.
   */
  private BankCardActivity injectMembersBankCardActivity(BankCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, unbundCardActivityPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, unbundCardActivityPresenterProvider.get());
    return instance;
  }

  /**
   * This repeats the BankCardActivity steps with the same provider. For example, injecting a
   * BankCardActivity and then an UnbundCardActivity through one component gives both the identical
   * presenter.
   */
  private UnbundCardActivity injectMembersUnbundCardActivity(UnbundCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, unbundCardActivityPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, unbundCardActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Each public inject method only forwards to its private helper, so it works on the instance
   * passed in and returns nothing.
   */
  @Override
  public void injectBankCardActivity(BankCardActivity activity) {
    injectMembersBankCardActivity(activity);
  }

  @Override
  public void injectUnbundCardActivity(UnbundCardActivity activity) {
    injectMembersUnbundCardActivity(activity);
  }

  /**
   * The constructor is private; only build() creates components, and it does so after both inputs
   * are checked.
   */
  private DaggerUnbundCardActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private UnbundCardActivityModule unbundCardActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * An unset input throws IllegalStateException, for example
     * "com.jalralia.rc.app.talentcard_fs.di.module.UnbundCardActivityModule must be set". Separate
     * build() calls produce separate presenters.
     */
    public UnbundCardActivityComponent build() {
      if (unbundCardActivityModule == null) {
        throw new IllegalStateException(UnbundCardActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnbundCardActivityComponent(this);
    }

    /**
     * A null module is rejected here with NullPointerException before it can reach build().
     */
    public Builder unbundCardActivityModule(UnbundCardActivityModule unbundCardActivityModule) {
      this.unbundCardActivityModule = Preconditions.checkNotNull(unbundCardActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each provider below forwards to one AppComponent accessor per get() and throws
   * NullPointerException with the given message if that accessor yields null.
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
