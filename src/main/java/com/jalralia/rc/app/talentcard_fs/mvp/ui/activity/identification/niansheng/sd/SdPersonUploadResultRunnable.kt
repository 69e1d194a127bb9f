/*
 * Handles the person upload result for the SD flow. On success it reapplies auth to the form and
 * shows a toast. On failure it flags auth to send everything and opens the SD work screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd

import android.content.Intent
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils

/**
 * 个人认证上传结果回调：成功时刷新表单，否则跳转工作认定页
 */
class SdPersonUploadResultRunnable(
    private val success: Boolean,
    private val activity: ReviewSDPersonIdentificationActivity
) : Runnable {

    override fun run() {
        if (success) {
            ReviewSDPersonIdentificationActivity.applyAuthFromCallback(activity, activity.auth)
            UiUtils.makeText(activity, "保存成功")
        } else {
            activity.auth?.isChooseAllSend = true
            val intent = Intent(activity, ReviewSDWorkIdentificationActivity::class.java)
            // Uses the activity's own policyType field, not the one on auth.
            intent.putExtra("policyType", activity.policyType)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
