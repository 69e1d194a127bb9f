/*
 * Defines the callbacks an add-bank-card screen implements: bank name and number, talent details,
 * the raw server response for adding a card, and messages. Its Model adds no members beyond
 * IModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

interface AddBankCardContract {
    interface View : IView {

        /**
         * 银行信息；
         */
        fun showBankInfo(name:String,num:String)

        /**
         * 人才信息；
         */
        fun showTalentInfo(info: TalentInfo)

        /**
         * 添加银行卡信息返回；
         */
        fun showResult(result: BaseJson<*>)

        /**
         * 消息；
         */
        override fun showMessage(message: String)

    }
    interface Model : IModel
}
