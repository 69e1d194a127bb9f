/*
 * Holds one company-change application record read from JSON and turns it into a TalentInfo. Each
 * property is bound to a JSON key by @JSONField, and every property defaults to an empty string or
 * an empty JSONObject, so keys absent from the payload still leave non-null values. The companion
 * converter copies shared fields by a JSON round trip and then fills the company and image fields
 * by hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * for the JVM. The JSON key "isRead" lands in the property read.
 */
data class TalentCompanyChangeVo (
    @JSONField(name = "agreementType")
    var agreementType: String = "",
    @JSONField(name = "applyTime")
    var applyTime: String = "",
    @JSONField(name = "applyTimeStr")
    var applyTimeStr: String = "",
    @JSONField(name = "applyType")
    var applyType: String = "",
    @JSONField(name = "attachmentList")
    var attachmentList: JSONObject = JSONObject(),
    @JSONField(name = "certificateType")
    var certificateType: String = "",
    @JSONField(name = "companyNewId")
    var companyNewId: String = "",
    @JSONField(name = "companyNewName")
    var companyNewName: String = "",
    @JSONField(name = "corporationNature")
    var corporationNature: String = "",
    @JSONField(name = "handleTime")
    var handleTime: String = "",
    @JSONField(name = "handleTimeStr")
    var handleTimeStr: String = "",
    @JSONField(name = "handler")
    var handler: String = "",
    @JSONField(name = "handlerName")
    var handlerName: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "incomeTaxStatus")
    var incomeTaxStatus: String = "",
    @JSONField(name = "incomeTaxAuthStatus")
    var incomeTaxAuthStatus: String = "",
    @JSONField(name = "isRead")
    var read: String = "",
    @JSONField(name = "nationality")
    var nationality: String = "",
    @JSONField(name = "occupation")
    var occupation: String = "",
    @JSONField(name = "orgCompanyId")
    var orgCompanyId: String = "",
    @JSONField(name = "orgCompanyName")
    var orgCompanyName: String = "",
    @JSONField(name = "personId")
    var personId: String = "",
    @JSONField(name = "post")
    var post: String = "",
    @JSONField(name = "realName")
    var realName: String = "",
    @JSONField(name = "remark")
    var remark: String = "",
    @JSONField(name = "runingPolicyApply")
    var runingPolicyApply: String = "",
    @JSONField(name = "runingTalentApply")
    var runingTalentApply: String = "",
    @JSONField(name = "socialSecurityStatus")
    var socialSecurityStatus: String = "",
    @JSONField(name = "socialSecurityYearStatus")
    var socialSecurityYearStatus: String = "",
    @JSONField(name = "status")
    var status: String = "",
    @JSONField(name = "subdistrict")
    var subdistrict: String = "",
    @JSONField(name = "subdistrictNo")
    var subdistrictNo: String = "",
    @JSONField(name = "userId")
    var userId: String = "",
    @JSONField(name = "username")
    var username: String = ""
){
    companion object{
        public fun changeToTalentInfo(talentCompanyChangeVo: TalentCompanyChangeVo): TalentInfo {
            // The record is written to JSON text and parsed back as TalentInfo, so only properties
            // whose JSON names match in both classes carry over.
            val talentInfo = FastJsonUtils.parseObject2(FastJsonUtils.toJsonString(talentCompanyChangeVo),TalentInfo::class.java)
            // The JSON names differ (companyNewId versus companyId), so the round trip cannot link
            // them. The new company's id and name are set here instead, replacing whatever the
            // copy produced.
            talentInfo.companyId= talentCompanyChangeVo.companyNewId
            talentInfo.companyName=talentCompanyChangeVo.companyNewName
            // attachmentList is exposed as TalentInfo.imgList, again because the names differ.
            talentInfo.imgList=talentCompanyChangeVo.attachmentList
            return talentInfo
        }
    }
}
