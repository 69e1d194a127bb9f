/*
 * Builds the buy-house presenter and injects it into BuyHouseActivity. The Builder requires a
 * module and an AppComponent; initialize links forwarding providers for app-wide services to the
 * model factory, the module's Fm1 provide methods and the presenter factory, and the inject method
 * reads the presenter on first use. The raw model factory is left uncached, so the value kept per
 * component is the contract model the module returns.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.BuyHouseModule;
import com.jalralia.rc.app.talentcard_fs.di.module.BuyHouseModule_ProvideFm1ModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.BuyHouseModule_ProvideFm1ViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BuyHouseContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.BuyHouseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.BuyHouseModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.BuyHousePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.BuyHousePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.BuyHouseActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBuyHouseComponent implements BuyHouseComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<BuyHouseModel> buyHouseModelProvider;

  private Provider<BuyHouseContract.Model> provideFm1ModelProvider;

  private Provider<BuyHouseContract.View> provideFm1ViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Presenter factory takes the contract model and view, error handler, Application and app
   * manager; DoubleCheck keeps the first presenter.
   */
  private Provider<BuyHousePresenter> buyHousePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that capture them; a factory keeps the reference
   * it receives here, so moving a line below its consumer would leave null inside it until a get()
   * fails.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Not wrapped in DoubleCheck, so each get() here builds a new BuyHouseModel; its only reader
    // is provideFm1ModelProvider, and that provider's DoubleCheck wrapper caches the contract
    // model it yields.
    this.buyHouseModelProvider = BuyHouseModel_Factory.create(repositoryManagerProvider, applicationProvider);
    this.provideFm1ModelProvider = DoubleCheck.provider(BuyHouseModule_ProvideFm1ModelFactory.create(builder.buyHouseModule, buyHouseModelProvider));
    // The view needs only the module; repeated requests return what the module's first call
    // produced.
    this.provideFm1ViewProvider = DoubleCheck.provider(BuyHouseModule_ProvideFm1ViewFactory.create(builder.buyHouseModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.buyHousePresenterProvider = DoubleCheck.provider(BuyHousePresenter_Factory.create(provideFm1ModelProvider, provideFm1ViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both base injectors write the presenter field with the same cached instance, built by the
   * first get().
   */
  private BuyHouseActivity injectMembersBuyHouseActivity(BuyHouseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, buyHousePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, buyHousePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectBuyHouseActivity(BuyHouseActivity activity) {
    injectMembersBuyHouseActivity(activity);
  }

  private DaggerBuyHouseComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private BuyHouseModule buyHouseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the IllegalStateException names the
     * module by full class name followed by " must be set".
     */
    public BuyHouseComponent build() {
      if (buyHouseModule == null) {
        throw new IllegalStateException(BuyHouseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyHouseComponent(this);
    }

    public Builder buyHouseModule(BuyHouseModule buyHouseModule) {
      // checkNotNull throws NullPointerException on null here, so build() sees null only when this
      // setter was never called.
      this.buyHouseModule = Preconditions.checkNotNull(buyHouseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.appManager() on each get() without caching; a null answer throws
   * NullPointerException with the message below.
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
   * Same forwarding for application(); shared by the model and presenter factories.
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
