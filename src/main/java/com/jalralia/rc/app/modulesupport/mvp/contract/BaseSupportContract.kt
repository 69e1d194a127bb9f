/*
 * Empty contract pairing BaseSupportView with IModel, adding no methods to either.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView

interface BaseSupportContract {
    interface View : BaseSupportView {

    }
    interface Model : IModel
}
