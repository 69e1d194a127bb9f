/*
 * Holds one person's application data as a single mutable data class: identity, contact,
 * employment, family members, used invoice and record totals, bank card and social security
 * choices. Every property has a default, so an instance can be created empty and then filled in
 * one field at a time.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * The generated equals, hashCode, copy and toString use only the constructor properties listed
 * here, not state from NewTalentInfoEntity. Each instance gets its own new mutable list for
 * familyInfoList, but the property is typed as a read-only List.
 */
data class RentingEntity(
    var realName: String = "",
    var level: String = "",
    /* 申办类型 */
    var policyType: String = "1017",

    var q1index: String = "0",
    var q2index: String = "0",
    var q3index: String = "0",
    var q4index: String = "0",
    var q1: String = "",
    var q2: String = "",
    var q3: String = "",
    var q4: String = "",
    /*  （建筑面积）*/
    var constructArea: String = "",
    /*  申办人联系电话 */
    var telephone: String = "",
    /*工作单位id*/
    var workCompanyId: String = "",
    var workJob: String = "",
    var idType: String = "",
    var idCard: String = "",
    var gender: String = "",
    /*   婚姻状况  */
    var maritalStatus: String = "",
    var contractStatus: String = "",
    var contractStatusCode: String = "",
    //户籍所在地
    var localPlace: String = "",
    /*   申请类型 */
    var applyType: String = "",
    /* 申办人单位名称 */
    var companyName: String = "",
    /*人才档案岗位id */
    var talentDirectoryPostsId: String = "",
    /*   人才档案岗位名称  */
    var talentDirectoryPostsTitle: String = "",


    /*  家庭成员集合  */
    var familyInfoList: List<AddMember> = mutableListOf(),
    /*   已使用购房发票总额  */
    var purchaseInvoiceSumAmount: String = "",
    /*   已使用租住场记总额  */
    var recordSumAmount: String = "",
    var bankCardId: String = "",
    var bankCardTitle: String = "",
    /*  缴存社保名称 */
    var socialSecurityType: String = "",
    var socialSecurityTypeCode: String = "",
    var version: String = "",
    var gATcertificateNo: String = "",

    ) : NewTalentInfoEntity()
