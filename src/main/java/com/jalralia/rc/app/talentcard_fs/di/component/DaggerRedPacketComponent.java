/*
 * Builds the object graph for RedPacketActivity from a RedPacketModule and an AppComponent, then
 * gives that activity its presenter. initialize wires a chain of providers. Adapters over the
 * AppComponent feed the model factory, and the module turns that model into the contract model and
 * supplies the view. The presenter factory then combines those with the error handler,
 * application, image loader and app manager. Every module-derived provider is wrapped in
 * DoubleCheck, so one component instance creates at most one model, view and presenter. Nothing is
 * constructed until injectRedPacketActivity first asks for the presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.RedPacketModule;
import com.jalralia.rc.app.talentcard_fs.di.module.RedPacketModule_ProvideRedPacketModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.RedPacketModule_ProvideRedPacketView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RedPacketContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RedPacketModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RedPacketModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RedPacketPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RedPacketPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview.RedPacketActivity;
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

public final class DaggerRedPacketComponent implements RedPacketComponent {
  /**
   * Reads the repository manager from the AppComponent on every get(); unlike the module-derived
   * providers it is not cached here.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model; the presenter never sees it directly, only through the module's
   * contract-model provider below.
   */
  private Provider<RedPacketModel> redPacketModelProvider;

  private Provider<RedPacketContract.Model> provideRedPacketModel$app_prod32ReleaseProvider;

  private Provider<RedPacketContract.View> provideRedPacketView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One cached presenter per component instance, shared by both injector calls.
   */
  private Provider<RedPacketPresenter> redPacketPresenterProvider;

  /**
   * Both redPacketModule and appComponent must be set on the returned Builder before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields as they are when create runs.
   * A field still unassigned would be passed as null, so every provider must be set before any
   * line that hands it on. Only wiring happens here; no model, view or presenter is built yet.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() construct the model and every later get() return that same
    // instance, guarded against concurrent first calls.
    this.redPacketModelProvider = DoubleCheck.provider(RedPacketModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideRedPacketModel$app_prod32ReleaseProvider = DoubleCheck.provider(RedPacketModule_ProvideRedPacketModel$app_prod32ReleaseFactory.create(builder.redPacketModule, redPacketModelProvider));
    // The view depends on nothing but the module instance given to the builder.
    this.provideRedPacketView$app_prod32ReleaseProvider = DoubleCheck.provider(RedPacketModule_ProvideRedPacketView$app_prod32ReleaseFactory.create(builder.redPacketModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs in the factory's parameter order: contract model, view, error handler,
    // application, image loader, app manager.
    this.redPacketPresenterProvider = DoubleCheck.provider(RedPacketPresenter_Factory.create(provideRedPacketModel$app_prod32ReleaseProvider, provideRedPacketView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both injectors call get() on the same DoubleCheck provider, so the two presenter fields end up
   * holding one identical object. The first get() here is what actually builds the model, view and
   * presenter. A null from any AppComponent method therefore surfaces at this point as a
   * NullPointerException, not at build().
   */
  private RedPacketActivity injectMembersRedPacketActivity(RedPacketActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, redPacketPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, redPacketPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectRedPacketActivity(RedPacketActivity activity) {
    injectMembersRedPacketActivity(activity);
  }

  /**
   * Private so instances come only from Builder.build(), which has already rejected missing
   * inputs.
   */
  private DaggerRedPacketComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private RedPacketModule redPacketModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. For example,
     * builder().appComponent(c).build() without a module fails with RedPacketModule's canonical
     * name, and the module is checked before the AppComponent.
     */
    public RedPacketComponent build() {
      if (redPacketModule == null) {
        throw new IllegalStateException(RedPacketModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRedPacketComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build() only ever sees fields that were
     * never set; a second call replaces the first value.
     */
    public Builder redPacketModule(RedPacketModule redPacketModule) {
      this.redPacketModule = Preconditions.checkNotNull(redPacketModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the AppComponent without caching, turning a null result into a
   * NullPointerException with the given message; the four adapters below follow the same pattern.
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
