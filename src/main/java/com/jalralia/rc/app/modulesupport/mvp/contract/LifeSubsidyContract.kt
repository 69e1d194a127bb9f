/*
 * Splits the living-subsidy flow into a view that shows basic information and a subsidy result,
 * and a model with no operations of its own.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.BasicInfoPo

/**
 * ================================================
 * 生活补助Contract
 *
 * ================================================
 */
interface LifeSubsidyContract {

    interface View : BaseSupportView {
        /**
         * The argument is nullable, so implementations must handle a missing BasicInfoPo.
         */
        fun showBasicInfo(resultJson: BasicInfoPo?)

        /**
         * The star projection on BaseJson means the view cannot depend on the payload's type.
         */
        fun showSubsidyResult(resultJson: BaseJson<*>)
    }

    interface Model : IModel {

    }
}
