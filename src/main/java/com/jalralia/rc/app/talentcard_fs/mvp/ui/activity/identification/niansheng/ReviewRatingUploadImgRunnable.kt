/*
 * Continues the rating review in one of three ways. If saved with submitRequested set, it clears
 * the flag and opens the work identification screen. If saved otherwise, it passes auth to
 * applyAuth, rebinds the form and shows a saved toast. If not saved, it sends the application for
 * the policyType under city FS, with results coming back through ReviewRatingSendApplyListener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import android.content.Intent

import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils

class ReviewRatingUploadImgRunnable(
    private val saved: Boolean,
    private val activity: ReviewRatingIdentificationActivity
) : Runnable {

    override fun run() {
        if (saved) {
            if (activity.submitRequested){
                // The flag is reset so that a later saved run takes the applyAuth path.
                activity.submitRequested = false
                val intent =
                    Intent(activity, ReviewWorkIdentificationActivity::class.java)
                intent.putExtra("policyType", activity.policyType)
                activity.startActivity(intent)
                activity.finish()
                return
            }
            ReviewRatingIdentificationActivity.getPresenter(activity).applyAuth(
                activity.auth,
                ReviewRatingIdentificationActivity.getTalentType(activity),
                false
            )
            ReviewRatingIdentificationActivity.bindAuth(activity, activity.auth)
            UiUtils.makeText(activity, "保存成功")
        } else {
            ReviewRatingIdentificationActivity.getPresenter(activity).sendApplyWithPolicy(
                activity,
                activity.policyType,
                "FS",
                activity.auth,
                ReviewRatingSendApplyListener(activity)
            )
        }
    }

}
