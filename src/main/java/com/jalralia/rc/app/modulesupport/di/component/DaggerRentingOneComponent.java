/*
 * Wires RentingOneActivity's dependencies. The Builder takes a RentingOneModule and an
 * AppComponent. initialize chains the repository manager and Application into RentingOneModel,
 * passes that through the module to get the contract model, and combines it with the module's view
 * and three more app-level services to make RentingOnePresenter. The presenter is cached as well,
 * so inject hands one instance to both member injectors. App-level services are looked up from
 * AppComponent anew on each get().
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;
import com.jalralia.rc.app.modulesupport.di.module.RentingOneModule;
import com.jalralia.rc.app.modulesupport.di.module.RentingOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.RentingOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingOneContract;
import com.jalralia.rc.app.modulesupport.mvp.model.RentingOneModel;
import com.jalralia.rc.app.modulesupport.mvp.model.RentingOneModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.RentingOnePresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.RentingOnePresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.RentingOneActivity;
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
 * Injects the renting subsidy screen; its model and view are cached per component.
 */
public final class DaggerRentingOneComponent implements RentingOneComponent {
  /**
   * Uncached pass-through to AppComponent; it must be assigned before the model factory reads it
   * in initialize.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<RentingOneModel> rentingOneModelProvider;

  /**
   * Contract-typed model that the module derives from rentingOneModelProvider; this is what the
   * presenter receives.
   */
  private Provider<RentingOneContract.Model> modelProvider;

  private Provider<RentingOneContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter; a second inject call on the same component reuses it.
   */
  private Provider<RentingOnePresenter> rentingOnePresenterProvider;

  /**
   * Private, so components come only from Builder.build after its null checks.
   */
  private DaggerRentingOneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is given providers already stored in fields, so these assignments must stay in
   * dependency order or a factory would capture null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Built from only the repository manager and Application, with no Gson; DoubleCheck makes it a
    // single instance.
    this.rentingOneModelProvider = DoubleCheck.provider(RentingOneModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The module method takes the cached concrete model, so it always sees the same
    // RentingOneModel.
    this.modelProvider = DoubleCheck.provider(RentingOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory.create(builder.rentingOneModule, rentingOneModelProvider));
    this.viewProvider = DoubleCheck.provider(RentingOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory.create(builder.rentingOneModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is shared with the model, and both receive whatever Application
    // AppComponent returns at each request.
    this.rentingOnePresenterProvider = DoubleCheck.provider(RentingOnePresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RentingOneActivity activity) {
    injectRentingOneActivity2(activity);
  }

  /**
   * get() is called once per injector, and caching makes both calls return the same presenter.
   */
  private RentingOneActivity injectRentingOneActivity2(RentingOneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, rentingOnePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, rentingOnePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RentingOneModule rentingOneModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then AppComponent; either one missing throws IllegalStateException
     * naming its class.
     */
    public RentingOneComponent build() {
      if (rentingOneModule == null) {
        throw new IllegalStateException(RentingOneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentingOneComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build's check fails only when this setter was never
     * called.
     */
    public Builder rentingOneModule(RentingOneModule rentingOneModule) {
      this.rentingOneModule = Preconditions.checkNotNull(rentingOneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Each get() asks AppComponent again; a null answer throws NullPointerException rather than
   * reaching the presenter.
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

  /**
   * Used only by the model factory; no caching here, so any reuse depends on AppComponent.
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
   * Like the other adapters, it holds only the AppComponent and forwards every request.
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
