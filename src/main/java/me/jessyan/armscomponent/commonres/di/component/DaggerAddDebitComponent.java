/*
 * Wires what AddDebitActivity needs. The Builder collects an AddDebitModule and an AppComponent,
 * build() runs initialize to connect the providers, and inject() then hands the activity its
 * presenter. Shared app objects come from the AppComponent through four forwarding providers. The
 * model, contract model, view and presenter sit behind DoubleCheck wrappers, which create each
 * object on the first get() and return that same object afterwards. No model or presenter exists
 * until inject() first asks for one.
 */
package me.jessyan.armscomponent.commonres.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.di.module.AddDebitModule;
import me.jessyan.armscomponent.commonres.di.module.AddDebitModule_ProvideAddDebitModelFactory;
import me.jessyan.armscomponent.commonres.di.module.AddDebitModule_ProvideAddDebitViewFactory;
import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract;
import me.jessyan.armscomponent.commonres.mvp.model.AddDebitModel;
import me.jessyan.armscomponent.commonres.mvp.model.AddDebitModel_Factory;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.AddDebitActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.AddDebitPresenter;
import me.jessyan.armscomponent.commonres.presenter.AddDebitPresenter_Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies the presenter for the add-debit-card screen. Every provider is built once in the
 * constructor and lives as long as this component instance.
 */
public final class DaggerAddDebitComponent implements AddDebitComponent {
  /**
   * Feeds only the model factory, and holds the AppComponent rather than the repository manager
   * itself.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached, so the contract provider always works from one AddDebitModel per component.
   */
  private Provider<AddDebitModel> modelProvider;

  private Provider<AddDebitContract.Model> modelContractProvider;

  /**
   * Comes from the module alone, with no AppComponent input.
   */
  private Provider<AddDebitContract.View> viewProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The DoubleCheck wrapper gives both presenter fields of an activity, and every later inject
   * call, one shared presenter.
   */
  private Provider<AddDebitPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes provider fields assigned on earlier lines, so the order must hold:
   * moving a line above its inputs would pass a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model needs the repository manager and the application, both assigned just above.
    this.modelProvider = DoubleCheck.provider(AddDebitModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.modelContractProvider = DoubleCheck.provider(AddDebitModule_ProvideAddDebitModelFactory.create(builder.addDebitModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(AddDebitModule_ProvideAddDebitViewFactory.create(builder.addDebitModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Assigned last because it draws on five providers above; applicationProvider is the same
    // object the model factory received.
    this.presenterProvider = DoubleCheck.provider(AddDebitPresenter_Factory.create(modelContractProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider));
  }

  /**
   * The first get() creates the presenter together with its model and view, so a null from the
   * AppComponent shows up here as a NullPointerException rather than in build(). The second get()
   * returns the cached presenter, so the BaseActivity and StatusActivity fields hold the same
   * object.
   */
  private AddDebitActivity injectAddDebit(AddDebitActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddDebitActivity activity) {
    injectAddDebit(activity);
  }

  /**
   * Reached only through Builder.build(), after both inputs have been checked.
   */
  private DaggerAddDebitComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This provider and the three below reject a null from appComponent with a NullPointerException
   * instead of passing it on.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * Keeps the component, so appManager() is called afresh on every get().
     */
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * One instance serves both the model factory and the presenter factory.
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
   * Both setters reject null immediately. build() throws IllegalStateException naming the missing
   * type if either setter was never called, so set both before building.
   */
  public static final class Builder {
    /**
     * build() checks this before appComponent, so with neither set the error names AddDebitModule.
     */
    private AddDebitModule addDebitModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A second call replaces the first value; build() uses whichever was set last.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddDebitComponent build() {
      if (addDebitModule == null) {
        throw new IllegalStateException(AddDebitModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddDebitComponent(this);
    }

    public Builder addDebitModule(AddDebitModule addDebitModule) {
      this.addDebitModule = Preconditions.checkNotNull(addDebitModule);
      return this;
    }
  }
}
