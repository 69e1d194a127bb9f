/*
 * Builds and injects the presenter for TalentAndCompanyWelfareActivity. A Builder collects a
 * TalentAndCompanyWelfareModule and an AppComponent, and initialize() chains providers from them
 * into one presenter provider. The inject method then hands that presenter to the activity. Shared
 * services (repository manager, Application, RxErrorHandler, ImageLoader, AppManager) are fetched
 * from the AppComponent on every request. The model, contract model, view and presenter are
 * wrapped in DoubleCheck, so one component creates each of them at most once.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentAndCompanyWelfareModule;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentAndCompanyWelfareContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentAndCompanyWelfareModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentAndCompanyWelfareModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentAndCompanyWelfarePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentAndCompanyWelfarePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.TalentAndCompanyWelfareActivity;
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

public final class DaggerTalentAndCompanyWelfareComponent implements TalentAndCompanyWelfareComponent {
  /**
   * These AppComponent-backed providers keep no value of their own, so each get() asks the
   * AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The raw model provider is used only as input to the module's model factory, which feeds the
   * contract-model provider below.
   */
  private Provider<TalentAndCompanyWelfareModel> talentAndCompanyWelfareModelProvider;

  private Provider<TalentAndCompanyWelfareContract.Model> provideTalentAndCompanyWelfareModelProvider;

  private Provider<TalentAndCompanyWelfareContract.View> provideTalentAndCompanyWelfareViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This is the end of the chain: one presenter per component instance, shared by every injection
   * through this component.
   */
  private Provider<TalentAndCompanyWelfarePresenter> talentAndCompanyWelfarePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider objects passed to create(), so every field must be assigned
   * before a factory that takes it; otherwise that factory would hold null. The presenter provider
   * comes last because it takes six earlier fields. Nothing is constructed here; objects appear
   * only on the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() construct the model, and later calls return that same
    // instance.
    this.talentAndCompanyWelfareModelProvider = DoubleCheck.provider(TalentAndCompanyWelfareModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideTalentAndCompanyWelfareModelProvider = DoubleCheck.provider(TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareModelFactory.create(builder.talentAndCompanyWelfareModule, talentAndCompanyWelfareModelProvider));
    this.provideTalentAndCompanyWelfareViewProvider = DoubleCheck.provider(TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareViewFactory.create(builder.talentAndCompanyWelfareModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.talentAndCompanyWelfarePresenterProvider = DoubleCheck.provider(TalentAndCompanyWelfarePresenter_Factory.create(provideTalentAndCompanyWelfareModelProvider, provideTalentAndCompanyWelfareViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Both get() calls go through the double-checked provider, so the two injectors receive one and
   * the same presenter. A null from an AppComponent accessor cannot show up in build(); it can
   * only appear once values are requested.
   */
  private TalentAndCompanyWelfareActivity injectMembersTalentAndCompanyWelfareActivity(TalentAndCompanyWelfareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, talentAndCompanyWelfarePresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, talentAndCompanyWelfarePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectTalentAndCompanyWelfareActivity(TalentAndCompanyWelfareActivity activity) {
    injectMembersTalentAndCompanyWelfareActivity(activity);
  }

  /**
   * The constructor is private, so instances come only from Builder.build(), after both inputs
   * have been checked.
   */
  private DaggerTalentAndCompanyWelfareComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private TalentAndCompanyWelfareModule talentAndCompanyWelfareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().appComponent(app).build() without a module throws
     * IllegalStateException("com.jalralia.rc.app.talentcard_fs.di.module.TalentAndCompanyWelfareModule
     * must be set"). Every build() makes a fresh component with its own caches.
     */
    public TalentAndCompanyWelfareComponent build() {
      if (talentAndCompanyWelfareModule == null) {
        throw new IllegalStateException(TalentAndCompanyWelfareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTalentAndCompanyWelfareComponent(this);
    }

    /**
     * A null argument fails here at once with NullPointerException, not later in build().
     */
    public Builder talentAndCompanyWelfareModule(TalentAndCompanyWelfareModule talentAndCompanyWelfareModule) {
      this.talentAndCompanyWelfareModule = Preconditions.checkNotNull(talentAndCompanyWelfareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider below forwards to one AppComponent accessor and throws
   * NullPointerException with the given message if that accessor returns null.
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
