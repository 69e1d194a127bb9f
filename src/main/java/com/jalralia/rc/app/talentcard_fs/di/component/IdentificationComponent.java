/*
 * Declares one activity-scoped component type, depending on AppComponent and IdentificationModule,
 * with thirty-three members-injection methods for identification, confirmation, review and status
 * activities. Each abstract method fills the injected members of exactly one activity type, so all
 * these screens resolve against the same module bindings. Twenty-three of the methods also have a
 * default inject overload that only forwards, so callers can write inject and let Java pick the
 * method from the argument's static type. The other ten have no overload and must be called by
 * name.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule;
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

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * ActivityScope ties scoped bindings to a component instance: objects the module marks with the
 * same scope are created once per built component, not once for the whole app.
 */
@ActivityScope
@Component(modules = IdentificationModule.class, dependencies = AppComponent.class)
public interface IdentificationComponent {
    /**
     * Each activity type gets its own method because Dagger injects by the declared parameter
     * type. Passing a subclass to a method declared for its parent would fill only the parent's
     * members.
     */
    void injectPersonIdentification(PersonIdentificationActivity activity);
    /**
     * The default body just forwards. Dagger implements only the abstract methods, so this
     * overload adds a shorter call form without a second injection path.
     */
    default void inject(PersonIdentificationActivity activity) { injectPersonIdentification(activity); }

    void injectWorkIdentification(WorkIdentificationActivity activity);
    default void inject(WorkIdentificationActivity activity) { injectWorkIdentification(activity); }

    void injectRatingIdentification(RatingIdentificationActivity activity);
    default void inject(RatingIdentificationActivity activity) { injectRatingIdentification(activity); }

    /**
     * The three confirmation activities have no inject overload, so code must call
     * injectConfirmIdentification, injectConfirmIdentification2 or
     * injectConfirmIdentificationResult by name.
     */
    void injectConfirmIdentification(@NotNull ConfirmIdentificationActivity activity);

    void injectConfirmIdentification2(@NotNull ConfirmIdentification2Activity activity);

    void injectConfirmIdentificationResult(@NotNull ConfirmIdentificationResultActivity activity);

    void injectHandleIdentification(HandleIdentificationActivity activity);
    default void inject(HandleIdentificationActivity activity) { injectHandleIdentification(activity); }

    /**
     * CheckInfoActivity also has no overload and is reached only through injectCheckInfo.
     */
    void injectCheckInfo(@NotNull CheckInfoActivity activity);

    void injectSDPersonIdentification(@NotNull SDPersonIdentificationActivity activity);
    default void inject(SDPersonIdentificationActivity activity) { injectSDPersonIdentification(activity); }

    void injectSDWorkIdentification(@NotNull SDWorkIdentificationActivity activity);
    default void inject(SDWorkIdentificationActivity activity) { injectSDWorkIdentification(activity); }

    /**
     * SDRcpdWorkIdentificationActivity is declared among the SD methods, although it lives in the
     * rcpd.sd package with the SDRcpd screens listed at the end.
     */
    void injectSDRcpdWorkIdentification(@NotNull SDRcpdWorkIdentificationActivity activity);
    default void inject(SDRcpdWorkIdentificationActivity activity) { injectSDRcpdWorkIdentification(activity); }

    void injectSDRatingIdentification(@NotNull SDRatingIdentificationActivity activity);
    default void inject(SDRatingIdentificationActivity activity) { injectSDRatingIdentification(activity); }

    /**
     * The status screen gets the same module bindings as the form screens, so anything it injects
     * must be bound in IdentificationModule or exposed by AppComponent, or Dagger rejects the
     * component at build time.
     */
    void injectSDIdentificationStatus(@NotNull SDIdentificationStatusActivity activity);
    default void inject(SDIdentificationStatusActivity activity) { injectSDIdentificationStatus(activity); }

    void injectCCPersonIdentification(@NotNull CCPersonIdentificationActivity activity);
    default void inject(CCPersonIdentificationActivity activity) { injectCCPersonIdentification(activity); }

