package com.jalralia.rc.app.modulesupport.mvp.model

import com.alibaba.fastjson.JSONObject
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

/**
 * Description:公共的部分
 */
interface BaseSupportView : IView {

    /**
     * 展示社保记录
     */
    fun showSocialSecurity(t: SocialSecurityEntity) {}

    /**
     * 展示公积金
     */
    fun showSdAmount(t: SDAmountEntity) {}

    /**
     * 展示个人固定属性
     */
    fun showTalentInfo(t: TalentInfo) {}

    /**
     * 展示银行卡列表
     */
    fun showBankCards(bankList: List<BankCardListVo>) {}

    /**
     * 展示加载完毕后的表单
     */
    fun onLoadFinished() {}

    /**
     * 展示接口获取原数据
     */
    fun showJsonData(t: JSONObject, isMergePolicy: Boolean) {}

    /**
     * 政策申请数量回调
     */
    fun onGetPolicyApplyCount(count: Int? = 0) {}

    /**
     * 展示预计兑现金额
     */
    fun showRealAmount(t: RealAmount) {}
    /**
     * 展示政策申请状态和版本号
     */
    fun showMarkStatus(t: MarkStatusEntity) {}

    /**
     * 展示政策结果
     */
    fun showResult(policyResult: Any?) {}
}
