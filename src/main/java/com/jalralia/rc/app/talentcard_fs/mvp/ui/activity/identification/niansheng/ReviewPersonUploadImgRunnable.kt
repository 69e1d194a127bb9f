/*
 * Ends a personal review step in one of two ways. If saved, it refills the form from the
 * activity's auth and shows a saved toast. Otherwise it sets isChooseAllSend on auth, opens the
 * work identification screen with the same policyType and closes the current screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import android.content.Intent

import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils

class ReviewPersonUploadImgRunnable(
    private val saved: Boolean,
    private val activity: ReviewPersonIdentificationActivity
) : Runnable {

    override fun run() {
        if (saved) {
            ReviewPersonIdentificationActivity.fillFormFromAuth(activity, activity.auth)
            UiUtils.makeText(activity, "保存成功")
        } else {
            // With a null auth the flag is skipped, but the screen still changes.
            activity.auth?.isChooseAllSend = true
            val intent = Intent(activity, ReviewWorkIdentificationActivity::class.java)
            intent.putExtra("policyType", activity.policyType)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
