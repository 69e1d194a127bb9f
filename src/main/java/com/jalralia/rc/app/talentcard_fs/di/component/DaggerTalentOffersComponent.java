/*
 * Builds and injects the presenter for TalentOffersActivity. A Builder gathers a
 * TalentOffersModule and an AppComponent, initialize() connects them into a presenter provider,
 * and injectTalentOffersActivity passes the presenter to both activity injectors. Unlike the
 * sibling components, no ImageLoader is wired, and the presenter factory takes five providers. The
 * model, contract model, view and presenter are cached once per component.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentOffersModule;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentOffersModule_ProvideTalentOffersModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentOffersModule_ProvideTalentOffersViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentOffersContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentOffersModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentOffersModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentOffersPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentOffersPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.TalentOffersActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTalentOffersComponent implements TalentOffersComponent {
  /**
   * The AppComponent-backed providers hold just the AppComponent and query it on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<TalentOffersModel> talentOffersModelProvider;

  /**
   * The module's factory receives the cached TalentOffersModel provider, and its result is cached
   * again here.
   */
  private Provider<TalentOffersContract.Model> provideTalentOffersModelProvider;

  private Provider<TalentOffersContract.View> provideTalentOffersViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This holds a single presenter per component; repeated injections through one component share
   * it.
   */
  private Provider<TalentOffersPresenter> talentOffersPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the provider references passed to create(), so each field is assigned before
   * the factory that takes it. The presenter provider is therefore last. Building objects is
   * deferred to the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.talentOffersModelProvider = DoubleCheck.provider(TalentOffersModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.provideTalentOffersModelProvider = DoubleCheck.provider(TalentOffersModule_ProvideTalentOffersModelFactory.create(builder.talentOffersModule, talentOffersModelProvider));
    this.provideTalentOffersViewProvider = DoubleCheck.provider(TalentOffersModule_ProvideTalentOffersViewFactory.create(builder.talentOffersModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // This takes five providers: contract model, view, RxErrorHandler, Application and AppManager.
    this.talentOffersPresenterProvider = DoubleCheck.provider(TalentOffersPresenter_Factory.create(provideTalentOffersModelProvider, provideTalentOffersViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * Both calls return the cached presenter, so the BaseActivity and StatusActivity injectors are
   * handed the same object.
   */
  private TalentOffersActivity injectMembersTalentOffersActivity(TalentOffersActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, talentOffersPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, talentOffersPresenterProvider.get());
    return instance;
  }

  @Override
  public void injectTalentOffersActivity(TalentOffersActivity activity) {
    injectMembersTalentOffersActivity(activity);
  }

  /**
   * The constructor is private; build() has already verified both inputs before calling it.
   */
  private DaggerTalentOffersComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private TalentOffersModule talentOffersModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input throws IllegalStateException, for example
     * "com.jalralia.rc.app.talentcard_fs.di.module.TalentOffersModule must be set". Each
     * successful call yields an independent component with its own caches.
     */
    public TalentOffersComponent build() {
      if (talentOffersModule == null) {
        throw new IllegalStateException(TalentOffersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTalentOffersComponent(this);
    }

    /**
     * A null module is refused immediately by checkNotNull with NullPointerException.
     */
    public Builder talentOffersModule(TalentOffersModule talentOffersModule) {
      this.talentOffersModule = Preconditions.checkNotNull(talentOffersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each provider below returns its AppComponent accessor's value unchanged, or throws
   * NullPointerException with the given message when that value is null.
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
