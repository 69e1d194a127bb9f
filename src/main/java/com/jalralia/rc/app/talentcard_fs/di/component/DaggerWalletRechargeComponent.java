/*
 * Builds the dependency graph for WalletRechargeActivity and injects its presenter. The Builder
 * needs a WalletRechargeModule and an AppComponent before build succeeds;
 * injectWalletRechargeActivity then does the injection. initialize connects providers in
 * dependency order: a model made from the repository manager and application, the module's
 * bindings of that model and the view to WalletRechargeContract types, and a presenter that also
 * takes the error handler, application, image loader and app manager. Each DoubleCheck provider
 * yields a single instance for the life of the component, while the AppComponent adapters delegate
 * anew on every call.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.WalletRechargeModule;
import com.jalralia.rc.app.talentcard_fs.di.module.WalletRechargeModule_ProvideWalletRechargeModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.WalletRechargeModule_ProvideWalletRechargeViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WalletRechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.WalletRechargeModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.WalletRechargeModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.WalletRechargePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.WalletRechargePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WalletRechargeActivity;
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

public final class DaggerWalletRechargeComponent implements WalletRechargeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<WalletRechargeModel> walletRechargeModelProvider;

  /**
   * Same model object as walletRechargeModelProvider, exposed as the contract interface the
   * presenter asks for.
   */
  private Provider<WalletRechargeContract.Model> provideWalletRechargeModelProvider;

  private Provider<WalletRechargeContract.View> provideWalletRechargeViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<WalletRechargePresenter> walletRechargePresenterProvider;

  /**
   * Both constructors are private, so this Builder is the only way in.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because every factory captures the provider references handed to it on creation, each field
   * must be assigned before the line that passes it on; reordering would leave a factory holding
   * null. No model, view or presenter is built until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() build the model, and all later calls on this component
    // return it.
    this.walletRechargeModelProvider = DoubleCheck.provider(WalletRechargeModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideWalletRechargeModelProvider = DoubleCheck.provider(WalletRechargeModule_ProvideWalletRechargeModelFactory.create(builder.walletRechargeModule, walletRechargeModelProvider));
    // The view is whatever the module received, not something the AppComponent provides.
    this.provideWalletRechargeViewProvider = DoubleCheck.provider(WalletRechargeModule_ProvideWalletRechargeViewFactory.create(builder.walletRechargeModule));
    // Left unwrapped: these adapters hold nothing and forward each request to the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.walletRechargePresenterProvider = DoubleCheck.provider(WalletRechargePresenter_Factory.create(provideWalletRechargeModelProvider, provideWalletRechargeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * walletRechargePresenterProvider is cached, so the two injectors receive one and the same
   * presenter, and injecting again reuses it rather than creating a second.
   */
  private WalletRechargeActivity injectMembersWalletRechargeActivity(WalletRechargeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, walletRechargePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, walletRechargePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectWalletRechargeActivity(WalletRechargeActivity activity) {
    injectMembersWalletRechargeActivity(activity);
  }

  /**
   * Only Builder.build calls this, once both inputs have passed their null checks.
   */
  private DaggerWalletRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private WalletRechargeModule walletRechargeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException, naming the missing type, when either input was never
     * set.
     */
    public WalletRechargeComponent build() {
      if (walletRechargeModule == null) {
        throw new IllegalStateException(WalletRechargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletRechargeComponent(this);
    }

    /**
     * A null module throws NullPointerException here via checkNotNull.
     */
    public Builder walletRechargeModule(WalletRechargeModule walletRechargeModule) {
      this.walletRechargeModule = Preconditions.checkNotNull(walletRechargeModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException, so build never sees an unchecked
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.appManager() as a Provider with no caching; each get() asks again, and a
   * null answer raises NullPointerException with the message below. ApplicationProvider,
   * ImageLoaderProvider, RepositoryManagerProvider and RxErrorHandlerProvider follow the same
   * pattern.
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
