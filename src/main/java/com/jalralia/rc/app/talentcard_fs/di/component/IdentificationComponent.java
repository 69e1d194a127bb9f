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
 * One graph serves every identification screen below. IdentificationModule plus AppComponent must
 * satisfy the injected dependencies of all of them, or the whole component fails to compile.
 */
@ActivityScope
@Component(modules = IdentificationModule.class, dependencies = AppComponent.class)
public interface IdentificationComponent {
    /**
     * Dagger tells these methods apart by parameter type, not name. Each activity needs its own
     * method taking its exact class, because a supertype parameter injects only the supertype's
     * fields.
     */
    void injectPersonIdentification(PersonIdentificationActivity activity);

    void injectWorkIdentification(WorkIdentificationActivity activity);

    void injectRatingIdentification(RatingIdentificationActivity activity);

    void injectConfirmIdentification(@NotNull ConfirmIdentificationActivity activity);

    void injectConfirmIdentification2(@NotNull ConfirmIdentification2Activity activity);

    void injectConfirmIdentificationResult(@NotNull ConfirmIdentificationResultActivity activity);

    void injectHandleIdentification(HandleIdentificationActivity activity);

    void injectCheckInfo(@NotNull CheckInfoActivity activity);

    /**
     * SD screens start here. Like the CC and NH groups below, they mirror the person, work and
     * rating methods above.
     */
    void injectSDPersonIdentification(@NotNull SDPersonIdentificationActivity activity);

    void injectSDWorkIdentification(@NotNull SDWorkIdentificationActivity activity);

    /**
     * SDRcpdWorkIdentification sits apart from its person and rating siblings at the end. Method
     * order has no effect on injection.
     */
    void injectSDRcpdWorkIdentification(@NotNull SDRcpdWorkIdentificationActivity activity);

    void injectSDRatingIdentification(@NotNull SDRatingIdentificationActivity activity);

    void injectSDIdentificationStatus(@NotNull SDIdentificationStatusActivity activity);

    void injectCCPersonIdentification(@NotNull CCPersonIdentificationActivity activity);

    void injectCCWorkIdentification(@NotNull CCWorkIdentificationActivity activity);

    void injectCCRatingIdentification(@NotNull CCRatingIdentificationActivity activity);


    void injectNHPersonIdentification(@NotNull NHPersonIdentificationActivity activity);

    void injectNHWorkIdentification(@NotNull NHWorkIdentificationActivity activity);

    void injectNHRatingIdentification(@NotNull NHRatingIdentificationActivity activity);

    /**
     * Review screens, including the SD and NH variants further down, share this component. They
     * therefore share any activity-scoped binding within one component instance.
     */
    void injectReviewPersonIdentification(@NotNull ReviewPersonIdentificationActivity activity);

    void injectReviewWorkIdentification(@NotNull ReviewWorkIdentificationActivity activity);

    void injectReviewRatingIdentification(@NotNull ReviewRatingIdentificationActivity activity);

    /**
     * SDReplenishment is injected through this component too, so its dependencies also constrain
     * IdentificationModule.
     */
    void injectSDReplenishment(@NotNull SDReplenishmentActivity activity);

    void injectReviewSDPersonIdentification(@NotNull ReviewSDPersonIdentificationActivity activity);

    void injectReviewSDWorkIdentification(@NotNull ReviewSDWorkIdentificationActivity activity);

    void injectReviewSDRatingIdentification(@NotNull ReviewSDRatingIdentificationActivity activity);

    void injectReviewNHPersonIdentification(@NotNull ReviewNHPersonIdentificationActivity activity);

    void injectReviewNHWorkIdentification(@NotNull ReviewNHWorkIdentificationActivity activity);

    void injectReviewNHRatingIdentification(@NotNull ReviewNHRatingIdentificationActivity activity);


    void injectNHrcpdIdentification(@NotNull NHrcpdIdentificationActivity activity);

    void injectNHrcpdCheckInfo(@NotNull NHrcpdCheckInfoActivity activity);

    void injectSDRcpdPersonIdentification(@NotNull SDRcpdPersonIdentificationActivity activity);

    void injectSDRcpdRatingIdentification(@NotNull SDRcpdRatingIdentificationActivity activity);
}
