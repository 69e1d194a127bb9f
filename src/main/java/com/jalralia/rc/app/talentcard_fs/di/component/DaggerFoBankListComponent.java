/*
 * Gives FoBankListActivity a presenter and a repository manager. The Builder must receive a
 * FoBankListModule and the AppComponent. initialize() then links AppComponent adapters to
 * FoBankListModel and runs that model through the module's model and view factories. It feeds
 * those, with the error handler, Application and AppManager, into a cached FoBankListPresenter
 * provider. injectFoBankListActivity writes that presenter into two inherited presenter fields and
 * sets the repository manager on the activity itself.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.FoBankListModule;
import com.jalralia.rc.app.talentcard_fs.di.module.FoBankListModule_ProvideFoBankListModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.FoBankListModule_ProvideFoBankListViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoBankListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FoBankListModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FoBankListModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FoBankListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FoBankListPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoBankListActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoBankListActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFoBankListComponent implements FoBankListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached with DoubleCheck, so the model is created once per component, on first demand.
   */
  private Provider<FoBankListModel> foBankListModelProvider;

  private Provider<FoBankListContract.Model> provideFoBankListModelProvider;

  /**
   * The view is taken from builder.foBankListModule alone, and the cached result stays fixed for
   * this component.
   */
  private Provider<FoBankListContract.View> provideFoBankListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One presenter per component: every get() after the first returns the same object.
   */
  private Provider<FoBankListPresenter> foBankListPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() keeps the field values handed to it now. So the adapter lines must come before
   * the model line, and every input must come before the presenter line.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.foBankListModelProvider = DoubleCheck.provider(FoBankListModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideFoBankListModelProvider = DoubleCheck.provider(FoBankListModule_ProvideFoBankListModelFactory.create(builder.foBankListModule, foBankListModelProvider));
    this.provideFoBankListViewProvider = DoubleCheck.provider(FoBankListModule_ProvideFoBankListViewFactory.create(builder.foBankListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.foBankListPresenterProvider = DoubleCheck.provider(FoBankListPresenter_Factory.create(provideFoBankListModelProvider, provideFoBankListViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  private FoBankListActivity injectMembersFoBankListActivity(FoBankListActivity instance) {
    // The two get() calls on the cached provider return one presenter, so the BaseActivity and
    // StatusActivity presenter fields both reference the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, foBankListPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, foBankListPresenterProvider.get());
    // Not cached: this asks the AppComponent for its repository manager at inject time. A null
    // result throws NullPointerException before the activity receives it.
    FoBankListActivity_MembersInjector.injectRepositoryManager(instance, repositoryManagerProvider.get());
    return instance;
  }

  /**
   * Public entry declared by FoBankListComponent; it fills the activity in place.
   */
  @Override
  public void injectFoBankListActivity(FoBankListActivity activity) {
    injectMembersFoBankListActivity(activity);
  }

  /**
   * Only Builder.build() calls this, after both null checks.
   */
  private DaggerFoBankListComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private FoBankListModule foBankListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. For example,
     * builder().foBankListModule(m).build() throws IllegalStateException naming AppComponent.
     */
    public FoBankListComponent build() {
      if (foBankListModule == null) {
        throw new IllegalStateException(FoBankListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFoBankListComponent(this);
    }

    public Builder foBankListModule(FoBankListModule foBankListModule) {
      // Rejects null at once with NullPointerException; a repeat call overwrites the module.
      this.foBankListModule = Preconditions.checkNotNull(foBankListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The AppComponent set here is the one source for all four adapters below.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter for appManager(); a null return becomes a NullPointerException with the message shown.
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
   * Adapter for application(), used by both the model and presenter factories.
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
   * Adapter for repositoryManager(), used by the model factory and directly by the activity
   * injection.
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
   * Adapter for rxErrorHandler(), an input only to the presenter.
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
