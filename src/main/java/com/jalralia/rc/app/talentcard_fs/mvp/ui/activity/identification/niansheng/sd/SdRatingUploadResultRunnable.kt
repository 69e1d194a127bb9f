/*
 * Handles the SD rating upload result. On success with saveRequested set, it moves to the SD work
 * screen with policyType. On success without it, the presenter applies auth, the form is rebound
 * and a toast shows. On failure, it sends the application under the "SD" code with a listener that
 * reports back to this activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd

import android.content.Intent
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter

/**
 * 评定信息上传结果回调：成功时跳转或保存，否则发送申请
 */
class SdRatingUploadResultRunnable(
    private val success: Boolean,
    private val activity: ReviewSDRatingIdentificationActivity
) : Runnable {

    override fun run() {
        if (success) {
            // saveRequested separates a request to move on, which leaves this screen, from a plain
            // save that stays here.
            if (activity.saveRequested) {
                activity.saveRequested = false
                val intent = Intent(activity, ReviewSDWorkIdentificationActivity::class.java)
                intent.putExtra("policyType", activity.policyType)
                activity.startActivity(intent)
                activity.finish()
            } else {
                (activity.presenter as IdentificationPresenter).applyAuth(activity.auth, activity.identityType, false)
                // Rebinds the form from the same auth object that was just passed to the
                // presenter's applyAuth.
                ReviewSDRatingIdentificationActivity.bindAuthStatic(activity, activity.auth)
                UiUtils.makeText(activity, "保存成功")
            }
        } else {
            (activity.presenter as IdentificationPresenter).sendApplyWithPolicy(
                activity,
                activity.auth.policyType,
                "SD",
                activity.auth,
                SdRatingSendApplyListener(activity)
            )
        }
    }
}
