/*
 * A fastjson-mapped talent profile in which every field has a non-null default (an empty string,
 * 0, or an empty JSONObject), so a JSON key that is absent leaves a usable value. The member
 * functions turn stored codes into Chinese display labels, and the apply-type setters turn labels
 * back into codes. The general setter and getter for the application category and the NH pair all
 * read and write the same applyType field, but they use different code tables. A code written
 * through one pair must therefore be read back through the same pair. Certificate labels come from
 * a companion function that takes an Int, so it needs no instance.
 */
package me.jessyan.armscomponent.commonsdk.model.entity

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

/**
 * @Description 人才信息
 */
data class TalentInfo(
    @JSONField(name = "id") var id: String = "",
    @JSONField(name = "userId") var userId: String = "",
    @JSONField(name = "telephone") var telephone: String = "",
    @JSONField(name = "level") var level: String = "",//等级
    @JSONField(name = "seniorLevel") var seniorLevel: String = "",//入选等级
    @JSONField(name = "realName") var realName: String = "",//英文名
    @JSONField(name = "chineseName") var chineseName: String = "",//姓名
    @JSONField(name = "gender") var gender: String = "",//性别
    @JSONField(name = "birthday") var birthday: String = "",//出生年月
    @JSONField(name = "birthAddress") var birthAddress: String = "",//出生地
    @JSONField(name = "nation") var nation: String = "",//民族
    @JSONField(name = "politicalStatus") var politicalStatus: String = "",//政治面貌
    @JSONField(name = "certificateType") var certificateType: Int = 0,//证件类型 0-身份证 1-护照 2-通行证（港澳台同胞适用）
    @JSONField(name = "certificateNo") var certificateNo: String = "",//证件号
    @JSONField(name = "address") var address: String = "",//现居住城市
    @JSONField(name = "workAddress") var workAddress: String = "",//工作地点
    @JSONField(name = "corporationNature") var corporationNature: String = "",//公司性质
    @JSONField(name = "occupationType") var occupationType: String = "",//职业类型
    @JSONField(name = "occupationQualification") var occupationQualification: String = "",//职业资格
    @JSONField(name = "post") var post: String = "",//职务
    @JSONField(name = "profession") var profession: String = "",//职称
    @JSONField(name = "laborContractType") var laborContractType: String = "",//劳动合同类型
    @JSONField(name = "education") var education: String = "",//学历
    @JSONField(name = "laborContractStart") var laborContractStart: String = "",//劳动合同开始时间
    @JSONField(name = "laborContractEnd") var laborContractEnd: String = "",//劳动合同结束时间
    @JSONField(name = "major") var major: String = "",//专业
    @JSONField(name = "graduateCollege") var graduateCollege: String = "",//毕业院校
    @JSONField(name = "graduateTime") var graduateTime: String = "",//毕业时间
    @JSONField(name = "highestDegree") var highestDegree: String = "",//最高学位
    @JSONField(name = "grantingUnit") var grantingUnit: String = "",//学位授予单位
    @JSONField(name = "grantingTime") var grantingTime: String = "",//学位授予时间
    @JSONField(name = "socialSecurityStartDate") var socialSecurityStartDate: String = "",//社保开始缴纳时间
    @JSONField(name = "incomeTaxStartDate") var incomeTaxStartDate: String = "",//个税开始缴纳时间
    @JSONField(name = "incomeTaxTime") var incomeTaxTime: String = "",//个税缴纳次数
    @JSONField(name = "field") var field: String = "",//所属领域
    @JSONField(name = "fieldId") var fieldId: String = "",//所属领域id
    @JSONField(name = "param1") var param1: String = "",//所属单位
    @JSONField(name = "socialSecurityStatus") var socialSecurityStatus: String = "",//社保缴纳状态
    @JSONField(name = "socialSecurityYearStatus") var socialSecurityYearStatus: String = "",//社保缴纳一年以上状态
    @JSONField(name = "incomeTaxStatus") var incomeTaxStatus: String = "",//个税缴纳状态
    @JSONField(name = "incomeTaxAuthStatus") var incomeTaxAuthStatus: String = "",//个税授权状态
    @JSONField(name = "occupation") var occupation: String = "",//工作单位
    @JSONField(name = "userName") var userName: String = "",//账号
    @JSONField(name = "declarationStandard") var declarationStandard: String = "",//申报标准
    @JSONField(name = "supportPolicy") var supportPolicy: String = "",//扶持政策
    @JSONField(name = "subdistrict") var subdistrict: String = "",//街道
    @JSONField(name = "subdistrictNo") var subdistrictNo: String = "",//街道代码
    @JSONField(name = "nationality") var nationality: String = "",//国籍
    @JSONField(name = "degreeMajor") var degreeMajor: String = "",//学位授予专业
    @JSONField(name = "agreementType") var agreementType: String = "",//协议类型
    @JSONField(name = "personImg") var personImg: String = "",//头像
    @JSONField(name = "idCardNoView") var idCardNoView: String = "",//证件号面
    @JSONField(name = "title") var title: String = "",//职称
    @JSONField(name = "titleQualification") var titleQualification: String = "",//职称资质
    @JSONField(name = "qualificationTime") var qualificationTime: String = "",//职称获取时间
    @JSONField(name = "imgMap") var imgMap: JSONObject = JSONObject(),//图片需要的字段
    @JSONField(name = "applyTime") var applyTime: String = "",//申报时间
    @JSONField(name = "companyName") var companyName: String = "",//企业名称
    @JSONField(name = "companyId") var companyId: String = "",//企业ID
    @JSONField(name = "imgList") var imgList: JSONObject = JSONObject(),//类型-图片url
    @JSONField(name = "qualification") var qualification: String = "",//资质
    @JSONField(name = "applyType") var applyType: String = "",//申报小类
    @JSONField(name = "subApplyType") var subApplyType: String = "",//申报二级分类
    @JSONField(name = "companyChangeIsRead") var companyChangeIsRead: String = "",//变更企业是否审核
    @JSONField(name = "applyAuthLevel") var applyAuthLevel: String = "",//定级认定级别
    @JSONField(name = "status") var status: String = "",//状态
    @JSONField(name = "pushDeclarationStandard") var pushDeclarationStandard: String = "",//转入服务申报标准
    @JSONField(name = "declarationStandardId") var declarationStandardId: String = "",//申报标准id
    @JSONField(name = "levelId") var levelId: String = "",//等级id
    @JSONField(name = "email") var email: String = "",//邮箱
    @JSONField(name = "socialSecurityAuthStatus") var socialSecurityAuthStatus: String = "",//社保授权状态
    @JSONField(name = "talentLevel") var talentLevel: String = "",//人才等级
    @JSONField(name = "talentStandard") var talentStandard: String = "",//人才标准
    @JSONField(name = "retire") var retire: String = "",
    @JSONField(name = "pioneeringWork") var pioneeringWork: String = "",//开拓
) {
    /**
     * 格式化生日
     */
    fun formatBirthday(): String {
        // The year, month and day characters are swapped for dashes, and the day character is
        // removed. For example, "1990年5月3日" becomes "1990-5-3", with no zero padding. A value that
        // is already dashed, such as "1990-05-03", passes through unchanged.
        return birthday.replace("年", "-").replace("月", "-").replace("日", "")
    }

    /**
     * 是否有社保缴纳1年以上记录
     */
    fun getSocialSecurityYearStatusName(): String {
        // The code "1" maps to yes and "0" maps to no. An empty field and any other code both give
        // "", so a caller cannot tell an unset status from an unknown one.
        return if (TextUtils.isEmpty(socialSecurityYearStatus)) {
            ""
        } else {
            if (socialSecurityYearStatus == "1") {
                "是"
            } else if (socialSecurityYearStatus == "0") {
                "否"
            } else {
                ""
            }
        }
    }
    companion object {
        /**
         * The codes match the certificateType field (0, 1, 2), but the caller must pass the value
         * in, for example getCertificateTypeName(info.certificateType). Any other integer, such as
         * -1 or 3, gives "".
         */
        fun getCertificateTypeName(type: Int): String {
            return when (type) {
                0 -> "身份证"
                1 -> "护照"
                2 -> "通行证（港澳台同胞适用）"
                else -> ""
            }
        }
    }
    /**
     * 是否为个税授权名称
     */
    fun getIncomeTaxAuthStatusName(): String {
        // Only "1" (authorised) and "2" (not authorised, upload documents yourself) have labels.
        // "0", an empty field or any other value gives "".
        return if (TextUtils.isEmpty(incomeTaxAuthStatus)) {
            ""
        } else {
            if (incomeTaxAuthStatus == "1") {
                "授权"
            } else if (incomeTaxAuthStatus == "2") {
                "不授权（自行上传资料）"
            } else {
                ""
            }
        }
    }
    /**
     * 根据名称获取申报分类
     */
     fun setApplyTypeForName(applyTypeName: String) {
        // The name must match one of the labels exactly. Any unmatched name, including a blank
        // one, resets applyType to "" and discards the previous code.
        applyType = when {
            applyTypeName == "全职人员" -> {
                "0"
            }
            // The codes do not follow label order here: 自由职业者 is "2", while 创业人员 below is "1".
            // Code "3" is never produced by this table.
            applyTypeName == "自由职业者" -> {
                "2"
            }
            // Round trip: setApplyTypeForName("创业人员") stores "1", and getApplyTypeName() then
            // returns "创业人员".
            applyTypeName == "创业人员" -> {
                "1"
            }
            applyTypeName == "公务员" -> {
                "4"
            }
            applyTypeName == "退休人员" -> {
                "5"
            }
            else -> {
                ""
            }
        }
    }
    /**
     * 根据名称获取宁海申报分类
     */
     fun setApplyTypeForNameNH(applyTypeName: String) {
        // This table conflicts with the general one. Here "1" means 柔性引进 and 创业人员 is "3". After
        // setApplyTypeForNameNH("创业人员"), getApplyTypeName() returns "" because "3" has no general
        // label. Code "1" would read as 创业人员 through the general getter even though it was stored
        // as 柔性引进.
        applyType = when {
            // The match is exact and includes the full-width parentheses. A plain "全职人员" falls
            // through to "" here.
            applyTypeName == "全职人员（公务员除外）" -> {
                "0"
            }
            applyTypeName == "柔性引进" -> {
                "1"
            }
            applyTypeName == "创业人员" -> {
                "3"
            }
            else -> {
                ""
            }
        }
    }
    /**
     * 申报小类
     */
    fun getApplyTypeName(): String {
        // This is the inverse of setApplyTypeForName. An empty applyType returns "" before the
        // when is reached.
        return if (TextUtils.isEmpty(applyType)) {
            ""
        } else {
            // "3" has no entry, so a code stored by the NH setter for 创业人员 shows as blank here.
            when (applyType) {
                "0" -> "全职人员"
                "1" -> "创业人员"
                "2" -> "自由职业者"
                "4" -> "公务员"
                "5" -> "退休人员"
                else -> ""
            }
        }
    }

    /**
     * 申报小类
     */
    fun getApplyTypeNameNH(): String {
        // This is the inverse of setApplyTypeForNameNH. Use it only for records whose applyType
        // was set with the NH table.
        return if (TextUtils.isEmpty(applyType)) {
            ""
        } else {
            // "2", "4" and "5", which the general table produces, have no NH label and give "".
            when (applyType) {
                "0" -> "全职人员（公务员除外）"
                "1" -> "柔性引进"
                "3" -> "创业人员"
                else -> ""
            }
        }
    }
}
