/*
 * Assembles the dependencies of VipBillListActivity and hands the finished presenter to it. A
 * caller sets a VipBillListModule and an AppComponent on the Builder, calls build, then calls
 * injectVipBillListActivity. initialize links providers in dependency order: the model draws on
 * the repository manager and application, the module binds that model and its view to the contract
 * types, and the presenter combines them with the error handler, application and app manager.
 * Providers wrapped in DoubleCheck keep one instance per component, whereas the AppComponent
 * adapters ask the AppComponent again on each get().
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.VipBillListModule;
import com.jalralia.rc.app.talentcard_fs.di.module.VipBillListModule_ProvideVipBillListModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.VipBillListModule_ProvideVipBillListViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipBillListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VipBillListModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VipBillListModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VipBillListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VipBillListPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VipBillListActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVipBillListComponent implements VipBillListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<VipBillListModel> vipBillListModelProvider;

  private Provider<VipBillListContract.Model> provideVipBillListModelProvider;

  private Provider<VipBillListContract.View> provideVipBillListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<VipBillListPresenter> vipBillListPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider fields passed to it at this moment, so every provider must be
   * assigned above the line that passes it on; moving the presenter line up would hand it null
   * fields. Nothing is created here: DoubleCheck defers each object until its first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first model built, so later get() calls on this component return that
    // same instance.
    this.vipBillListModelProvider = DoubleCheck.provider(VipBillListModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideVipBillListModelProvider = DoubleCheck.provider(VipBillListModule_ProvideVipBillListModelFactory.create(builder.vipBillListModule, vipBillListModelProvider));
    // The view comes from the module supplied to the builder, not from the AppComponent.
    this.provideVipBillListViewProvider = DoubleCheck.provider(VipBillListModule_ProvideVipBillListViewFactory.create(builder.vipBillListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.vipBillListPresenterProvider = DoubleCheck.provider(VipBillListPresenter_Factory.create(provideVipBillListModelProvider, provideVipBillListViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both injectors take vipBillListPresenterProvider.get(); since that provider is cached, they
   * receive the same presenter, and calling this again reuses it instead of building another.
   */
  private VipBillListActivity injectMembersVipBillListActivity(VipBillListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, vipBillListPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, vipBillListPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectVipBillListActivity(VipBillListActivity activity) {
    injectMembersVipBillListActivity(activity);
  }

  /**
   * Private, so the only path here is Builder.build, after both required inputs have been checked.
   */
  private DaggerVipBillListComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private VipBillListModule vipBillListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing either input throws IllegalStateException naming its type, so no component exists
     * with a null module or AppComponent.
     */
    public VipBillListComponent build() {
      if (vipBillListModule == null) {
        throw new IllegalStateException(VipBillListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVipBillListComponent(this);
    }

    /**
     * checkNotNull rejects null immediately with a NullPointerException, before build runs.
     */
    public Builder vipBillListModule(VipBillListModule vipBillListModule) {
      this.vipBillListModule = Preconditions.checkNotNull(vipBillListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.appManager() into a Provider without caching: each get() asks again, and a
   * null answer becomes a NullPointerException carrying the message below. The three adapters that
   * follow work the same way.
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
