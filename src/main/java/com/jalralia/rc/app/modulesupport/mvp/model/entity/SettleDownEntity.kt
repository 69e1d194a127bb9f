/*
 * Holds an applicant's declaration data as mutable string fields and a list of AddMember entries,
 * built on top of NewTalentInfoEntity.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * Every parameter has a default, so the class can be built with no arguments and filled in field
 * by field; most fields start empty, policyType starts at "1018" and each q index starts at "0".
 * The generated equals, hashCode, toString and copy cover only these constructor properties, not
 * anything inherited from NewTalentInfoEntity, and copy hands the same familyInfoList instance to
 * the new object.
 */
data class SettleDownEntity (
        /**
         * 申报人姓名
         */
        var realName: String = "",

        /**
         * 等级名称
         */
        var level: String = "",
        /**
         * 政策类型id
         */
        var policyType: String = "1018",
        var q1index: String = "0",
    var q2index: String = "0",
    var q3index: String = "0",
    var q4index: String = "0",
        var q1: String = "",
        var q2: String = "",
        var q3: String = "",
        var q4: String = "",
    var  constructArea:String ="",
    var  telephone:String ="",
    ///工作单位id
    var  workCompanyId:String ="",
    ///工作岗位
    var  workJob:String ="",
    ///证件类型(中文版)
    var  idType:String ="",
    ///证件号
    var  idCard:String ="",
    ///性别(中文版)
    var  gender:String ="",
    ///婚姻状况(中文版)
    var  maritalStatus:String ="",
    ///合同情况(中文版)
    var  contractStatus:String ="",
    ///合同情况代码
    var  contractStatusCode:String ="",
    ///现居住地(中文版)
    var  localPlace:String ="",
    ///申办性质(中文版)
    var  applyType:String ="",
    ///公司全名
    var  companyName:String ="",
    ///招聘岗id
    var  talentDirectoryPostsId:String ="",
    ///招聘岗名字
    var  talentDirectoryPostsTitle:String ="",
    ///随迁家属信息
    var  familyInfoList:MutableList<AddMember> =ArrayList(),
    var  purchaseInvoiceSumAmount:String ="",
    var  recordSumAmount:String ="",
    ///银行卡id
    var  bankCardId:String ="",
    ///银行卡名字
    var  bankCardTitle:String ="",
    ///社保类型(中文版)
    var  socialSecurityType:String ="",
    ///社保类型代码
    var  socialSecurityTypeCode:String ="",
    ///房地产购置时间
    var  housePurchaseTime:String ="",
    ///购置地址
    var  housePurchaseAddress:String ="",
    ///购置地址所在城市
    var  housePurchaseAddressCity:String ="",
    ///购置详细地址
    var  housePurchaseAddressDetail:String ="",
    ///贷款开始时间
    var  mortgageStartTime:String ="",
    ///贷款结束时间
    var  mortgageEndTime:String ="",
    ///服务开始时间
    var  serviceStartTime:String ="",
    ///服务结束时间
    var  serviceEndTime:String ="",
    ///港澳台证件号
    var  gATcertificateNo:String =""): NewTalentInfoEntity()
