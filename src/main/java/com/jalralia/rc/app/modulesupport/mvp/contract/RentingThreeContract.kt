/*
 * Declares renting summary roles: the view shows a RentingEntity as a summary or as its detail,
 * and the model uploads a renting image from a file path through an Observable.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RentingEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage
import io.reactivex.Observable

interface RentingThreeContract {

    interface View : BaseSupportView {
        fun showRentingSummary(renting: RentingEntity)
        fun showRentingSummaryDetail(renting: RentingEntity)
    }

    interface Model : IModel {
        /**
         * This returns the same ModifyBean<SupportImage> type as the upload in RentingOneContract,
         * under a different method name.
         */
        fun uploadRentingImage(filePath: String): Observable<ModifyBean<SupportImage>>
    }
}
