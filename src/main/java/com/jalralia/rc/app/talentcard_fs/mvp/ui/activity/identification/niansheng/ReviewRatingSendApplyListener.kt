/*
 * Passes the outcome of a send-apply request to the rating activity: success goes to
 * showPayResult, and errors from onError2 go to showRequestError.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import com.jess.arms.http.BaseJson
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentPresenter

class ReviewRatingSendApplyListener(private val activity: ReviewRatingIdentificationActivity) :
    TalentPresenter.OnSendApplyListener {

    override fun onSuccess(baseJson: BaseJson<*>) {
        activity.showPayResult(baseJson)
    }

    override fun onError2(e: Throwable) {
        activity.showRequestError(e)
    }

}
