/*
 * Pairs a BaseSupportView that renders a nullable traffic subsidy entity with a model that adds no
 * members beyond IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TrafficSubsidizesEntity

interface TrafficSubsidizesContract {
    interface View: BaseSupportView {
        fun showTrafficSubsidizes(entity: TrafficSubsidizesEntity?)
    }
    interface Model: IModel {
    }
}
