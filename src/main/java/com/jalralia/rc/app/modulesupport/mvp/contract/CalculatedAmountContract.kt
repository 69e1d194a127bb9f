/*
 * Contract for the calculated-amount screen. Its View shows basic info and must accept null, and
 * its Model adds nothing to IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.BasicInfoPo

interface CalculatedAmountContract {
    interface View : BaseSupportView {

        /**
         * 展示基础数据信息；
         */
        fun showBasicInfo(basicInfo:BasicInfoPo?)

    }
    interface Model : IModel
}
