/*
 * Builds the presenter for TalentArticleFragment and injects it. The Builder takes a
 * TalentArticleModule and an AppComponent, initialize() links the providers into a presenter
 * provider, and injectTalentArticleFragment passes the presenter to the fragment through the
 * BaseFragment injector. The model, contract model, view and presenter are cached once per
 * component by DoubleCheck. The AppComponent services are looked up fresh on each request.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentArticleModule;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentArticleModule_ProvideTalentArticleModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentArticleModule_ProvideTalentArticleViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentArticleContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentArticleModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentArticleModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentArticlePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentArticlePresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.TalentArticleFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTalentArticleComponent implements TalentArticleComponent {
  /**
   * This provider and the other AppComponent-backed ones store only the AppComponent reference,
   * never a result.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<TalentArticleModel> talentArticleModelProvider;

  /**
   * The contract model handed to the presenter is whatever the module's factory produces from the
   * cached TalentArticleModel.
   */
  private Provider<TalentArticleContract.Model> provideTalentArticleModelProvider;

  private Provider<TalentArticleContract.View> provideTalentArticleViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Because this is double-checked, injecting several fragments with one component gives them all
   * the same presenter; build a new component to get a new one.
   */
  private Provider<TalentArticlePresenter> talentArticlePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: every factory captures the providers given to create(), so dependencies are
   * assigned first and the presenter provider, which takes six of them, is assigned last. No
   * model, view or presenter exists until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.talentArticleModelProvider = DoubleCheck.provider(TalentArticleModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideTalentArticleModelProvider = DoubleCheck.provider(TalentArticleModule_ProvideTalentArticleModelFactory.create(builder.talentArticleModule, talentArticleModelProvider));
    // The view depends only on the module instance supplied to the Builder.
    this.provideTalentArticleViewProvider = DoubleCheck.provider(TalentArticleModule_ProvideTalentArticleViewFactory.create(builder.talentArticleModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.talentArticlePresenterProvider = DoubleCheck.provider(TalentArticlePresenter_Factory.create(provideTalentArticleModelProvider, provideTalentArticleViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Unlike the activity components, the fragment has a single injection point, so the presenter is
   * requested once per injection.
   */
  private TalentArticleFragment injectMembersTalentArticleFragment(TalentArticleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, talentArticlePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectTalentArticleFragment(TalentArticleFragment fragment) {
    injectMembersTalentArticleFragment(fragment);
  }

  /**
   * This is only reachable from build(), which guarantees that both Builder fields are non-null.
   */
  private DaggerTalentArticleComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private TalentArticleModule talentArticleModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. If either is missing, the call throws IllegalStateException naming
     * the missing class, for example "com.jess.arms.di.component.AppComponent must be set".
     */
    public TalentArticleComponent build() {
      if (talentArticleModule == null) {
        throw new IllegalStateException(TalentArticleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTalentArticleComponent(this);
    }

    /**
     * checkNotNull rejects a null module right here, so build() only has to catch a setter that
     * was never called.
     */
    public Builder talentArticleModule(TalentArticleModule talentArticleModule) {
      this.talentArticleModule = Preconditions.checkNotNull(talentArticleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each provider below forwards get() to one AppComponent accessor every time and turns a null
   * result into a NullPointerException with the given message.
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
