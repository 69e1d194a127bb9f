/*
 * Pairs a view with one callback for an ImproveSubsidizesEntity with a model that declares nothing
 * beyond IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ImproveSubsidizesEntity

interface ImproveSubsidizesContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View : BaseSupportView {
        /**
         * The parameter is nullable, so implementations must handle a missing entity.
         */
        fun showImproveSubsidizes(improveSubsidizes: ImproveSubsidizesEntity?)
    }

    interface Model : IModel {}
}
