/*
 * Holds an application's applicant, employer, post, subsidy and payee fields as one mutable object
 * extending NewTalentInfoEntity; dates, amounts and yes/no answers are all kept as text.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * Every property defaults to an empty string except policyType, which defaults to "1003", so a
 * no-argument instance can be built. Several fields pair a display text with an id or code, such
 * as nhPeiyuCatalogPost and nhPeiyuCatalogPostId. Generated equals and copy cover only these
 * constructor properties, not inherited state.
 */
data class BasicInfoPo(
    var policyType: String ="1003",//政策类别id
    var realName: String = "",
    var level: String = "", //项目级别
    var certificateNo: String = "", //证书编号
    var applyTime: String = "",//授予时间
    var inNanHaiWorkTime: String = "",//工作起始日期
    var telephone: String = "",//移动电话
    var workCompanyId: String ="",//用人单位统一社会信用代码
    var post: String = "",//岗位
    var allowanceAmount: String = "",//拟享受补贴/金额
    var payeeRealName: String = "",//收款人
    var payeeAccount: String = "",//账号/银行卡号
    var payBank: String = "",//开户银行
    var localPlace: String = "",//本地地址/工作所在公司
    var applyType: String = "",//申请单位
    var companyName: String="",
    var bankCardId: String = "",//银行账户证明（银行卡照片）-id
    var bankCardTitle: String = "",//银行账户证明（银行卡照片）
    var nhPeiyuCatalogPost: String ="",//南海培育岗位-名称
    var nhPeiyuCatalogPostId: String = "",//南海培育岗位-id
    var nanhaiTitle: String = "",//南海
    var fsZhongdianCatalogPost: String = "",//佛山重点岗位-名称
    var fsZhongdianCatalogPostId: String = "",//佛山重点岗位-id
    var foshanTitle: String = "",//佛山
    var talentIsInsured: String = "",//是否领取过本类人才相关津贴
    var talentIsInsuredCode: String = "",
    var talentIsIncomeTax: String = "",//是否缴纳个人所得税
    var talentIsIncomeTaxCode: String = "",
) : NewTalentInfoEntity()
