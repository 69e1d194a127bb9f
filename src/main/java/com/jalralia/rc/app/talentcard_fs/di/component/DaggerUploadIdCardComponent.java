/*
 * Supplies UploadIdCardActivity with its presenter by chaining providers built once in initialize.
 * The Builder demands an UploadIdCardModule and an AppComponent. The repository manager and
 * application from the AppComponent produce the model, and the module adapts it into the contract
 * Model and supplies the contract View. Those two, plus the error handler, application and app
 * manager, go into the presenter. Unlike the sibling components, no image loader is requested
 * here. DoubleCheck wrapping keeps one model, view and presenter per component instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.UploadIdCardModule;
import com.jalralia.rc.app.talentcard_fs.di.module.UploadIdCardModule_ProvideUploadIdCardModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.UploadIdCardModule_ProvideUploadIdCardViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UploadIdCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UploadIdCardModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UploadIdCardModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UploadIdCardPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UploadIdCardPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.UploadIdCardActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUploadIdCardComponent implements UploadIdCardComponent {
  /**
   * Assigned only by initialize; null until build has passed its checks and called the private
   * constructor.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<UploadIdCardModel> uploadIdCardModelProvider;

  private Provider<UploadIdCardContract.Model> provideUploadIdCardModelProvider;

  private Provider<UploadIdCardContract.View> provideUploadIdCardViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<UploadIdCardPresenter> uploadIdCardPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line may only use providers assigned on earlier lines, because create stores whatever
   * reference the field holds at that moment.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Built lazily on the first presenter request and cached by DoubleCheck thereafter.
    this.uploadIdCardModelProvider = DoubleCheck.provider(UploadIdCardModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The module receives the cached model provider, so the contract Model it returns wraps the
    // single model instance.
    this.provideUploadIdCardModelProvider = DoubleCheck.provider(UploadIdCardModule_ProvideUploadIdCardModelFactory.create(builder.uploadIdCardModule, uploadIdCardModelProvider));
    this.provideUploadIdCardViewProvider = DoubleCheck.provider(UploadIdCardModule_ProvideUploadIdCardViewFactory.create(builder.uploadIdCardModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes five providers, in this order: contract Model, contract View,
    // error handler, application, app manager. There is no image loader argument.
    this.uploadIdCardPresenterProvider = DoubleCheck.provider(UploadIdCardPresenter_Factory.create(provideUploadIdCardModelProvider, provideUploadIdCardViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both injectors get the presenter from one DoubleCheck provider, so the second get() returns
   * the instance created by the first. Both mPresenter fields therefore point to the same object.
   */
  private UploadIdCardActivity injectMembersUploadIdCardActivity(UploadIdCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, uploadIdCardPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, uploadIdCardPresenterProvider.get());
    return instance;
  }

  /**
   * Repeated calls on one component reuse the cached presenter, model and view.
   */
  @Override
  public void injectUploadIdCardActivity(UploadIdCardActivity activity) {
    injectMembersUploadIdCardActivity(activity);
  }

  private DaggerUploadIdCardComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private UploadIdCardModule uploadIdCardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent.
     */
    public UploadIdCardComponent build() {
      if (uploadIdCardModule == null) {
        throw new IllegalStateException(UploadIdCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadIdCardComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, earlier than build would notice.
     */
    public Builder uploadIdCardModule(UploadIdCardModule uploadIdCardModule) {
      this.uploadIdCardModule = Preconditions.checkNotNull(uploadIdCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls the AppComponent afresh and converts a null result into NullPointerException.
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
   * Shared by the model factory and the presenter factory.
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
   * Read only by the model factory.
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
   * Passed straight to the presenter factory; the result is not cached in this component.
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
