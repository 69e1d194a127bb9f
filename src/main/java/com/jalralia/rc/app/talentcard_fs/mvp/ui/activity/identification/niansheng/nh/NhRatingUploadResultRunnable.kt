/*
 * Decides what follows the rating upload. On success with a submit pending, it opens the work
 * identification screen with policyType. On success without one, it refreshes the auth shown on
 * screen. On failure, it sends the application under the "NA" code through the presenter, with a
 * listener that reports back to this activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh

import android.content.Intent
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter

/**
 * 评定信息上传结果回调：成功时跳转或保存，否则发送申请
 */
class NhRatingUploadResultRunnable(
    private var success: Boolean,
    private val activity: ReviewNHRatingIdentificationActivity
) : Runnable {

    override fun run() {
        if (success) {
            // submitting separates a submit, which advances the flow, from a plain save, which
            // stays on this screen.
            if (activity.submitting) {
                // The flag is reset first so that it reflects only one submit request.
                activity.submitting = false

                val intent = Intent(activity, ReviewNHWorkIdentificationActivity::class.java)
                intent.putExtra("policyType", activity.auth.policyType)
                activity.startActivity(intent)
                activity.finish()
            } else {
                ReviewNHRatingIdentificationActivity.refreshAuth(activity, activity.auth)
                UiUtils.makeText(activity, "保存成功")
            }
        } else {
            (activity.presenter as IdentificationPresenter).sendApplyWithPolicy(
                    activity,
                    activity.auth.policyType,
                    "NA",
                    activity.auth,
                    NhRatingSendApplyListener(activity)
            )
        }
    }
}