    void injectCCWorkIdentification(@NotNull CCWorkIdentificationActivity activity);
    default void inject(CCWorkIdentificationActivity activity) { injectCCWorkIdentification(activity); }

    void injectCCRatingIdentification(@NotNull CCRatingIdentificationActivity activity);
    default void inject(CCRatingIdentificationActivity activity) { injectCCRatingIdentification(activity); }


    void injectNHPersonIdentification(@NotNull NHPersonIdentificationActivity activity);
    default void inject(NHPersonIdentificationActivity activity) { injectNHPersonIdentification(activity); }

    void injectNHWorkIdentification(@NotNull NHWorkIdentificationActivity activity);
    default void inject(NHWorkIdentificationActivity activity) { injectNHWorkIdentification(activity); }

    void injectNHRatingIdentification(@NotNull NHRatingIdentificationActivity activity);
    default void inject(NHRatingIdentificationActivity activity) { injectNHRatingIdentification(activity); }

    /**
     * ReviewPerson and ReviewWork have no overload, while ReviewRating below does, so the three
     * niansheng review screens do not share one call form.
     */
    void injectReviewPersonIdentification(@NotNull ReviewPersonIdentificationActivity activity);

    void injectReviewWorkIdentification(@NotNull ReviewWorkIdentificationActivity activity);

    void injectReviewRatingIdentification(@NotNull ReviewRatingIdentificationActivity activity);
    default void inject(ReviewRatingIdentificationActivity activity) { injectReviewRatingIdentification(activity); }

    void injectSDReplenishment(@NotNull SDReplenishmentActivity activity);
    default void inject(SDReplenishmentActivity activity) { injectSDReplenishment(activity); }

    /**
     * Of the SD review screens only the person one lacks an overload; its work and rating peers
     * accept inject directly.
     */
    void injectReviewSDPersonIdentification(@NotNull ReviewSDPersonIdentificationActivity activity);

    void injectReviewSDWorkIdentification(@NotNull ReviewSDWorkIdentificationActivity activity);
    default void inject(ReviewSDWorkIdentificationActivity activity) { injectReviewSDWorkIdentification(activity); }

    void injectReviewSDRatingIdentification(@NotNull ReviewSDRatingIdentificationActivity activity);
    default void inject(ReviewSDRatingIdentificationActivity activity) { injectReviewSDRatingIdentification(activity); }

    /**
     * The NH review screens in niansheng.nh all have overloads, unlike the unprefixed review
     * group.
     */
    void injectReviewNHPersonIdentification(@NotNull ReviewNHPersonIdentificationActivity activity);
    default void inject(ReviewNHPersonIdentificationActivity activity) { injectReviewNHPersonIdentification(activity); }

    void injectReviewNHWorkIdentification(@NotNull ReviewNHWorkIdentificationActivity activity);
    default void inject(ReviewNHWorkIdentificationActivity activity) { injectReviewNHWorkIdentification(activity); }

    void injectReviewNHRatingIdentification(@NotNull ReviewNHRatingIdentificationActivity activity);
    default void inject(ReviewNHRatingIdentificationActivity activity) { injectReviewNHRatingIdentification(activity); }


    /**
     * NHrcpdIdentification, NHrcpdCheckInfo and SDRcpdPersonIdentification are reachable only by
     * their named methods. SDRcpdWork and SDRcpdRating are the only rcpd screens with an overload.
     */
    void injectNHrcpdIdentification(@NotNull NHrcpdIdentificationActivity activity);

    void injectNHrcpdCheckInfo(@NotNull NHrcpdCheckInfoActivity activity);

    void injectSDRcpdPersonIdentification(@NotNull SDRcpdPersonIdentificationActivity activity);

    /**
     * Adding a screen requires an abstract method, plus a forwarding overload if the short form is
     * wanted. A default method alone would inject nothing.
     */
    void injectSDRcpdRatingIdentification(@NotNull SDRcpdRatingIdentificationActivity activity);
    default void inject(SDRcpdRatingIdentificationActivity activity) { injectSDRcpdRatingIdentification(activity); }
}
