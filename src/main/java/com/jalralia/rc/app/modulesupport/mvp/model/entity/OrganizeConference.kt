/*
 * Holds the applicant's, conference's and payee bank details of one application as mutable
 * strings. Every field defaults to an empty string except policyType, which defaults to "1005", so
 * a no-argument instance is ready to fill.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * The generated equals, hashCode, toString and copy cover only these constructor fields, not any
 * state inherited from SupportImage.
 */
data class OrganizeConference(
     //申请人姓名
    var realName :String = "",
    //级别
    var level :String = "",
    //证书编号
    var certificateNo :String = "",
    //申请时间
    var applyTime :String = "",
    var policyType :String = "1005",
    var inNanHaiWorkTime :String = "",
    //手机号码
    var telephone :String = "",
    var workCompanyId :String = "",
    var post :String = "",
    var allowanceAmount :String = "",
    //收款人姓名
    var payeeRealName :String = "",
    //银行卡号
    var payeeAccount :String = "",
    //所属银行
    var payBank :String = "",
    var localPlace :String = "",
    //报销事项
    var applyType :String = "",
    //工作单位
    var companyName :String = "",
    //会议级别
    var conferenceLevel :String = "",
    //会议名称
    var conferenceName :String = "",
    //申请经费 数字
    var expenditure :String = "",
    //加入时间
    var joinTime :String = "",
    //银行卡id
    var bankCardId :String = "",
    //银行卡昵称
    var bankCardTitle :String = "",




    ) : SupportImage()
