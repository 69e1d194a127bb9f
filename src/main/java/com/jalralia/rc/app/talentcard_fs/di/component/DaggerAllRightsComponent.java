/*
 * Supplies one presenter to both the all-rights activity and the all-rights fragment: the Builder
 * collects a module and an AppComponent, initialize links forwarding providers for app-wide
 * services into cached model, view and presenter providers, and the two inject methods read the
 * presenter from that chain. Because the presenter is cached per component, an activity and a
 * fragment injected through the same component instance receive the same presenter object.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.AllRightsModule;
import com.jalralia.rc.app.talentcard_fs.di.module.AllRightsModule_ProvideAllRightsModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.AllRightsModule_ProvideAllRightsViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AllRightsModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AllRightsModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AllRightsPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AllRightsPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.AllRightsActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.AllRightsFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAllRightsComponent implements AllRightsComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AllRightsModel> allRightsModelProvider;

  private Provider<AllRightsContract.Model> provideAllRightsModelProvider;

  private Provider<AllRightsContract.View> provideAllRightsViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Presenter factory gets the contract model and view plus error handler, Application, image
   * loader and app manager; DoubleCheck makes its first result the only one.
   */
  private Provider<AllRightsPresenter> allRightsPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters: every provider must exist before the factory that captures it, or
   * that factory would hold null and fail at its first get(). The model here needs only the
   * repository manager and Application.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.allRightsModelProvider = DoubleCheck.provider(AllRightsModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideAllRightsModelProvider = DoubleCheck.provider(AllRightsModule_ProvideAllRightsModelFactory.create(builder.allRightsModule, allRightsModelProvider));
    // The view needs only the module, which build() guarantees is set.
    this.provideAllRightsViewProvider = DoubleCheck.provider(AllRightsModule_ProvideAllRightsViewFactory.create(builder.allRightsModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.allRightsPresenterProvider = DoubleCheck.provider(AllRightsPresenter_Factory.create(provideAllRightsModelProvider, provideAllRightsViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The presenter field is written twice, through BaseActivity's injector and then
   * StatusActivity's; both get() calls return the same cached instance, so which write happens
   * last makes no difference.
   */
  private AllRightsActivity injectMembersAllRightsActivity(AllRightsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, allRightsPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, allRightsPresenterProvider.get());
    return instance;
  }

  /**
   * Same cached presenter as the activity path; injecting the fragment first would create it, and
   * the activity would then reuse it.
   */
  private AllRightsFragment injectMembersAllRightsFragment(AllRightsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, allRightsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AllRightsActivity activity) {
    injectMembersAllRightsActivity(activity);
  }

  @Override
  public void injectAllRightsFragment(AllRightsFragment fragment) {
    injectMembersAllRightsFragment(fragment);
  }

  private DaggerAllRightsComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AllRightsModule allRightsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the exception names the
     * module; the message is the class's full name followed by " must be set".
     */
    public AllRightsComponent build() {
      if (allRightsModule == null) {
        throw new IllegalStateException(AllRightsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllRightsComponent(this);
    }

    public Builder allRightsModule(AllRightsModule allRightsModule) {
      // checkNotNull throws NullPointerException at once on null, so build() only reports a
      // missing module when this setter was never called.
      this.allRightsModule = Preconditions.checkNotNull(allRightsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Alias that delegates to appComponent(...) with the same null check and returns this builder;
     * it does not run the component's private initialize.
     */
    public Builder initialize(AppComponent appComponent) {
      return appComponent(appComponent);
    }
  }

  /**
   * Forwards to AppComponent.appManager() on each get(), with no caching of its own; a null answer
   * throws NullPointerException carrying the message below.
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
   * Same forwarding for application(); this one instance serves both the model and presenter
   * factories.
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
   * Forwards to imageLoader(), used only by the presenter factory.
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
