/*
 * Mutable string record of company, contract, insurance or tax status, education, subject,
 * graduation and bank card fields, several paired with a matching code field, extending
 * SupportImage.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * Empty-string defaults give a no-argument constructor; the generated equals, hashCode and copy
 * cover only these properties, not SupportImage state.
 */
data class TishengxueliEntity(
    var companyName: String = "",
    var workCompanyId: String = "",
    var contractType: String = "",
    var insureOrIncomeTaxStatus: String = "",
    var insureOrIncomeTaxStatusCode: String = "",
    var getEducationType: String = "", // 学历获取方式
    var getEducation: String = "", // 当前学历
    var getEducationCode: String = "",
    var subject: String = "",
    var subjectCode: String = "",
    var shortTalentSubjectParent: String = "", // 人才短缺专业
    var shortTalentSubjectParentCode: String = "", // 短缺专业
    var getFrom: String = "", // 毕业院校
    var getTime: String = "", // 毕业时间
    var bankCardTitle: String = "",
    var bankCardId: String = ""
) : SupportImage()
