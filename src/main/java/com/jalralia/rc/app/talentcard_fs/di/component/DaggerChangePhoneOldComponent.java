/*
 * Wires a single ChangePhoneOldPresenter, with its model and view, into three activities:
 * ModifyPhonePswActivity, ChangePhoneNewActivity and ModifyPhoneNumActivity. Builder.build()
 * requires a ChangePhoneOldModule and an AppComponent, and the constructor then runs initialize.
 * There, AppComponent services feed the model, the module wraps the model and supplies the view,
 * and all of these feed the presenter. Because the presenter provider is wrapped in DoubleCheck,
 * every activity injected through the same component instance receives the very same presenter,
 * model and view.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.ChangePhoneOldModule;
import com.jalralia.rc.app.talentcard_fs.di.module.ChangePhoneOldModule_ProvideChangePhoneOldModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.ChangePhoneOldModule_ProvideChangePhoneOldViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ChangePhoneOldModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ChangePhoneOldModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ChangePhoneOldPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ChangePhoneOldPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ChangePhoneNewActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ModifyPhoneNumActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ModifyPhonePswActivity;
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
 * To give each activity its own presenter, each must be injected through a separately built
 * component.
 */
public final class DaggerChangePhoneOldComponent implements ChangePhoneOldComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model made from the repository manager and Application; the next field re-exposes it
   * through the module as ChangePhoneOldContract.Model.
   */
  private Provider<ChangePhoneOldModel> changePhoneOldModelProvider;

  private Provider<ChangePhoneOldContract.Model> provideChangePhoneOldModelProvider;

  private Provider<ChangePhoneOldContract.View> provideChangePhoneOldViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps follow dependency order because each create call stores the provider references passed
   * to it. A field passed before its own assignment line would reach the factory as null. No
   * model, view or presenter exists until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.changePhoneOldModelProvider = DoubleCheck.provider(ChangePhoneOldModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideChangePhoneOldModelProvider = DoubleCheck.provider(ChangePhoneOldModule_ProvideChangePhoneOldModelFactory.create(builder.changePhoneOldModule, changePhoneOldModelProvider));
    // The view binding uses only the module instance, and the first view it returns is kept.
    this.provideChangePhoneOldViewProvider = DoubleCheck.provider(ChangePhoneOldModule_ProvideChangePhoneOldViewFactory.create(builder.changePhoneOldModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow the presenter factory's order: model, view, error handler, Application,
    // image loader, app manager.
    this.changePhoneOldPresenterProvider = DoubleCheck.provider(ChangePhoneOldPresenter_Factory.create(provideChangePhoneOldModelProvider, provideChangePhoneOldViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Sets the presenter into both the BaseActivity field and the StatusActivity field. The provider
   * returns one cached object, so the two fields hold the same presenter.
   */
  private ModifyPhonePswActivity injectMembersModifyPhonePswActivity(ModifyPhonePswActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    return instance;
  }

  /**
   * Same two steps as the other helpers. Whichever helper runs first on a component is the one
   * that constructs the presenter.
   */
  private ChangePhoneNewActivity injectMembersChangePhoneNewActivity(ChangePhoneNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    return instance;
  }

  /**
   * This activity shares the presenter object, and any state it holds, with the other two
   * activities injected through this component.
   */
  private ModifyPhoneNumActivity injectMembersModifyPhoneNumActivity(ModifyPhoneNumActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    return instance;
  }

  /**
   * Each of the three public inject methods only delegates to its helper. Injection works in place
   * on the given activity, and nothing is returned.
   */
  @Override
  public void injectModifyPhonePswActivity(ModifyPhonePswActivity activity) {
    injectMembersModifyPhonePswActivity(activity);
  }

  @Override
  public void injectChangePhoneNewActivity(ChangePhoneNewActivity activity) {
    injectMembersChangePhoneNewActivity(activity);
  }

  @Override
  public void injectModifyPhoneNumActivity(ModifyPhoneNumActivity activity) {
    injectMembersModifyPhoneNumActivity(activity);
  }

  /**
   * Reached only through build(), after both required inputs have been checked.
   */
  private DaggerChangePhoneOldComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private ChangePhoneOldModule changePhoneOldModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before
     * AppComponent.
     */
    public ChangePhoneOldComponent build() {
      if (changePhoneOldModule == null) {
        throw new IllegalStateException(ChangePhoneOldModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePhoneOldComponent(this);
    }

    /**
     * Null is refused here with a NullPointerException; a second call overwrites the first value.
     */
    public Builder changePhoneOldModule(ChangePhoneOldModule changePhoneOldModule) {
      this.changePhoneOldModule = Preconditions.checkNotNull(changePhoneOldModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appManager() on each get(), with no caching here. A null result raises
   * NullPointerException with the given message.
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
   * Same pattern for application(); this provider is shared by the model and presenter factories.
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
   * Used only by the model factory, so it is read when the model is first built.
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
   * Passed straight to the presenter factory. Whether repeated calls return one error handler
   * depends on AppComponent.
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
