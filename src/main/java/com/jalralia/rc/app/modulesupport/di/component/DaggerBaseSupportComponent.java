/*
 * Assembles one provider graph that feeds a PolicyPresenter to nine activities. The builder takes
 * a BaseSupportModule and the app-wide AppComponent. The constructor builds a cached
 * BaseSupportModel, from which the module yields the contract model; it also builds a cached view
 * from the module and a cached presenter that receives the error handler, application, image
 * loader and app manager from the AppComponent. Each public inject method hands the activity to a
 * private helper that sets only the presenter field. Build fails unless both inputs were set.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule;
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory;
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract;
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportModel;
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportModel_Factory;
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter;
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter_Factory;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.PaperSponsorActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ResearchIncentiveOneActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SubjectResearchActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.YiliaobutieActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle2Activity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle3Activity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle4Activity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettleActivity;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.SetBankCardActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One component serves the activities below. All of them share one cached PolicyPresenter, model and
 * view when injected from the same component instance.
 */
public final class DaggerBaseSupportComponent implements BaseSupportComponent {
  /**
   * Uncached wrappers: their get() asks the AppComponent each time; the repository manager and
   * application feed the model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model cached for this component's lifetime; its only inputs are the repository
   * manager and application.
   */
  private Provider<BaseSupportModel> baseSupportModelProvider;

  /**
   * Contract model the module derives from the cached concrete model.
   */
  private Provider<BaseSupportContract.Model> modelProvider;

  /**
   * Single cached view from the module, shared by every activity this instance injects.
   */
  private Provider<BaseSupportContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * A PolicyPresenter is what every activity here receives, even though model and view come from
   * BaseSupport bindings; a separately built component has its own presenter.
   */
  private Provider<PolicyPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call captures the provider
   * references at that moment; moving the presenter step above the model or view would leave the
   * factory holding null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() build the model, and later calls return it, for this
    // component instance only.
    this.baseSupportModelProvider =
        DoubleCheck.provider(
            BaseSupportModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Built from the module instance and the cached concrete model, so the module decides how
    // BaseSupportModel is exposed as the contract model.
    this.modelProvider =
        DoubleCheck.provider(
            BaseSupportModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory.create(
                builder.baseSupportModule, baseSupportModelProvider));
    // Depends only on the module: the presenter's view is whatever BaseSupportModule supplies,
    // never the activity passed to an inject method.
    this.viewProvider =
        DoubleCheck.provider(
            BaseSupportModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory.create(
                builder.baseSupportModule));
    // These three feed only the presenter; like the other wrappers they are not cached.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Factory arguments in order: model, view, error handler, application, image loader, app
    // manager; applicationProvider is shared with the model.
    this.presenterProvider =
        DoubleCheck.provider(
            PolicyPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Each private helper sets the presenter through the base-activity and status-activity
   * injectors; the two get() calls return one cached object, so both fields match, and the public
   * methods ignore the returned instance.
   */
  private GuganSettle2Activity injectGuganSettle2Activity2(GuganSettle2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private GuganSettle3Activity injectGuganSettle3Activity2(GuganSettle3Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private GuganSettle4Activity injectGuganSettle4Activity2(GuganSettle4Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private GuganSettleActivity injectGuganSettleActivity2(GuganSettleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SetBankCardActivity injectSetBankCardActivity2(SetBankCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Public entry points each delegate to the matching helper with the suffix 2 and return nothing.
   */
  @Override
  public void injectGuganSettle3Activity(GuganSettle3Activity activity) {
    injectGuganSettle3Activity2(activity);
  }

  @Override
  public void injectSetBankCardActivity(SetBankCardActivity activity) {
    injectSetBankCardActivity2(activity);
  }

  @Override
  public void injectGuganSettle2Activity(GuganSettle2Activity activity) {
    injectGuganSettle2Activity2(activity);
  }

  @Override
  public void injectGuganSettleActivity(GuganSettleActivity activity) {
    injectGuganSettleActivity2(activity);
  }

  @Override
  public void injectGuganSettle4Activity(GuganSettle4Activity activity) {
    injectGuganSettle4Activity2(activity);
  }

  /**
   * Same pattern as the settle activities: delegate, then the helper assigns only the presenter.
   */
  @Override
  public void injectPaperSponsorActivity(PaperSponsorActivity activity) {
    injectPaperSponsorActivity2(activity);
  }

  private PaperSponsorActivity injectPaperSponsorActivity2(PaperSponsorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectResearchIncentiveOneActivity(ResearchIncentiveOneActivity activity) {
    injectResearchIncentiveOneActivity2(activity);
  }

  private ResearchIncentiveOneActivity injectResearchIncentiveOneActivity2(ResearchIncentiveOneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectSubjectResearchActivity(SubjectResearchActivity activity) {
    injectSubjectResearchActivity2(activity);
  }

  private SubjectResearchActivity injectSubjectResearchActivity2(SubjectResearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Injecting the same activity twice simply sets the field again to the same cached presenter.
   */
  @Override
  public void injectYiliaobutieActivity(YiliaobutieActivity activity) {
    injectYiliaobutieActivity2(activity);
  }

  private YiliaobutieActivity injectYiliaobutieActivity2(YiliaobutieActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Reached only from build, after both builder fields have been checked.
   */
  private DaggerBaseSupportComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private BaseSupportModule baseSupportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs before the AppComponent check, so with both missing the
     * IllegalStateException names BaseSupportModule.
     */
    public BaseSupportComponent build() {
      if (baseSupportModule == null) {
        throw new IllegalStateException(
            BaseSupportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseSupportComponent(this);
    }

    /**
     * Null fails here with NullPointerException, not at build; a later call overwrites the module.
     */
    public Builder baseSupportModule(BaseSupportModule baseSupportModule) {
      this.baseSupportModule = Preconditions.checkNotNull(baseSupportModule);
      return this;
    }

    /**
     * Same null rule for the AppComponent, which every wrapper provider below reads from.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper below calls one AppComponent accessor per get(), caches nothing, and throws
   * NullPointerException with the given message if the accessor returns null.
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
   * Application is requested by both the model and the presenter factories through this one
   * wrapper.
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
   * Like the others, a null from the AppComponent only shows up when the presenter is first built
   * inside an inject call, since initialize never calls get().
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
