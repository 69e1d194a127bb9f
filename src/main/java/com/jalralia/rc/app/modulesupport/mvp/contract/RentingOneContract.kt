/*
 * Declares renting roles: the view shows a RentingEntity in two forms, and the model uploads an
 * image from a local file path, returning a ModifyBean that wraps a SupportImage.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RentingEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage
import io.reactivex.Observable

interface RentingOneContract {

    interface View : BaseSupportView {
        fun showRenting(renting: RentingEntity)
        fun showRentingDetail(renting: RentingEntity)
    }

    interface Model : IModel {
        /**
         * This has the same signature as uploadSupportImage in JoinLearningMeetingContract, so
         * both return the same wrapped result type.
         */
        fun uploadSupportImage(filePath: String): Observable<ModifyBean<SupportImage>>
    }
}
