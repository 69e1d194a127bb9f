/*
 * Routes send-apply results for the SD rating screen. An error's throwable goes to
 * showRequestError, and a successful BaseJson response goes to showPayResult, both on the activity
 * held since construction.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd

import com.jess.arms.http.BaseJson
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentPresenter

/**
 * 发送申请回调，将结果转交给页面
 */
class SdRatingSendApplyListener(
    private val activity: ReviewSDRatingIdentificationActivity
) : TalentPresenter.OnSendApplyListener {

    override fun onError2(throwable: Throwable) {
        activity.showRequestError(throwable)
    }

    override fun onSuccess(baseJson: BaseJson<*>) {
        activity.showPayResult(baseJson)
    }
}
