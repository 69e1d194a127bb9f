/*
 * Holds the fields of a conference application form as mutable strings; each defaults to empty,
 * except policyType, which is preset to "1006".
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * The generated equals, hashCode, toString and copy cover only these constructor properties, so
 * any state inherited from SupportImage is ignored when two instances are compared or copied.
 */
data class JoinConference(
    var realName: String = "",
    var level: String = "",
    var certificateNo: String = "",
    var applyTime: String = "", // 申请日期
    var policyType: String = "1006",
    var inNanHaiWorkTime: String = "",
    var telephone: String = "",
    var workCompanyId: String = "",
    var post: String = "",
    var allowanceAmount: String = "",// 补贴金额
    var payBank: String = "", // 发放银行
    var localPlace: String = "",
    var applyType: String = "", // 申请途径
    var companyName: String = "",
    var conferenceName: String = "",
    // 参加开始时间
    var joinTime: String = "",
    var conferenceLevel: String = "",// 名称
    var conferenceLevelCode: String = "",// 代码
    var expenditure: String = "", // 费用
    var bankCardId: String = "",
    var bankCardTitle: String = ""
) : SupportImage()
