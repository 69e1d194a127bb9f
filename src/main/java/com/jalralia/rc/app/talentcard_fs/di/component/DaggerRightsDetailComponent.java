/*
 * Builds one object graph that can inject both RightsDetailActivity and RightsDetailFragment, from
 * a RightsDetailModule and an AppComponent. initialize chains adapters over the AppComponent into
 * the model factory and routes the model through the module to get the contract model. The module
 * also supplies the view, and the presenter factory adds the error handler, application, image
 * loader and app manager. Every module-derived provider is DoubleCheck-wrapped, so the activity
 * and fragment share one presenter when injected through the same component instance. Nothing is
 * created until an inject method asks for the presenter.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.RightsDetailModule;
import com.jalralia.rc.app.talentcard_fs.di.module.RightsDetailModule_ProvideRightsDetailModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.RightsDetailModule_ProvideRightsDetailViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RightsDetailModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RightsDetailModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RightsDetailPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RightsDetailPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.RightsDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RightsDetailFragment;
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

public final class DaggerRightsDetailComponent implements RightsDetailComponent {
  /**
   * Uncached adapter; each get() asks the AppComponent afresh.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model, reached by the presenter only through the module's contract-model
   * provider.
   */
  private Provider<RightsDetailModel> rightsDetailModelProvider;

  private Provider<RightsDetailContract.Model> provideRightsDetailModelProvider;

  private Provider<RightsDetailContract.View> provideRightsDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Single presenter instance shared by the activity path and the fragment path of this component.
   */
  private Provider<RightsDetailPresenter> rightsDetailPresenterProvider;

  /**
   * Set rightsDetailModule and appComponent on the returned Builder before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory keeps the provider values passed
   * to create. A provider set after the line that uses it would be captured as null and break the
   * first get(). Only wiring happens here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck ensures the model is constructed on the first get() and reused afterwards, even
    // if two threads ask at once.
    this.rightsDetailModelProvider = DoubleCheck.provider(RightsDetailModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideRightsDetailModelProvider = DoubleCheck.provider(RightsDetailModule_ProvideRightsDetailModelFactory.create(builder.rightsDetailModule, rightsDetailModelProvider));
    // The view comes from the module alone, so it is whatever that module instance provides,
    // cached after first use.
    this.provideRightsDetailViewProvider = DoubleCheck.provider(RightsDetailModule_ProvideRightsDetailViewFactory.create(builder.rightsDetailModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs, matching the factory's parameter order: contract model, view, error handler,
    // application, image loader, app manager.
    this.rightsDetailPresenterProvider = DoubleCheck.provider(RightsDetailPresenter_Factory.create(provideRightsDetailModelProvider, provideRightsDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Sets the presenter through both the base-activity and status-activity injectors; both get()
   * calls return the same cached object. A null from the AppComponent shows up here on the first
   * request.
   */
  private RightsDetailActivity injectMembersRightsDetailActivity(RightsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, rightsDetailPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, rightsDetailPresenterProvider.get());
    return instance;
  }

  /**
   * The fragment path uses only the fragment base injector, and it receives the same presenter
   * instance the activity path gets from this component.
   */
  private RightsDetailFragment injectMembersRightsDetailFragment(RightsDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, rightsDetailPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectRightsDetailActivity(RightsDetailActivity activity) {
    injectMembersRightsDetailActivity(activity);
  }

  @Override
  public void injectRightsDetailFragment(RightsDetailFragment fragment) {
    injectMembersRightsDetailFragment(fragment);
  }

  /**
   * Private so construction goes through Builder.build() and its checks.
   */
  private DaggerRightsDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private RightsDetailModule rightsDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's canonical name, testing the module
     * first and then the AppComponent.
     */
    public RightsDetailComponent build() {
      if (rightsDetailModule == null) {
        throw new IllegalStateException(RightsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRightsDetailComponent(this);
    }

    /**
     * Null is refused here with NullPointerException, so build() only ever detects inputs that
     * were never set.
     */
    public Builder rightsDetailModule(RightsDetailModule rightsDetailModule) {
      this.rightsDetailModule = Preconditions.checkNotNull(rightsDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to the AppComponent each time and converts a null result into a
   * NullPointerException; the adapters below share this pattern.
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
