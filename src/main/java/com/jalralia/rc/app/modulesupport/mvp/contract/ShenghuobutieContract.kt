/*
 * Defines a view contract for several policy screens. The View takes nullable ShenghuobutieEntity,
 * JingshengEntity and TishengxueliEntity results plus a PolicyMajor list, and the Model declares
 * nothing beyond IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JingshengEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PolicyMajor
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ShenghuobutieEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TishengxueliEntity

interface ShenghuobutieContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View: BaseSupportView {
        /**
         * Empty default bodies let an implementer override only the callbacks its screen uses.
         * showPolicyMajors has no default, so every View must implement it.
         */
        fun showShenghuobutie(shenghuobutie: ShenghuobutieEntity?) {}
        fun showPolicyMajors(policyMajors: List<PolicyMajor>)
        fun showJingsheng(jingsheng: JingshengEntity?) {}
        fun showTishengxueli(jingsheng: TishengxueliEntity?) {}
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model: IModel {

    }
}
