/*
 * Runs after the person identification upload. On success it refills the form from the activity's
 * auth and shows a saved toast. Otherwise it opens the work identification screen and closes this
 * one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh

import android.content.Intent
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils

/**
 * 个人认证上传结果回调：成功时刷新表单，否则跳转工作认定页
 */
class NhPersonUploadResultRunnable(
    private val success: Boolean,
    private val activity: ReviewNHPersonIdentificationActivity
) : Runnable {

    override fun run() {
        if (success) {
            ReviewNHPersonIdentificationActivity.fillFormFromAuth(activity, activity.auth)
            UiUtils.makeText(activity, "保存成功")
        } else {
            // The safe call skips the flag when auth is null, but navigation still happens.
            activity.auth?.apply {
                isChooseAllSend = true
            }

            val intent = Intent(activity, ReviewNHWorkIdentificationActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
