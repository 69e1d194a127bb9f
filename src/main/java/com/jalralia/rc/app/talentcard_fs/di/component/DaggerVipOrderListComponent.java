/*
 * Assembles the dependencies of VipOrderListActivity and gives the resulting presenter to it.
 * Callers fill the Builder with a VipOrderListModule and an AppComponent, call build, then call
 * injectVipOrderListActivity. initialize wires providers from the bottom up: the model uses the
 * repository manager and application, the module exposes that model and its view under the
 * contract types, and the presenter adds the error handler, application, image loader and app
 * manager. DoubleCheck-wrapped providers hold one object per component; the adapters over
 * AppComponent are consulted afresh on every get().
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.VipOrderListModule;
import com.jalralia.rc.app.talentcard_fs.di.module.VipOrderListModule_ProvideVipOrderListModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.VipOrderListModule_ProvideVipOrderListViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipOrderListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VipOrderListModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VipOrderListModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VipOrderListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VipOrderListPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VipOrderListActivity;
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

public final class DaggerVipOrderListComponent implements VipOrderListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Typed as the concrete model; the module re-exposes the same cached instance under
   * VipOrderListContract.Model in the next field.
   */
  private Provider<VipOrderListModel> vipOrderListModelProvider;

  private Provider<VipOrderListContract.Model> provideVipOrderListModelProvider;

  private Provider<VipOrderListContract.View> provideVipOrderListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<VipOrderListPresenter> vipOrderListPresenterProvider;

  /**
   * Sole way to obtain a Builder; its constructor and the component's are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required by data flow: a factory keeps whatever provider references it receives when
   * created, so each field must be set above the first line that uses it, or the factory would
   * keep null. Creating the providers builds nothing yet; objects appear on first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapped in DoubleCheck, the first model built is cached and returned by every later get() on
    // this component.
    this.vipOrderListModelProvider = DoubleCheck.provider(VipOrderListModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideVipOrderListModelProvider = DoubleCheck.provider(VipOrderListModule_ProvideVipOrderListModelFactory.create(builder.vipOrderListModule, vipOrderListModelProvider));
    // The view is taken from the module passed to the builder rather than from the AppComponent.
    this.provideVipOrderListViewProvider = DoubleCheck.provider(VipOrderListModule_ProvideVipOrderListViewFactory.create(builder.vipOrderListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order follows the presenter factory's parameters; the image loader sits between
    // application and app manager.
    this.vipOrderListPresenterProvider = DoubleCheck.provider(VipOrderListPresenter_Factory.create(provideVipOrderListModelProvider, provideVipOrderListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injectors get vipOrderListPresenterProvider.get(), which is cached, so the activity
   * receives one presenter through both, and a second injection reuses it.
   */
  private VipOrderListActivity injectMembersVipOrderListActivity(VipOrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, vipOrderListPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, vipOrderListPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectVipOrderListActivity(VipOrderListActivity activity) {
    injectMembersVipOrderListActivity(activity);
  }

  /**
   * Reached only through Builder.build, which has already confirmed both inputs are non-null.
   */
  private DaggerVipOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private VipOrderListModule vipOrderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * An unset module or AppComponent throws IllegalStateException naming the missing type instead
     * of producing a component with a null dependency.
     */
    public VipOrderListComponent build() {
      if (vipOrderListModule == null) {
        throw new IllegalStateException(VipOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVipOrderListComponent(this);
    }

    /**
     * Null is refused here with a NullPointerException from checkNotNull.
     */
    public Builder vipOrderListModule(VipOrderListModule vipOrderListModule) {
      this.vipOrderListModule = Preconditions.checkNotNull(vipOrderListModule);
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

  /**
   * Adapts AppComponent.imageLoader() into an uncached Provider; each get() calls through again
   * and turns a null result into a NullPointerException with the message shown, like the other
   * four adapters here.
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
