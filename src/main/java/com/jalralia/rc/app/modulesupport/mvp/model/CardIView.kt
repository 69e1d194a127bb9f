/*
 * Bank-card callbacks with empty default bodies, so a screen overrides only the ones it needs.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo

interface CardIView {

    /**
     * 展示银行卡列表
     */
    fun showBankCards(bankList: List<BankCardListVo>) {}

    /**
     * 清空银行卡列表
     */
    fun clearBankCards() {}

    /**
     * 展示选中的银行
     */
    fun showBankSelected(bankId: String) {}
}
