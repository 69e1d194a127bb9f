package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * All fields default, so a no-argument constructor exists; data-class equality and copy ignore any
 * state inherited from SupportImage.
 */
data class TalentReturnEntity(
    //申请返款类别代码
    var policyType: String = "1019",
    //真实姓名
    var realName: String = "",
    //人才认定级别
    var level: String = "",
    //证件号
    var certificateNo: String = "",
    //申请日期
    var applyTime: String = "",
    //联系电话
    var telephone: String = "",
    //工作单位组织机构代码
    var workCompanyId: String = "",
    //工作单位所在地
    var localPlace: String = "",
    //申请类别
    var applyType: String = "",
    //单位性质
    var corporationNature: String = "",
    //单位名称
    var companyName: String = "",
    //开户银行账号
    var bankCardId: String = "",
    //开户行标题
    var bankCardTitle: String = ""
) : SupportImage()
