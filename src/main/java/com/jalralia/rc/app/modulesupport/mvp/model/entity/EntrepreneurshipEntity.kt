/*
 * Holds one applicant's personal, company, tax and bank details as plain strings, each defaulting
 * to empty so an instance can be built with no arguments.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * As a data class, its equals, hashCode and copy use only these constructor fields, never state
 * inherited from SupportImage.
 */
data class EntrepreneurshipEntity(
    var realName: String = "",  //真实姓名
    var level: String = "",    //英才层次
    var certificateNo: String = "",      //证书号码
    var applyTime: String = "",
    var telephone: String = "",        //联系电话
    var inNanHaiWorkTime: String = "",      //在南海连续工作/创业时间
    var workCompanyId: String = "",
    var companyName: String = "",      //南海公司名称
    var post: String = "",                 //本人职务
    var certificateNumber: String = "",    //证照号码社会统一信用代码
    var registeredCapitalAmount: String = "",            //注册资本
    var legalRepresentative: String = "",   //法定代表人
    var taxNumber: String = "",   //纳税人识别号
    var payTaxesAmount: String = "",
    var companyInfo: String = "",         //（五）近两年企业财务状况和社会贡献
    var structureInfo: String = "",         //（三）企业组织架构和股权结构
    var teamInfo: String = "",
    var projectInfo: String = "",      //公司所属行业和基本经营情况
    var marketProspectInfo: String = "",   //（四）目前主要产品或服务以及市场前景
    var allowanceAmount: String = "",      //(八)享受联系服务待遇金额
    var bankCardId: String = "",
    var bankCardTitle: String = ""         //開戶銀行 許可證銀行
) : SupportImage() {
    /**
     * policyType is one mutable value shared by every instance, so assigning it changes it for all
     * readers.
     */
    companion object {
        //文件夹的类型
        var policyType: String = "1001"
    }
}
