/*
 * Supplies one presenter graph to six identification and company-change activities. The Builder
 * requires an IdentificationChangeCompanyModule and an AppComponent. initialize links AppComponent
 * adapters into a cached model, the module adapts it to the contract's Model and provides the
 * View, and the presenter combines them with the error handler, Application, image loader and app
 * manager. Each activity type has a private helper that writes the memoized presenter through both
 * the BaseActivity and StatusActivity injectors. Several activity types can be injected through
 * two interface methods, a named one and an overloaded inject, and both routes run the same
 * helper. All activities injected by one component instance share a single presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule;
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.IdentificationChangeCompanyModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.IdentificationChangeCompanyModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCIdentificationChangeCompanyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CompanyChangeStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.IdentificationChangeCompanyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHCompanyChangeStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHIdentificationChangeCompanyActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDIdentificationChangeCompanyActivity;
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
 * One component type serves several activity classes, so every screen it injects talks to a
 * presenter of the same type.
 */
public final class DaggerIdentificationChangeCompanyComponent implements IdentificationChangeCompanyComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<IdentificationChangeCompanyModel> identificationChangeCompanyModelProvider;

  private Provider<IdentificationChangeCompanyContract.Model> provideIdentificationChangeCompanyModelProvider;

  private Provider<IdentificationChangeCompanyContract.View> provideIdentificationChangeCompanyViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * The image loader is passed only to the presenter factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This single cached provider feeds all six injection helpers, which is why activities injected
   * by the same component share state held in the presenter.
   */
  private Provider<IdentificationChangeCompanyPresenter> identificationChangeCompanyPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order; each factory's create call reads fields assigned above
   * it, so moving a line earlier could hand that factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the model to one instance per component, built on the first request.
    this.identificationChangeCompanyModelProvider = DoubleCheck.provider(IdentificationChangeCompanyModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The module wraps the cached model, and its output is cached again.
    this.provideIdentificationChangeCompanyModelProvider = DoubleCheck.provider(IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyModelFactory.create(builder.identificationChangeCompanyModule, identificationChangeCompanyModelProvider));
    // The View comes from the module alone. Because it is cached, every activity injected by this
    // component is given a presenter bound to the same View object.
    this.provideIdentificationChangeCompanyViewProvider = DoubleCheck.provider(IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyViewFactory.create(builder.identificationChangeCompanyModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs are passed in a fixed order: Model, View, error handler, Application, image
    // loader and app manager.
    this.identificationChangeCompanyPresenterProvider = DoubleCheck.provider(IdentificationChangeCompanyPresenter_Factory.create(provideIdentificationChangeCompanyModelProvider, provideIdentificationChangeCompanyViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * All six helpers share this body and differ only in the parameter type. Each runs the
   * BaseActivity injector and then the StatusActivity injector, and both receive the same cached
   * presenter.
   */
  private NHCompanyChangeStatusActivity injectMembersNHCompanyChangeStatusActivity(NHCompanyChangeStatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    return instance;
  }

  /**
   * The IdentificationChangeCompanyActivity helper is reached only through
   * injectIdentificationChangeCompanyActivity; no inject overload takes this type.
   */
  private IdentificationChangeCompanyActivity injectMembersIdentificationChangeCompanyActivity(IdentificationChangeCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    return instance;
  }

  /**
   * The CompanyChangeStatusActivity helper is reached from both injectCompanyChangeStatusActivity
   * and inject(CompanyChangeStatusActivity), with identical results.
   */
  private CompanyChangeStatusActivity injectMembersCompanyChangeStatusActivity(CompanyChangeStatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    return instance;
  }

  /**
   * The NHIdentificationChangeCompanyActivity helper is reached from two interface methods, the
   * named one and the inject overload.
   */
  private NHIdentificationChangeCompanyActivity injectMembersNHIdentificationChangeCompanyActivity(NHIdentificationChangeCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    return instance;
  }

  /**
   * The SDIdentificationChangeCompanyActivity helper is also reachable both by name and by the
   * inject overload.
   */
  private SDIdentificationChangeCompanyActivity injectMembersSDIdentificationChangeCompanyActivity(SDIdentificationChangeCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    return instance;
  }

  /**
   * The CCIdentificationChangeCompanyActivity helper is likewise reachable both by name and by the
   * inject overload.
   */
  private CCIdentificationChangeCompanyActivity injectMembersCCIdentificationChangeCompanyActivity(CCIdentificationChangeCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, identificationChangeCompanyPresenterProvider.get());
    return instance;
  }

  /**
   * NHCompanyChangeStatusActivity has no inject overload, so this named method is its only entry
   * point.
   */
  @Override
  public void injectNHCompanyChangeStatusActivity(NHCompanyChangeStatusActivity activity) {
    injectMembersNHCompanyChangeStatusActivity(activity);
  }

  @Override
  public void injectIdentificationChangeCompanyActivity(IdentificationChangeCompanyActivity activity) {
    injectMembersIdentificationChangeCompanyActivity(activity);
  }

  @Override
  public void injectCompanyChangeStatusActivity(CompanyChangeStatusActivity activity) {
    injectMembersCompanyChangeStatusActivity(activity);
  }

  /**
   * Java selects among the overloaded inject methods by the static type of the argument. Passing a
   * CompanyChangeStatusActivity here does exactly what injectCompanyChangeStatusActivity does.
   */
  @Override
  public void inject(CompanyChangeStatusActivity activity) {
    injectMembersCompanyChangeStatusActivity(activity);
  }

  @Override
  public void injectNHIdentificationChangeCompanyActivity(NHIdentificationChangeCompanyActivity activity) {
    injectMembersNHIdentificationChangeCompanyActivity(activity);
  }

  /**
   * This overload duplicates injectNHIdentificationChangeCompanyActivity, and callers may use
   * either one.
   */
  @Override
  public void inject(NHIdentificationChangeCompanyActivity activity) {
    injectMembersNHIdentificationChangeCompanyActivity(activity);
  }

  @Override
  public void injectSDIdentificationChangeCompanyActivity(SDIdentificationChangeCompanyActivity activity) {
    injectMembersSDIdentificationChangeCompanyActivity(activity);
  }

  /**
   * This overload duplicates injectSDIdentificationChangeCompanyActivity.
   */
  @Override
  public void inject(SDIdentificationChangeCompanyActivity activity) {
    injectMembersSDIdentificationChangeCompanyActivity(activity);
  }

  @Override
  public void injectCCIdentificationChangeCompanyActivity(CCIdentificationChangeCompanyActivity activity) {
    injectMembersCCIdentificationChangeCompanyActivity(activity);
  }

  /**
   * This overload duplicates injectCCIdentificationChangeCompanyActivity.
   */
  @Override
  public void inject(CCIdentificationChangeCompanyActivity activity) {
    injectMembersCCIdentificationChangeCompanyActivity(activity);
  }

  /**
   * The constructor is only invoked from build(), after both required inputs are checked.
   */
  private DaggerIdentificationChangeCompanyComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private IdentificationChangeCompanyModule identificationChangeCompanyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports the module first if both inputs are missing; each failure is an
     * IllegalStateException naming the unset class.
     */
    public IdentificationChangeCompanyComponent build() {
      if (identificationChangeCompanyModule == null) {
        throw new IllegalStateException(IdentificationChangeCompanyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentificationChangeCompanyComponent(this);
    }

    public Builder identificationChangeCompanyModule(IdentificationChangeCompanyModule identificationChangeCompanyModule) {
      // Null is rejected with NullPointerException at the point of the call, not later in build().
      this.identificationChangeCompanyModule = Preconditions.checkNotNull(identificationChangeCompanyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The AppComponent given here backs all five adapter providers.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // This is re-read from the AppComponent on every get(), with no caching in the adapter.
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
      // The Application adapter is shared by the model factory and the presenter factory.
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
      // A null image loader throws NullPointerException when get() is called, not when the
      // component is built.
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
      // The repository manager is read only through the cached model factory.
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
      // The error handler reaches only the presenter. A null value from the AppComponent throws
      // NullPointerException with the non-@Nullable message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
