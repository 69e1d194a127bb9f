/*
 * Wires together the objects that give UpdataCustomerServiceActivity its presenter. A caller gets
 * a Builder, supplies an UpdataCustomerServiceModule and an AppComponent, then calls build, which
 * runs initialize once to chain providers. App-wide services are read from the AppComponent, the
 * model is built from the repository manager and application, and the module turns that model into
 * the contract Model and supplies the contract View. The presenter factory consumes all of these.
 * injectUpdataCustomerServiceActivity then pulls the presenter and stores it in the activity.
 * Providers wrapped in DoubleCheck cache their first result, so one component instance yields a
 * single model, view and presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.UpdataCustomerServiceModule;
import com.jalralia.rc.app.talentcard_fs.di.module.UpdataCustomerServiceModule_ProvideUpdataCustomerServiceModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.UpdataCustomerServiceModule_ProvideUpdataCustomerServiceView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UpdataCustomerServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UpdataCustomerServiceModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UpdataCustomerServiceModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UpdataCustomerServicePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UpdataCustomerServicePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.UpdataCustomerServiceActivity;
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

public final class DaggerUpdataCustomerServiceComponent implements UpdataCustomerServiceComponent {
  /**
   * Every field is assigned only in initialize, which the private constructor runs after build has
   * checked both builder inputs.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<UpdataCustomerServiceModel> updataCustomerServiceModelProvider;

  private Provider<UpdataCustomerServiceContract.Model> provideUpdataCustomerServiceModel$app_prod32ReleaseProvider;

  private Provider<UpdataCustomerServiceContract.View> provideUpdataCustomerServiceView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<UpdataCustomerServicePresenter> updataCustomerServicePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the current field values. A
   * provider must be assigned before any line that passes it on; moving the presenter line above
   * the model lines would hand its factory null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck creates the model on the first get() and reuses it afterwards. That first get()
    // happens only when the presenter is first built during injection.
    this.updataCustomerServiceModelProvider = DoubleCheck.provider(UpdataCustomerServiceModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideUpdataCustomerServiceModel$app_prod32ReleaseProvider = DoubleCheck.provider(UpdataCustomerServiceModule_ProvideUpdataCustomerServiceModel$app_prod32ReleaseFactory.create(builder.updataCustomerServiceModule, updataCustomerServiceModelProvider));
    // The View binding depends only on the module given to the builder, not on any other provider.
    this.provideUpdataCustomerServiceView$app_prod32ReleaseProvider = DoubleCheck.provider(UpdataCustomerServiceModule_ProvideUpdataCustomerServiceView$app_prod32ReleaseFactory.create(builder.updataCustomerServiceModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The six providers are passed positionally as contract Model, contract View, error handler,
    // application, image loader and app manager, so their order has to line up with the create
    // parameters.
    this.updataCustomerServicePresenterProvider = DoubleCheck.provider(UpdataCustomerServicePresenter_Factory.create(provideUpdataCustomerServiceModel$app_prod32ReleaseProvider, provideUpdataCustomerServiceView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injectors receive the result of the same DoubleCheck provider, so the BaseActivity and
   * StatusActivity mPresenter fields hold one identical presenter. The first get() here is what
   * actually constructs the presenter, model and view.
   */
  private UpdataCustomerServiceActivity injectMembersUpdataCustomerServiceActivity(UpdataCustomerServiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, updataCustomerServicePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, updataCustomerServicePresenterProvider.get());
    return instance;
  }

  /**
   * Calling this again on the same component hands the new activity the already cached presenter;
   * a fresh component is needed for a fresh presenter.
   */
  @Override
  public void injectUpdataCustomerServiceActivity(UpdataCustomerServiceActivity activity) {
    injectMembersUpdataCustomerServiceActivity(activity);
  }

  private DaggerUpdataCustomerServiceComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Setters reject null at once with a NullPointerException from checkNotNull. build reports an
   * input that was never set with an IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private UpdataCustomerServiceModule updataCustomerServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    public UpdataCustomerServiceComponent build() {
      // The module is checked first, so if both inputs are missing the message names
      // UpdataCustomerServiceModule.
      if (updataCustomerServiceModule == null) {
        throw new IllegalStateException(UpdataCustomerServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdataCustomerServiceComponent(this);
    }

    public Builder updataCustomerServiceModule(UpdataCustomerServiceModule updataCustomerServiceModule) {
      this.updataCustomerServiceModule = Preconditions.checkNotNull(updataCustomerServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to the AppComponent on every get() with no caching here. A null result throws
   * NullPointerException with the shown message rather than reaching the presenter.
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
   * Feeds both the model factory and the presenter factory, so the same AppComponent lookup serves
   * two consumers.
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
   * Consumed only by the presenter factory.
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
   * Consumed only by the model factory, which is the sole path from this component to the
   * repository manager.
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
   * Like the other forwarding providers, this repeats the AppComponent call on each get(). Any
   * caching of the returned handler is up to the AppComponent.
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
