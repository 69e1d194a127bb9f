/*
 * Builds the apply-card presenter and injects it into ApplyCardActivity. newBuilder() returns a
 * Builder that must receive a module and an AppComponent; the private constructor then links
 * forwarding providers for app-wide services into cached model, view and presenter providers, and
 * inject(...) reads the presenter on first use. Here the model also takes the AppManager, so one
 * appManagerProvider feeds both model and presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.ApplyCardModule;
import com.jalralia.rc.app.talentcard_fs.di.module.ApplyCardModule_ProvideApplyCardModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.ApplyCardModule_ProvideApplyCardViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ApplyCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ApplyCardModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ApplyCardModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ApplyCardPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ApplyCardPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.ApplyCardActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerApplyCardComponent implements ApplyCardComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<ApplyCardModel> applyCardModelProvider;

  private Provider<ApplyCardContract.Model> provideApplyCardModelProvider;

  private Provider<ApplyCardContract.View> provideApplyCardViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Presenter factory takes the contract model and view, error handler, Application and app
   * manager; DoubleCheck keeps the first presenter for this component.
   */
  private Provider<ApplyCardPresenter> applyCardPresenterProvider;

  /**
   * The entry point is named newBuilder(), so callers must use that name to get a Builder.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * appManagerProvider is created before applyCardModelProvider because the model factory captures
   * it; a factory keeps the provider reference it is given, so reordering would leave it holding
   * null until a get() fails.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applyCardModelProvider = DoubleCheck.provider(ApplyCardModel_Factory.create(repositoryManagerProvider, applicationProvider, appManagerProvider));
    this.provideApplyCardModelProvider = DoubleCheck.provider(ApplyCardModule_ProvideApplyCardModelFactory.create(builder.applyCardModule, applyCardModelProvider));
    // The view needs only the module; repeated requests return the object from the module's first
    // call.
    this.provideApplyCardViewProvider = DoubleCheck.provider(ApplyCardModule_ProvideApplyCardViewFactory.create(builder.applyCardModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.applyCardPresenterProvider = DoubleCheck.provider(ApplyCardPresenter_Factory.create(provideApplyCardModelProvider, provideApplyCardViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both base injectors write the presenter field; because the provider is cached, the two get()
   * calls yield the same instance, built on the first.
   */
  private ApplyCardActivity injectMembersApplyCardActivity(ApplyCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, applyCardPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, applyCardPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ApplyCardActivity activity) {
    injectMembersApplyCardActivity(activity);
  }

  private DaggerApplyCardComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private ApplyCardModule applyCardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the IllegalStateException names the
     * module by full class name followed by " must be set".
     */
    public ApplyCardComponent build() {
      if (applyCardModule == null) {
        throw new IllegalStateException(ApplyCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyCardComponent(this);
    }

    public Builder applyCardModule(ApplyCardModule applyCardModule) {
      // checkNotNull throws NullPointerException here on null, so build() sees null only when this
      // setter was never called.
      this.applyCardModule = Preconditions.checkNotNull(applyCardModule);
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

  /**
   * Forwards to repositoryManager(), used only by the model factory.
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
   * Forwards to rxErrorHandler(), used only by the presenter factory.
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
