/*
 * Declares the same view and model methods as EducationImproveContract: the view shows an
 * EduPromotion whole or as detail, and the model loads modification data by id.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EduPromotion
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EduPromotionModify
import io.reactivex.Observable

interface EducationPromotionIncentiveContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View : BaseSupportView {
        fun showPromotion(promotion: EduPromotion)
        fun showPromotionDetail(promotion: EduPromotion)
    }

    interface Model : IModel {
        /**
         * Callers must subscribe to the returned Observable to receive the data or an error.
         */
        fun fetchPromotionModify(id: String): Observable<EduPromotionModify>
    }
}
