/*
 * Declares callbacks for showing apply progress or an HTTP error, and a model that adds nothing to
 * IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.http.HttpException
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2

interface NhProgressContract {
    interface View : IView {
        /**
         * Both callbacks have empty default bodies, so a view overrides only the ones it uses.
         */
        fun showApplyProgress(result: ApplyProgressV2) {}
        fun showProgressError(e: HttpException) {}
    }

    interface Model : IModel
}
