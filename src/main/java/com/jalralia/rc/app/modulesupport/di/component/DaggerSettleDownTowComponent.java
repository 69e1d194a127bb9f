/*
 * Builds and holds the object graph that gives SettleDownSecondActivity its presenter. The nested
 * Builder takes a SettleDownTowModule and an AppComponent, and the private constructor runs
 * initialize to link the providers together. The repository manager and Application from the
 * AppComponent feed the model. The module turns that model into the contract Model and supplies
 * the contract View. The presenter combines model, view, error handler, Application, image loader
 * and app manager. Model, view and presenter providers are wrapped by DoubleCheck, so one
 * component instance creates each of them at most once and then reuses it.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownTowModule;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.SettleDownTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownTowContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownTowModel;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownTowModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SettleDownTowPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SettleDownTowPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SettleDownSecondActivity;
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

/**
 * Injects the settle-down screen for a second or later period.
 */
public final class DaggerSettleDownTowComponent implements SettleDownTowComponent {
  /**
   * Reads the repository manager from the AppComponent on every get() and caches nothing itself;
   * caching happens only in the DoubleCheck providers built on top of it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete SettleDownTowModel, which modelProvider then passes to the module to
   * obtain the contract Model.
   */
  private Provider<SettleDownTowModel> settleDownTowModelProvider;

  private Provider<SettleDownTowContract.Model> modelProvider;

  private Provider<SettleDownTowContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Holds one presenter per component. Both presenter fields of an injected activity get the same
   * instance, and so does any later activity injected through this component.
   */
  private Provider<SettleDownTowPresenter> settleDownTowPresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that the module and
   * AppComponent are both set.
   */
  private DaggerSettleDownTowComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is created here, only linked; objects are built lazily on the first get(). Order
   * matters: each factory keeps the Provider reference it is given, so a field must be assigned
   * before it is passed on. Creating the presenter factory above modelProvider would capture null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.settleDownTowModelProvider = DoubleCheck.provider(SettleDownTowModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.modelProvider = DoubleCheck.provider(SettleDownTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory.create(builder.settleDownTowModule, settleDownTowModelProvider));
    this.viewProvider = DoubleCheck.provider(SettleDownTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory.create(builder.settleDownTowModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.settleDownTowPresenterProvider = DoubleCheck.provider(SettleDownTowPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SettleDownSecondActivity activity) {
    // Public entry point; delegates to the private helper, which returns the instance, so the
    // interface method can stay void.
    injectSettleDownSecondActivity2(activity);
  }

  /**
   * Sets the presenter twice, once for the BaseActivity layer and once for the StatusActivity
   * layer. The first get() constructs the presenter and the second returns that same cached
   * object, so both layers see one presenter.
   */
  private SettleDownSecondActivity injectSettleDownSecondActivity2(SettleDownSecondActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settleDownTowPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, settleDownTowPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; setters may be called in any order before build, and calling
   * one again replaces the earlier value.
   */
  public static final class Builder {
    private SettleDownTowModule settleDownTowModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither input was set the IllegalStateException names
     * SettleDownTowModule.
     */
    public SettleDownTowComponent build() {
      if (settleDownTowModule == null) {
        throw new IllegalStateException(SettleDownTowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettleDownTowComponent(this);
    }

    /**
     * A null module fails here at once with a NullPointerException rather than later at build
     * time.
     */
    public Builder settleDownTowModule(SettleDownTowModule settleDownTowModule) {
      this.settleDownTowModule = Preconditions.checkNotNull(settleDownTowModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Adapts the AppComponent's app manager to a Provider. Every get() asks the AppComponent again,
   * and a null result throws NullPointerException with the given message.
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
   * Same adapter pattern for the Application. It is shared by the model factory and the presenter
   * factory.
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
   * Same adapter pattern for the image loader, used only by the presenter.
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
   * Same adapter pattern for the repository manager, used only by the model.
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
   * Same adapter pattern for the RxErrorHandler, used only by the presenter.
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
