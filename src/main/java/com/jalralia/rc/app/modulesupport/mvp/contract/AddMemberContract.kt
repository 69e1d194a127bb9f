/*
 * Contract for adding members. The View, built on BaseSupportView, receives conference-join data,
 * and the Model exposes image upload as an RxJava Observable.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage

import io.reactivex.Observable

interface AddMemberContract {
    interface View : BaseSupportView {

        fun showJoinConference(joinConference: JoinConference)

        /**
         * 获取人员参加结果；
         */
        fun showJoinResult(joinConference: JoinConference)

    }
    interface Model : IModel{
        /**
         * Takes a path string. The upload result arrives as a ModifyBean wrapping a SupportImage.
         */
        fun uploadImage(path: String): Observable<ModifyBean<SupportImage>>
    }
}
