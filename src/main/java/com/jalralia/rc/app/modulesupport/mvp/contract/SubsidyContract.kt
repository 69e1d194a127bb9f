/*
 * Pairs a BaseSupportView that renders a possibly null subsidy entity with a model that adds
 * nothing to IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SubsidyEntity

interface SubsidyContract {
    interface View: BaseSupportView {
        fun showSubsidy(entity: SubsidyEntity?)
    }
    interface Model: IModel {
    }
}
