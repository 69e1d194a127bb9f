/*
 * Declares a view for post and name list data, and a model that adds nothing to IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MainField
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PostNameListVo

/**
 * ================================================
 * 岗位 ——》姓名 列表
 *
 * ================================================
 */
interface PostNameListContract {

    interface View : IView {
        /**
         * This method has an empty default body, so overriding it is optional; showPostNameList
         * must be implemented and may receive null.
         */
        fun showMainField(mainField: MainField) {}

        fun showPostNameList(postNameList: PostNameListVo?)
    }

    interface Model : IModel {
    }
}
