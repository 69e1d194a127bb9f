/*
 * Hands one shared IdentificationPresenter to every identification activity listed in the imports.
 * The Builder collects an IdentificationModule and an AppComponent, and build() refuses to
 * continue unless both are set. The private constructor then runs initialize(), which links a
 * chain of providers. Small adapter classes pull application-wide objects from the AppComponent on
 * demand, and factories turn those objects and the module into a model, a view and finally the
 * presenter. The model, the contract model, the view and the presenter are each wrapped in
 * DoubleCheck, so each is created at most once per component instance. Each public inject method
 * forwards to a private injectMembers method, which writes that single presenter into the
 * activity's two presenter fields.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule;
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule_ProvideIdentificationModelFactory;
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule_ProvideIdentificationViewFactory;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.IdentificationModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.IdentificationModel_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter_Factory;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.HandleIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHrcpdCheckInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHrcpdIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.PersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.RatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDIdentificationStatusActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDReplenishmentActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.WorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm.ConfirmIdentification2Activity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm.ConfirmIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.confirm.ConfirmIdentificationResultActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh.ReviewNHPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh.ReviewNHRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh.ReviewNHWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd.ReviewSDPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd.ReviewSDRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd.ReviewSDWorkIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.SDRcpdPersonIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.SDRcpdRatingIdentificationActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.SDRcpdWorkIdentificationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The unchecked and rawtypes warnings are silenced for the whole class, covering the generic
 * provider fields and factory calls used throughout the wiring below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIdentificationComponent implements IdentificationComponent {
  // Adapter that asks the AppComponent for its repository manager on every get(). It does no
  // caching of its own, but it is only read by the model factory, which is itself cached.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Concrete model built from the repository manager and the application. It is wrapped in
  // DoubleCheck, so the first get() builds it and every later get() returns the same object.
  private Provider<IdentificationModel> modelProvider;

  // Model seen through the IdentificationContract.Model type. The module's factory builds it from
  // the module instance and modelProvider. This is the model the presenter receives, not
  // modelProvider directly.
  private Provider<IdentificationContract.Model> identificationModelProvider;

  // View supplied by the module alone, with no other dependency. It is cached, so every
  // presenter-side request for the view gets the same object for the life of this component.
  private Provider<IdentificationContract.View> viewProvider;

  // Adapter over AppComponent.application(). It is shared by two consumers, the model factory and
  // the presenter factory.
  private ApplicationProvider applicationProvider;

  // Adapter over the AppComponent's RxErrorHandler, consumed only by the presenter factory.
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  // Adapter over the AppComponent's ImageLoader, consumed only by the presenter factory.
  private ImageLoaderProvider imageLoaderProvider;

  // Adapter over the AppComponent's AppManager, consumed only by the presenter factory.
  private AppManagerProvider appManagerProvider;

  // Cached presenter provider. Every injectMembers method reads from it, so all activities
  // injected through one component instance hold the same IdentificationPresenter.
  private Provider<IdentificationPresenter> presenterProvider;

  // Only Builder.build() calls this constructor, and only after both the module and the
  // AppComponent are known to be non-null. initialize() can therefore read them from the builder
  // without checking.
  private DaggerIdentificationComponent(Builder builder) {
    initialize(builder);

  }

  // Entry point for callers. Typical use is
  // builder().appComponent(...).identificationModule(...).build(); the two setters may be called
  // in either order.
  public static Builder builder() {
    return new Builder();
  }

  // The order of assignments matters. Each create(...) call receives the current value of the
  // fields it is given. If, for example, the modelProvider line ran before
  // repositoryManagerProvider was assigned, the model factory would be handed null. The presenter
  // therefore comes last, after all six of its inputs exist.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Both adapters only hold the AppComponent reference here. Nothing is requested from the
    // AppComponent until some provider's get() runs.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model a lazy single instance per component. The repository manager and
    // application are requested from the AppComponent at most through this one cached build.
    this.modelProvider = DoubleCheck.provider(IdentificationModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Chains on modelProvider, so the contract-typed model and the concrete model both come from
    // the same cached IdentificationModel instance feeding the module's factory.
    this.identificationModelProvider = DoubleCheck.provider(IdentificationModule_ProvideIdentificationModelFactory.create(builder.identificationModule, modelProvider));
    // The view factory takes only the module. Caching it means the presenter and any later
    // consumer see one view object for this component.
    this.viewProvider = DoubleCheck.provider(IdentificationModule_ProvideIdentificationViewFactory.create(builder.identificationModule));
    // These three adapters are created after the model chain. That order is free, because only the
    // presenter factory below uses them.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory receives six providers: the contract model, the view, the error
    // handler, the application, the image loader and the app manager. Because the result is
    // wrapped in DoubleCheck, the first injected activity triggers the factory once, and each
    // later activity reuses that presenter without running the factory again.
    this.presenterProvider = DoubleCheck.provider(IdentificationPresenter_Factory.create(identificationModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  // Every public inject method follows this shape. It overrides the IdentificationComponent method
  // for one activity type and forwards to its private injectMembers counterpart, ignoring the
  // returned instance. Callers must invoke it with an activity whose two presenter fields should
  // be filled.
  @Override
  public void injectSDWorkIdentification(SDWorkIdentificationActivity activity) {
    injectMembersSDWorkIdentification(activity);
  }

  @Override
  public void injectSDRcpdWorkIdentification(SDRcpdWorkIdentificationActivity activity) {
    injectMembersSDRcpdWorkIdentification(activity);
  }

  @Override
  public void injectNHWorkIdentification(NHWorkIdentificationActivity activity) {
    injectMembersNHWorkIdentification(activity);
  }

  @Override
  public void injectReviewWorkIdentification(ReviewWorkIdentificationActivity activity) {
    injectMembersReviewWorkIdentification(activity);
  }

  // Forwards like the others even though the activity name does not follow the Identification
  // pattern. It receives the same shared presenter as the rest.
  @Override
  public void injectSDReplenishment(SDReplenishmentActivity activity) {
    injectMembersSDReplenishment(activity);
  }

  @Override
  public void injectReviewSDPersonIdentification(ReviewSDPersonIdentificationActivity activity) {
    injectMembersReviewSDPersonIdentification(activity);
  }

  @Override
  public void injectReviewNHRatingIdentification(ReviewNHRatingIdentificationActivity activity) {
    injectMembersReviewNHRatingIdentification(activity);
  }

  @Override
  public void injectSDRcpdPersonIdentification(SDRcpdPersonIdentificationActivity activity) {
    injectMembersSDRcpdPersonIdentification(activity);
  }

  @Override
  public void injectNHRatingIdentification(NHRatingIdentificationActivity activity) {
    injectMembersNHRatingIdentification(activity);
  }

  @Override
  public void injectRatingIdentification(RatingIdentificationActivity activity) {
    injectMembersRatingIdentification(activity);
  }

  @Override
  public void injectNHrcpdCheckInfo(NHrcpdCheckInfoActivity activity) {
    injectMembersNHrcpdCheckInfo(activity);
  }

  @Override
  public void injectSDRatingIdentification(SDRatingIdentificationActivity activity) {
    injectMembersSDRatingIdentification(activity);
  }

  // ConfirmIdentification, ConfirmIdentification2 and ConfirmIdentificationResult each have their
  // own method here. All three still receive the one presenter cached in presenterProvider.
  @Override
  public void injectConfirmIdentification(ConfirmIdentificationActivity activity) {
    injectMembersConfirmIdentification(activity);
  }

  @Override
  public void injectCCPersonIdentification(CCPersonIdentificationActivity activity) {
    injectMembersCCPersonIdentification(activity);
  }

  @Override
  public void injectReviewPersonIdentification(ReviewPersonIdentificationActivity activity) {
    injectMembersReviewPersonIdentification(activity);
  }

  @Override
  public void injectWorkIdentification(WorkIdentificationActivity activity) {
    injectMembersWorkIdentification(activity);
  }

  @Override
  public void injectReviewSDWorkIdentification(ReviewSDWorkIdentificationActivity activity) {
    injectMembersReviewSDWorkIdentification(activity);
  }

  @Override
  public void injectCheckInfo(CheckInfoActivity activity) {
    injectMembersCheckInfo(activity);
  }

  @Override
  public void injectCCWorkIdentification(CCWorkIdentificationActivity activity) {
    injectMembersCCWorkIdentification(activity);
  }

  @Override
  public void injectReviewNHPersonIdentification(ReviewNHPersonIdentificationActivity activity) {
    injectMembersReviewNHPersonIdentification(activity);
  }

  @Override
  public void injectConfirmIdentification2(ConfirmIdentification2Activity activity) {
    injectMembersConfirmIdentification2(activity);
  }

  @Override
  public void injectNHrcpdIdentification(NHrcpdIdentificationActivity activity) {
    injectMembersNHrcpdIdentification(activity);
  }

  // The status activity is wired exactly like the form activities. Any state it reads from the
  // presenter is the same state the other activities injected by this component see.
  @Override
  public void injectSDIdentificationStatus(SDIdentificationStatusActivity activity) {
    injectMembersSDIdentificationStatus(activity);
  }

  @Override
  public void injectNHPersonIdentification(NHPersonIdentificationActivity activity) {
    injectMembersNHPersonIdentification(activity);
  }

  @Override
  public void injectHandleIdentification(HandleIdentificationActivity activity) {
    injectMembersHandleIdentification(activity);
  }

  @Override
  public void injectReviewSDRatingIdentification(ReviewSDRatingIdentificationActivity activity) {
    injectMembersReviewSDRatingIdentification(activity);
  }

  @Override
  public void injectPersonIdentification(PersonIdentificationActivity activity) {
    injectMembersPersonIdentification(activity);
  }

  @Override
  public void injectSDRcpdRatingIdentification(SDRcpdRatingIdentificationActivity activity) {
    injectMembersSDRcpdRatingIdentification(activity);
  }

  @Override
  public void injectCCRatingIdentification(CCRatingIdentificationActivity activity) {
    injectMembersCCRatingIdentification(activity);
  }

  @Override
  public void injectReviewNHWorkIdentification(ReviewNHWorkIdentificationActivity activity) {
    injectMembersReviewNHWorkIdentification(activity);
  }

  @Override
  public void injectSDPersonIdentification(SDPersonIdentificationActivity activity) {
    injectMembersSDPersonIdentification(activity);
  }

  @Override
  public void injectReviewRatingIdentification(ReviewRatingIdentificationActivity activity) {
    injectMembersReviewRatingIdentification(activity);
  }

  @Override
  public void injectConfirmIdentificationResult(ConfirmIdentificationResultActivity activity) {
    injectMembersConfirmIdentificationResult(activity);
  }

  // Writes the presenter into two fields: the one reached through BaseActivity's injector, then
  // the one reached through StatusActivity's injector. presenterProvider.get() is called twice,
  // but DoubleCheck returns the same cached instance both times, so both fields point at one
  // object. The instance is returned unchanged, and the public caller discards it.
  private SDWorkIdentificationActivity injectMembersSDWorkIdentification(SDWorkIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Same two-step injection as the SD work activity. Each injectMembers method differs only in its
  // parameter type, so a new activity type added to this component needs its own method of this
  // shape.
  private SDRcpdWorkIdentificationActivity injectMembersSDRcpdWorkIdentification(SDRcpdWorkIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private NHWorkIdentificationActivity injectMembersNHWorkIdentification(NHWorkIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewWorkIdentificationActivity injectMembersReviewWorkIdentification(ReviewWorkIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SDReplenishmentActivity injectMembersSDReplenishment(SDReplenishmentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewSDPersonIdentificationActivity injectMembersReviewSDPersonIdentification(ReviewSDPersonIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewNHRatingIdentificationActivity injectMembersReviewNHRatingIdentification(ReviewNHRatingIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SDRcpdPersonIdentificationActivity injectMembersSDRcpdPersonIdentification(SDRcpdPersonIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private NHRatingIdentificationActivity injectMembersNHRatingIdentification(NHRatingIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private RatingIdentificationActivity injectMembersRatingIdentification(RatingIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Check-info screens get the full presenter too, including the model, view, error handler, image
  // loader and app manager it was built from. They share them with every form activity injected by
  // this component.
  private NHrcpdCheckInfoActivity injectMembersNHrcpdCheckInfo(NHrcpdCheckInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SDRatingIdentificationActivity injectMembersSDRatingIdentification(SDRatingIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ConfirmIdentificationActivity injectMembersConfirmIdentification(ConfirmIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CCPersonIdentificationActivity injectMembersCCPersonIdentification(CCPersonIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewPersonIdentificationActivity injectMembersReviewPersonIdentification(ReviewPersonIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private WorkIdentificationActivity injectMembersWorkIdentification(WorkIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewSDWorkIdentificationActivity injectMembersReviewSDWorkIdentification(ReviewSDWorkIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Base-class write first, status-class write second. Both use the same presenter, so swapping
  // the two calls would leave the activity in the same state.
  private CheckInfoActivity injectMembersCheckInfo(CheckInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CCWorkIdentificationActivity injectMembersCCWorkIdentification(CCWorkIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewNHPersonIdentificationActivity injectMembersReviewNHPersonIdentification(ReviewNHPersonIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ConfirmIdentification2Activity injectMembersConfirmIdentification2(ConfirmIdentification2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private NHrcpdIdentificationActivity injectMembersNHrcpdIdentification(NHrcpdIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SDIdentificationStatusActivity injectMembersSDIdentificationStatus(SDIdentificationStatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private NHPersonIdentificationActivity injectMembersNHPersonIdentification(NHPersonIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // The handling activity is injected identically. Whatever the presenter does, it acts for
  // whichever activities have been injected from this component instance.
  private HandleIdentificationActivity injectMembersHandleIdentification(HandleIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewSDRatingIdentificationActivity injectMembersReviewSDRatingIdentification(ReviewSDRatingIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private PersonIdentificationActivity injectMembersPersonIdentification(PersonIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SDRcpdRatingIdentificationActivity injectMembersSDRcpdRatingIdentification(SDRcpdRatingIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CCRatingIdentificationActivity injectMembersCCRatingIdentification(CCRatingIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewNHWorkIdentificationActivity injectMembersReviewNHWorkIdentification(ReviewNHWorkIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SDPersonIdentificationActivity injectMembersSDPersonIdentification(SDPersonIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ReviewRatingIdentificationActivity injectMembersReviewRatingIdentification(ReviewRatingIdentificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // The last injector in the list. The count of private injectMembers methods matches the count of
  // public inject overrides one to one, and each public method calls only its own counterpart.
  private ConfirmIdentificationResultActivity injectMembersConfirmIdentificationResult(ConfirmIdentificationResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Turns the AppComponent's repositoryManager() accessor into a Provider so it can be passed to
  // the model factory. It holds only the component reference.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks the AppComponent again on every call. If the AppComponent returns null,
      // Preconditions.checkNotNull throws a NullPointerException with the message shown instead of
      // passing null on to the model factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Provider view of AppComponent.application(). The single instance of this adapter is handed to
  // both the model factory and the presenter factory.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Same null guard as the repository manager adapter. A null Application from the
      // AppComponent fails here with a NullPointerException when the model or presenter is first
      // built.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Provider view of the AppComponent's RxErrorHandler, passed only to the presenter factory.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The null check turns a missing error handler into an immediate NullPointerException during
      // the first presenter build, rather than letting null reach the presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Provider view of the AppComponent's ImageLoader, passed only to the presenter factory.
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Same non-null rule as the other adapters. The loader is fetched from the AppComponent each
      // time get() runs.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Provider view of the AppComponent's AppManager, the last of the five adapters over the
  // AppComponent.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Throws a NullPointerException with the shown message if the AppComponent hands back null
      // for its app manager.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Collects the two required inputs before a component can exist. Its private constructor means
  // builder() is the only way to obtain one.
  public static final class Builder {
    private IdentificationModule identificationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected right here by checkNotNull with a NullPointerException. A later
     * build() can therefore only fail on this field if the setter was never called. Calling the
     * setter twice keeps the second module.
     */
    public Builder identificationModule(IdentificationModule identificationModule) {
      this.identificationModule = Preconditions.checkNotNull(identificationModule);
      return this;
    }

    /**
     * Same rule as the module setter: null throws at once, and a repeated call replaces the
     * earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first, then the AppComponent, so when both are missing the reported error
     * names the module. Each successful call returns a new component with its own cached model,
     * view and presenter.
     */
    public IdentificationComponent build() {
      // An IllegalStateException naming the module's canonical class is thrown only when
      // identificationModule(...) was never called, since the setter already refuses null.
      if (identificationModule == null) {
        throw new IllegalStateException(IdentificationModule.class.getCanonicalName() + " must be set");
      }
      // Same check for the AppComponent. Without it, the adapters would hold null and fail only
      // later, the first time one of them called an accessor.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passing the builder itself lets initialize() read both inputs directly. The builder can be
      // reused afterwards, and another build() produces an independent component with fresh cached
      // objects.
      return new DaggerIdentificationComponent(this);
    }
  }
}
