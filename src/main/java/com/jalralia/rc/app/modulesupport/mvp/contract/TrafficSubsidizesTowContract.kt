/*
 * Extends the traffic subsidy view with a callback for a raw BaseJson response of any payload
 * type, while the model adds nothing to IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TrafficSubsidizesEntity

interface TrafficSubsidizesTowContract {
    interface View: BaseSupportView {
        fun showTrafficSubsidizes(entity: TrafficSubsidizesEntity?)
        fun showResponse(response: BaseJson<*>)
    }
    interface Model: IModel {
    }
}
