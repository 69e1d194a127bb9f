/*
 * Continues the work review in one of three ways. If saved with submitted set, it clears the flag
 * and opens the personal identification screen with isFromWork true. If saved otherwise, it
 * reloads the form through onAuthLoaded and shows a saved toast. If not saved, it goes straight to
 * the rating screen. Each navigation carries policyType and finishes the work screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import android.content.Intent

import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils

class ReviewWorkUploadImgRunnable(
    private val saved: Boolean,
    private val instance: ReviewWorkIdentificationActivity
) : Runnable {
    override fun run() {
        if (saved) {
            if (instance.submitted) {
                instance.submitted = false
                //进入下一级界面
                val intent =
                    Intent(instance, ReviewPersonIdentificationActivity::class.java)
                intent.putExtra("isFromWork", true)
                intent.putExtra("policyType", instance.policyType)
                instance.startActivity(intent)
                instance.finish()
                return
            }
            instance.onAuthLoaded(instance, instance.auth)
            UiUtils.makeText(instance, "保存成功")
        } else {
            //直接进入评分界面
            val intent =
                Intent(instance, ReviewRatingIdentificationActivity::class.java)
            intent.putExtra("policyType", instance.policyType)
            instance.startActivity(intent)
            instance.finish()
        }

    }

}
