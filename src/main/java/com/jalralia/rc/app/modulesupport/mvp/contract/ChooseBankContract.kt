/*
 * Contract for picking a bank across three levels. The View receives the primary, secondary and
 * tertiary OwnedBankVo.DataListBean lists through separate callbacks, while the Model declares
 * nothing beyond IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import me.jessyan.armscomponent.commonres.model.entity.OwnedBankVo

/**
 * 银行选择；
 */
interface ChooseBankContract {
    interface View : IView {

        /**
         * 一级银行；
         */
        fun showBankListPrimary(list: List<OwnedBankVo.DataListBean>)

        /**
         * 二级银行；
         */
        fun showBankListSecondary(list: List<OwnedBankVo.DataListBean>)

        /**
         * 三级银行；
         */
        fun showBankListTertiary(list: List<OwnedBankVo.DataListBean>)

    }
    interface Model : IModel
}
