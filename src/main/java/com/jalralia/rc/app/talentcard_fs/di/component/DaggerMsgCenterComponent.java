/*
 * Builds the presenter for MsgCenterActivity and injects it. The presenter is built from a
 * MsgCenterModule and an application-wide AppComponent. Callers get a Builder from builder(), set
 * both inputs, call build(), then call injectMsgCenterActivity. initialize() only links providers
 * together and creates nothing itself. The model, the module's model and view bindings and the
 * presenter are created on the first presenter get() and cached per component instance by
 * DoubleCheck. The repository manager, application, error handler, image loader and app manager
 * are asked of AppComponent whenever a factory requests them.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.MsgCenterModule;
import com.jalralia.rc.app.talentcard_fs.di.module.MsgCenterModule_ProvideMsgCenterModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.MsgCenterModule_ProvideMsgCenterViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MsgCenterContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MsgCenterModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MsgCenterModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MsgCenterPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MsgCenterPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity;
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

public final class DaggerMsgCenterComponent implements MsgCenterComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck, so one model exists per component; its only consumer is the module's
   * model factory, whose result is the Contract.Model handed to the presenter.
   */
  private Provider<MsgCenterModel> msgCenterModelProvider;

  private Provider<MsgCenterContract.Model> provideMsgCenterModelProvider;

  private Provider<MsgCenterContract.View> provideMsgCenterViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Root of the chain: its first get() pulls the model binding, the view binding and, through
   * them, the model, so nothing below is instantiated until injection first runs.
   */
  private Provider<MsgCenterPresenter> msgCenterPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is read by value when passed to a factory, so it has to be assigned before
   * the line that consumes it; placing the model-binding line above the model line would give the
   * module factory a null provider, and the failure would only surface at the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.msgCenterModelProvider = DoubleCheck.provider(MsgCenterModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideMsgCenterModelProvider = DoubleCheck.provider(MsgCenterModule_ProvideMsgCenterModelFactory.create(builder.msgCenterModule, msgCenterModelProvider));
    // The view binding takes only the module, not any AppComponent dependency.
    this.provideMsgCenterViewProvider = DoubleCheck.provider(MsgCenterModule_ProvideMsgCenterViewFactory.create(builder.msgCenterModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The six providers go in the order the presenter factory's create expects; the application
    // provider is the same object the model factory already received.
    this.msgCenterPresenterProvider = DoubleCheck.provider(MsgCenterPresenter_Factory.create(provideMsgCenterModelProvider, provideMsgCenterViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injectors receive the presenter, but the DoubleCheck wrapper makes the second get()
   * return the instance built by the first, so the two targets hold one presenter.
   */
  private MsgCenterActivity injectMembersMsgCenterActivity(MsgCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, msgCenterPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, msgCenterPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectMsgCenterActivity(MsgCenterActivity activity) {
    injectMembersMsgCenterActivity(activity);
  }

  /**
   * Private, so instances come only from Builder.build() after both inputs are checked.
   */
  private DaggerMsgCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MsgCenterModule msgCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the message names the module; for
     * example builder().appComponent(c).build() throws IllegalStateException
     * "com.jalralia.rc.app.talentcard_fs.di.module.MsgCenterModule must be set".
     */
    public MsgCenterComponent build() {
      if (msgCenterModule == null) {
        throw new IllegalStateException(MsgCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgCenterComponent(this);
    }

    public Builder msgCenterModule(MsgCenterModule msgCenterModule) {
      // A null argument fails here with NullPointerException instead of at build(); calling it
      // twice keeps only the later module.
      this.msgCenterModule = Preconditions.checkNotNull(msgCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This and the four adapters below forward to AppComponent on every get() with no caching; a
   * null result throws NullPointerException with the given message instead of reaching a factory.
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
      // One instance of this adapter serves both the model factory and the presenter factory.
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
