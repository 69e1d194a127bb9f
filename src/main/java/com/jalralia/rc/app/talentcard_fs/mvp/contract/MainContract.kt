/*
 * Declares what the main screen's view must handle: turning tabs on or off, showing a review
 * status, showing or hiding the bottom tab bar, and taking a center tab listener. None of the four
 * methods has a default body, so each implementation must supply all of them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ReviewStatus
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity

interface MainContract {

    interface View : IView {

        /**
         * 设置 tab 是否可用
         */
        fun setTabEnabled(enable: Boolean)

        /**
         * 显示审核状态
         */
        fun showReviewStatus(reviewStatus: ReviewStatus)

        /**
         * 设置 centertab 回调
         */
        fun setCenterTabListener(listener: MainActivity.CenterTabChangeListener)

        /**
         * 设置底部 tab 是否可见
         */
        fun setBottomTabVisible(visible: Boolean)
    }

    interface Model : IModel

}
