/*
 * Supplies a single CognizanceProgressPresenter to CognizanceProgressActivity,
 * ReviewProgressActivity and RcpdCognizanceProgressActivity. Once Builder.build() has confirmed a
 * CognizanceProgressModule and an AppComponent, initialize chains the providers. The repository
 * manager, Gson and Application from AppComponent build the model, and the module turns the model
 * into the contract Model and supplies the View. These, plus four app-wide services, build the
 * presenter. The model, both module bindings and the presenter are memoized with DoubleCheck, so
 * each is made at most once per component instance and shared by all three activities.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jalralia.rc.app.talentcard_fs.di.module.CognizanceProgressModule;
import com.jalralia.rc.app.talentcard_fs.di.module.CognizanceProgressModule_ProvideProgressModel$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.CognizanceProgressModule_ProvideProgressView$app_prod32ReleaseFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CognizanceProgressModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CognizanceProgressModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CognizanceProgressPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CognizanceProgressPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CognizanceProgressActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewProgressActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.RcpdCognizanceProgressActivity;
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
 * Its state is only the provider fields, all assigned in initialize and not changed afterwards.
 */
public final class DaggerCognizanceProgressComponent implements CognizanceProgressComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Gson is used only by the model factory; the presenter factory is not given it.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model; its factory receives the repository manager, Gson and Application, in that
   * order.
   */
  private Provider<CognizanceProgressModel> cognizanceProgressModelProvider;

  /**
   * Module binding that exposes the cached model as CognizanceProgressContract.Model; it is itself
   * cached.
   */
  private Provider<CognizanceProgressContract.Model> provideProgressModel$app_prod32ReleaseProvider;

  private Provider<CognizanceProgressContract.View> provideProgressView$app_prod32ReleaseProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<CognizanceProgressPresenter> cognizanceProgressPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is fixed by dependencies. Each create call captures the providers passed in, so each
   * must already be assigned; for example, the gson provider has to exist before the model line.
   * Nothing is built yet: everything below the presenter is created on the first injection.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.cognizanceProgressModelProvider = DoubleCheck.provider(CognizanceProgressModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideProgressModel$app_prod32ReleaseProvider = DoubleCheck.provider(CognizanceProgressModule_ProvideProgressModel$app_prod32ReleaseFactory.create(builder.cognizanceProgressModule, cognizanceProgressModelProvider));
    // The view comes from the module alone and is kept after its first use.
    this.provideProgressView$app_prod32ReleaseProvider = DoubleCheck.provider(CognizanceProgressModule_ProvideProgressView$app_prod32ReleaseFactory.create(builder.cognizanceProgressModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Presenter arguments, in order: model, view, error handler, Application, image loader, app
    // manager.
    this.cognizanceProgressPresenterProvider = DoubleCheck.provider(CognizanceProgressPresenter_Factory.create(provideProgressModel$app_prod32ReleaseProvider, provideProgressView$app_prod32ReleaseProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Writes the presenter into the field declared for BaseActivity and then into the one declared
   * for StatusActivity. Memoization makes both writes use the same object.
   */
  private CognizanceProgressActivity injectMembersCognizanceProgressActivity(CognizanceProgressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, cognizanceProgressPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, cognizanceProgressPresenterProvider.get());
    return instance;
  }

  /**
   * If another activity was injected first through this component, ReviewProgressActivity gets the
   * presenter that is already cached, including any state it holds.
   */
  private ReviewProgressActivity injectMembersReviewProgressActivity(ReviewProgressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, cognizanceProgressPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, cognizanceProgressPresenterProvider.get());
    return instance;
  }

  /**
   * The three helpers differ only in the activity type they accept.
   */
  private RcpdCognizanceProgressActivity injectMembersRcpdCognizanceProgressActivity(RcpdCognizanceProgressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, cognizanceProgressPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, cognizanceProgressPresenterProvider.get());
    return instance;
  }

  /**
   * The three public methods delegate to their helpers and inject the activity in place.
   */
  @Override
  public void injectCognizanceProgressActivity(CognizanceProgressActivity activity) {
    injectMembersCognizanceProgressActivity(activity);
  }

  @Override
  public void injectReviewProgressActivity(ReviewProgressActivity activity) {
    injectMembersReviewProgressActivity(activity);
  }

  @Override
  public void injectRcpdCognizanceProgressActivity(RcpdCognizanceProgressActivity activity) {
    injectMembersRcpdCognizanceProgressActivity(activity);
  }

  /**
   * Only build() calls this, after both inputs have been checked.
   */
  private DaggerCognizanceProgressComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private CognizanceProgressModule cognizanceProgressModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then AppComponent; the IllegalStateException names whichever is
     * missing first.
     */
    public CognizanceProgressComponent build() {
      if (cognizanceProgressModule == null) {
        throw new IllegalStateException(CognizanceProgressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCognizanceProgressComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException, and repeated calls keep the last
     * module.
     */
    public Builder cognizanceProgressModule(CognizanceProgressModule cognizanceProgressModule) {
      this.cognizanceProgressModule = Preconditions.checkNotNull(cognizanceProgressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appManager() on every get() and caches nothing. A null result raises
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
   * Same pattern for gson(): no caching here, and a null result raises NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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
   * Given only to the model factory.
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
   * Given only to the presenter factory. Whether it returns one shared handler depends on
   * AppComponent.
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
