package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * Unset fields hold "" rather than null. Each display string and its code, such as idTypeStr and
 * idTypeCode, are set separately, and nothing keeps them matched. equals, hashCode and copy skip
 * state inherited from SupportImage.
 */
data class ResearchIncentive(
    var policyType: String = "1023",//政策类型 1023--人才科研激励
    var realName: String = "",//真实姓名
    var idTypeStr: String = "",//证件类型
    var idTypeCode: String = "",//证件类型编码
    var idNumber: String = "",//证件号码
    var telephone: String = "",//手机号码
    var gender: String = "",//性别
    var birthDate: String = "",//出生日期
    var companyName: String = "",//单位全称
    var workCompanyId: String = "",//单位性质ID
    var workCompanyType: String = "",//单位性质
    var companyTelephone: String = "",//单位电话号码
    var workField: String = "",//所在领域
    var certType: String = "",//证书类型
    var certTypeCode: String = "",//证书类型编码
    var certManageNum: String = "",//证书编号
    var registeNum: String = "",//登记号
    var everApplyStr: String = "",//是否申请过人才科研激励耀创英才
    var everApplyCode: String = "",//是否申请过人才科研激励耀创英才编码
    var applyStatus: String = "",//办理状态
    var bankCardTitle: String = "",//银行名称
    var bankCardId: String = "",//账户ID
    var payee: String = "",//申请人
    var accountNo: String = "",//开招账号
    var bankOfDeposit: String = "",//开户银行
    var annualSubsidiesCode: String = "",//年度累计获得补贴编码
    var annualSubsidies: String = "",//年度累计获得补贴
    var areaOrTownCodeStr: String = "",//所在区县
    var areaOrTownCode: String = ""
) : SupportImage()
