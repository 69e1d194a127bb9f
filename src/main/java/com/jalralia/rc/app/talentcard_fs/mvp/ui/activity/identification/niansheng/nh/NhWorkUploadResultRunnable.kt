/*
 * Handles the work identification upload result. On success while pending, it opens the person
 * identification screen with isFromWork and policyType. On success otherwise, it reapplies auth to
 * the screen and shows a toast. On failure, it returns to the rating screen with policyType. Both
 * navigating branches finish this activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh

import android.content.Intent
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils

/**
 * 工作认定上传结果回调：成功时跳转个人认证页或保存，否则跳转评定页
 */
class NhWorkUploadResultRunnable(
    private val success: Boolean,
    private val activity: ReviewNHWorkIdentificationActivity
) : Runnable {

    override fun run() {
        if (success) {
            if (activity.pending) {
                activity.pending = false
                val intent = Intent(activity, ReviewNHPersonIdentificationActivity::class.java)
                // Marks the person screen's intent as reached from the work step.
                intent.putExtra("isFromWork", true)
                intent.putExtra("policyType", activity.auth.policyType)
                activity.startActivity(intent)
                activity.finish()
            } else {
                ReviewNHWorkIdentificationActivity.applyAuth(activity, activity.auth)
                UiUtils.makeText(activity, "保存成功")
            }
        } else {
            val intent = Intent(activity, ReviewNHRatingIdentificationActivity::class.java)
            intent.putExtra("policyType", activity.auth.policyType)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
