/*
 * Declares the view and model roles around a JoinConference: the view is given one to show, and
 * the model uploads an image from a file path, emitting the result as an RxJava Observable.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage
import io.reactivex.Observable

interface JoinLearningMeetingContract {
    interface View : BaseSupportView {
        /**
         * Both view methods take the same JoinConference type, so callers choose which one to
         * call.
         */
        fun showJoinConferenceDetail(joinConference: JoinConference)
        fun showJoinConference(joinConference: JoinConference)
    }

    interface Model : IModel {
        fun uploadSupportImage(filePath: String): Observable<ModifyBean<SupportImage>>
    }
}
