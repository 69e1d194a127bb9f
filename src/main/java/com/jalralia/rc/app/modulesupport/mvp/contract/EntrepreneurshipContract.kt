/*
 * Pairs a view that shows a possibly null EntrepreneurshipEntity, and optionally a score, with a
 * model that declares nothing beyond IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EntrepreneurshipEntity

interface EntrepreneurshipContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View : BaseSupportView {
        /**
         * The empty default body lets implementers skip the score.
         */
        fun showScore(score: Float) {}
        fun showEntrepreneurship(entrepreneurship: EntrepreneurshipEntity?)
    }

    interface Model : IModel {}
}
