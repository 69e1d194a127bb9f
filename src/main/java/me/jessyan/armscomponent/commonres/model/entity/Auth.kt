/*
 * Holds one applicant's certification form as a mutable, serializable record and turns it into the
 * flat string parameters of a submission request. formatAuthData takes an Auth and a city code and
 * builds a key-sorted map. It drops blank values through filterNull and converts status words to
 * codes with the companion helpers. It also embeds JSON for the title and qualification lists that
 * configTitleList and configOccupationList filter. Those two filters read the city from
 * PreferenceUtils, not from the city argument, so both sources shape one request; the name helpers
 * map type codes back to labels.
 */
package me.jessyan.armscomponent.commonres.model.entity

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import java.io.Serializable
import java.util.TreeMap
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Most fields default to empty strings, false or empty collections, which filterNull leaves out of
 * the request. subdistrictNo and applyCard default to non-empty values, so they are sent unless
 * cleared, and certificateType is always sent because 0 becomes "0".
 */
data class Auth(

    var realName: String = "",//用户名姓名

    var chineseName: String = "",//中文名

    var gender: String = "",//性别

    var birthday: String = "",//出生日期

    var birthAddress: String = "",//籍贯

    var nation: String = "",//民族

    var nationality: String = "",//国籍

    var maritalStatusCode: String = "",//婚姻状况
    var maritalStatusStr: String = "",//婚姻状况

    var politicalStatus: String = "",//政治面貌

    var certificateType: Int = 0,//证件类型

    var certificateNo: String = "",//身份证号或者证件号码

    var address: String = "",//户籍所在地

    var socialSecurityStatus: String = "",//是否有社保

    var socialSecurityStartDate: String = "",//社保时间

    var incomeTaxStatus: String = "",//是否有提供个税

    var incomeTaxStartDate: String = "",//个税起始时间

    var workAddress: String = "",//工作地点

    var corporationNature: String = "",//工作单位

    var post: String = "",//职位

    var profession: String = "",//所属行业

    var laborContractType: String = "",//劳动合同类型

    var laborContractStart: String = "",//劳动合同起始时间

    var laborContractEnd: String = "",//劳动合同结束时间

    var education: String = "",//学历

    var field: String = "",//研究专业领域

    var fieldId: String = "",//研究专业领域Id

    var applyAuthLevel: String = "",//申请级别

    var major: String = "",//专业

    var graduateCollege: String = "",//毕业院校

    var graduateTime: String = "",//毕业时间

    var highestDegree: String = "",//最高学位

    var degreeMajor: String = "",//学位专业

    var grantingUnit: String = "",//授予单位

    var grantingTime: String = "",//授予时间

    var title: String = "",

    var titleLevel: String = "",//职称级别

    var titleTime: String = "",//职称时间

    var occupationQualification: String = "",//职业资格

    var occupationQualificationLevel: String = "",//职业资格级别

    var imgJson: JSONObject = JSONObject(),
    var idImgList: List<String> = emptyList(),//身份证正反面图片地址

    var addressCity: String = "",

    var addressCityDetail: String = "",

    var occupationType: String = "",

    var subdistrict: String = "",//街道

    var subdistrictNo: String = "440605011000",//街道编号

    var applyId: String = "", //申请Id

    var work: String = "",    //身份类型
    var occupationAndTitleList: MutableList<OccupationAndTitle> = ArrayList(),//职业资格和职称

    var talentStandardList: MutableList<String> = ArrayList(),//人才标准

    var qualification: String = "",


    var companyId: String = "",

    var isChooseAllSend: Boolean = false,

    var declarationStandard: String = "",
    var declarationStandardId: String = "",
    var supportPolicy: String = "",
    var agreementType: String = "",
    var standardId: Int = 0,//申报标准

    var version: String = "",//申报版本

    var requestCode: Int = 0,//请求码
    var terminalType: String = "",

    var applyCard: String = "00",

    var occupation: String = "",

    var socialSecurityYearStatus: String = "",//社保缴纳年限状态

    var allopatry: String = "",//市内外市

    var telephone: String = "",
    var incomeTaxAuthStatus: String = "",
    var isAlreadySend: Boolean = false,
    var isLevel8: Boolean = false,
    var abilityIntroduction: String = "",
    var isReIdentify: Boolean = false,
    var email: String = "",
    var socialSecurityAuthStatus: String = "",
    var isSupplementary: Boolean = false,

    var pushDeclarationStandard: String = "",

    var identificationCity: String = "",  //申请市

    var applyType: String = "",//身份类型

    var applyTypeStr: String = "",//身份类型字符串

    var subApplyType: String = "",//子身份类型
    var subApplyTypeStr: String = "",//子身份类型字符串

    var highestDegreeNo: String = "",//学位

    var qualificationNew: MutableList<TitleAndQualification> = ArrayList(),

    var isDeploy: String = "",//是否为现场办理

    var companyAddress: String = "",


    var adminAreaName: String = "",//办理区域Name

    var adminAreaCode: String = "",//办理区域Code

    var policyType: String = "",

    var retire: String = "",//是否退休

    var pioneeringWork: String = "",//是否开拓引进人才计划

    var isOriginRouXin: Boolean = false, //是否是柔性引进转过来

    var performanceResult: String = "", //业绩


    var isModify: Boolean = false,

    var talentStatus: String = ""

) : Serializable {

    /**
     * 不同的的应用场景上传的职业格式不同，用于筛选出对应城市的职称资格
     */
    fun configOccupationList(): List<OccupationQualification> {
        // An empty list skips the preference lookup and falls through to the empty result; so does
        // any city code outside the four branches.
        if (occupationAndTitleList.size > 0) {
            // CC, FS and SD keep the same two type labels, while NA matches a different label for
            // the exam category. Each kept entry contributes only its occupationQualification
            // part.
            return when (PreferenceUtils.getCognizanceOfCity()) {
                "CC" -> occupationAndTitleList.filter { it.type == "专业技术资格（考试类）" || it.type == "职业资格（水平评价类）" }
                    .map { it.occupationQualification }
                "FS" -> occupationAndTitleList.filter { it.type == "专业技术资格（考试类）" || it.type == "职业资格（水平评价类）" }
                    .map { it.occupationQualification }
                "SD" -> occupationAndTitleList.filter { it.type == "专业技术资格（考试类）" || it.type == "职业资格（水平评价类）" }
                    .map { it.occupationQualification }
                "NA" -> occupationAndTitleList.filter { it.type == "职称（考试类）" || it.type == "职业资格（水平评价类）" }
                    .map { it.occupationQualification }
                else -> emptyList()
            }
        }
        // Reached when occupationAndTitleList is empty, giving the same result as an unknown city
        // code.
        return emptyList()
    }

    /**
     * 不同的的应用场景上传的资格职称格式不同，用于筛选出对应城市的职称资格
     */
    fun configTitleList(): List<TitleQualification> {
        // Same shape as configOccupationList, but it keeps only the review-category entries and
        // maps each one to its titleQualification part.
        if (occupationAndTitleList.size > 0) {
            // NA is the only branch whose label differs; the other three share one label, so an
            // entry typed for NA is dropped under CC, FS or SD.
            return when (PreferenceUtils.getCognizanceOfCity()) {
                "CC" -> occupationAndTitleList
                    .filter { it.type == "专业技术资格（评审类）" }
                    .map { it.titleQualification }
                "FS" -> occupationAndTitleList
                    .filter { it.type == "专业技术资格（评审类）" }
                    .map { it.titleQualification }
                "SD" -> occupationAndTitleList
                    .filter { it.type == "专业技术资格（评审类）" }
                    .map { it.titleQualification }
                "NA" -> occupationAndTitleList
                    .filter { it.type == "职称（评审类）" }
                    .map { it.titleQualification }
                else -> emptyList()
            }
        }
        // An empty list or an unknown city code both give an empty list, which is then serialized
        // for the "title" key.
        return emptyList()
    }

    /**
     * 根据不同城市不同多状态获取身份类型Code
     */
    fun getApplyTypeCode(work: String, city: String): String {
        // The parameter work shadows the property of the same name. CC returns "0" before work is
        // checked, so even an empty work gives "0" there. Elsewhere an empty work gives "", which
        // filterNull then drops. Any unmatched label falls back to "0"; for example city "FS" with
        // "公务员" gives "4", and city "NA" with "创业人员" gives "3".
        return if (city == "CC")
            "0"
        else if (TextUtils.isEmpty(work))
            ""
        else when (city) {
            "NA" -> when (work) {
                "全职人员（公务员除外）" -> "0"
                "柔性引进" -> "1"
                "创业人员" -> "3"
                else -> "0"
            }
            else -> when (work) {
                "全职人员" -> "0"
                "创业人员" -> "1"
                "自由职业者" -> "2"
                "公务员" -> "4"    //公务员
                "退休人员" -> "5"
                else -> "0"
            }
        }
    }

    companion object {
        /**
         * Trims both key and value and stores the pair only when the trimmed value is non-empty. A
         * blank value therefore never removes an entry already stored under that key. The returned
         * map is the same instance that was passed in.
         */
        private fun filterNull(map: MutableMap<String, String>, item: String, value: String) = value.trim().apply {
            if (!TextUtils.isEmpty(this)) map.put(item.trim(), this)
        }.run {
            map
        }

        /**
         * Maps the yes/no labels to "1"/"0" and passes any other non-empty text through unchanged.
         * For example, "是" gives "1" and "3年" stays "3年"; empty input gives "", so the key is
         * omitted.
         */
        fun getStatusCode(status: String): String {
            var code = ""
            // code is never reassigned, so the empty-input branch always returns "".
            return if (!TextUtils.isEmpty(status)) when {
                status == "是" -> "1"
                status == "否" -> "0"
                else -> status
            } else code
        }

        /**
         * Unlike getStatusCode, every non-empty input becomes a code: "授权" gives "1" and any other
         * text gives "2". Empty input gives "0", which is non-empty, so the incomeTaxAuthStatus
         * key is always sent.
         */
        fun getIncomeTaxAuthStatus(status: String): String {
            return if (!TextUtils.isEmpty(status)) when {
                status == "授权" -> "1"
                else -> "2" //不授权
            } else "0"  //无关
        }

        /**
         * A fixed lookup from town name to district number; empty or unlisted names give "", and
         * filterNull then drops it.
         */
        fun getDistrictNo(district: String): String {
            return if (TextUtils.isEmpty(district))
                ""
            else
                when (district) {
                    "九江镇" -> "440605121000"
                    "丹灶镇" -> "440605123000"
                    "狮山镇" -> "440605124000"
                    "里水镇" -> "440605126000"
                    "西樵镇" -> "440605122000"
                    "大沥镇" -> "440605125000"
                    "南海区" -> "440605000000"
                    "桂城街道" -> "440605011000"
                    else -> ""
                }
        }


        /**
         * 根据城市取字段和格式化对应字段
         *
         * @param city 城市
         */
        fun formatAuthData(auth: Auth, city: String): TreeMap<String, String> =
            TreeMap<String, String>().apply {
                // userId and username bypass filterNull, so they are stored exactly as
                // PreferenceUtils returns them, without trimming or blank checks.
                put("userId", PreferenceUtils.getUserId())
                put("username", PreferenceUtils.getUserName())

                // "type" is the one fixed value sent on every call.
                put("type", "1")

                filterNull(this, "applyAuthLevel", auth.applyAuthLevel)
                // The same applyAuthLevel value is written under two keys, so either both are
                // present or neither is.
                filterNull(this, "applyAuthLevelCode", auth.applyAuthLevel)
                filterNull(this, "realName", auth.realName)
                filterNull(this, "gender", auth.gender)
                filterNull(this, "birthday", auth.birthday)
                filterNull(this, "birthAddress", auth.birthAddress)
                filterNull(this, "nation", auth.nation)
                filterNull(this, "politicalStatus", auth.politicalStatus)
                filterNull(this, "certificateType", "${auth.certificateType}")

                filterNull(this, "certificateNo", auth.certificateNo)

                filterNull(this, "address", auth.address)
                filterNull(this, "workAddress", auth.workAddress)
                // The city argument decides the code here. For NA this entry may be overwritten
                // further down from subApplyType.
                filterNull(this, "applyType", auth.getApplyTypeCode(auth.work, city))

                //工作单位
                filterNull(this, "corporationNature", auth.corporationNature)
                //单位职务
                filterNull(this, "post", auth.post)
                //单位行业
                filterNull(this, "profession", auth.profession)
                //劳动合同截止日期
                filterNull(this, "laborContractEnd", auth.laborContractEnd)

                //专业
                filterNull(this, "major", auth.major)
                //毕业院校
                filterNull(this, "graduateCollege", auth.graduateCollege)
                //毕业时间
                filterNull(this, "graduateTime", auth.graduateTime)
                //学历
                filterNull(this, "education", auth.education)

                //最高学位
                filterNull(this, "highestDegree", auth.highestDegree)
                //授予单位
                filterNull(this, "grantingUnit", auth.grantingUnit)
                //授予时间
                filterNull(this, "grantingTime", auth.grantingTime)

                //职称
                filterNull(this, "title", FastJsonUtils.toJsonString(auth.configTitleList()))
                //职业资格
                filterNull(this, "qualification", FastJsonUtils.toJsonString(auth.configOccupationList()))

                //领域
                filterNull(this, "field", auth.field)
                //领域Id
                filterNull(this, "fieldId", auth.fieldId)

                // The image JSON is serialized by UploadUtils and, like other values, is sent only
                // if the result is non-empty after trimming.
                filterNull(this, "images", UploadUtils.serializeImageJson(auth.imgJson))

                filterNull(this, "occupationType", auth.occupationType)
                filterNull(this, "subdistrict", auth.subdistrict)
                // The lookup by town name runs only when subdistrictNo has been cleared, because
                // its default is non-empty. For example, subdistrictNo "" with subdistrict "狮山镇"
                // sends "440605124000".
                filterNull(this, "subdistrictNo", if (TextUtils.isEmpty(auth.subdistrictNo)) getDistrictNo(auth.subdistrict) else auth.subdistrictNo)

                // The whole Auth, including fields not sent under their own keys, is also
                // serialized into param1.
                filterNull(this, "param1", FastJsonUtils.toJsonString(auth))
                filterNull(this, "id", auth.applyId)
                filterNull(this, "declarationStandard", auth.declarationStandard)
                filterNull(this, "declarationStandardId", auth.declarationStandardId)

                filterNull(this, "supportPolicy", auth.supportPolicy)    //扶持政策
                filterNull(this, "agreementType", auth.agreementType)

                filterNull(this, "nationality", auth.nationality)

                filterNull(this, "degreeMajor", auth.degreeMajor)

                filterNull(this, "companyId", auth.companyId)   //关联公司Id

                // The field applyCard is sent under the key isApplyCard; its default of "00" means
                // it is present unless set blank.
                filterNull(this, "isApplyCard", auth.applyCard)

                filterNull(this, "socialSecurityStatus", auth.socialSecurityStatus)

                filterNull(this, "incomeTaxStatus", auth.incomeTaxStatus)

                // "是" or "否" become "1" or "0"; other non-empty text is sent as entered.
                filterNull(this, "socialSecurityYearStatus", getStatusCode(auth.socialSecurityYearStatus))

                filterNull(this, "occupation", auth.occupation)
                filterNull(this, "telephone", auth.telephone)
                filterNull(this, "incomeTaxAuthStatus", getIncomeTaxAuthStatus(auth.incomeTaxAuthStatus))

                filterNull(this, "email", auth.email)

                filterNull(this, "maritalStatusCode", auth.maritalStatusCode)
                filterNull(this, "maritalStatusStr", auth.maritalStatusStr)

                filterNull(this, "socialSecurityAuthStatus", auth.socialSecurityAuthStatus)
                filterNull(this, "subApplyType", auth.subApplyType)

                //Qualification
                filterNull(this, "qualificationNew", FastJsonUtils.toJsonString(auth.qualificationNew))

                filterNull(this, "isDeploy", auth.isDeploy)

                filterNull(this, "companyAddress", auth.companyAddress)

                filterNull(this, "adminAreaName", auth.adminAreaName)
                filterNull(this, "adminAreaCode", auth.adminAreaCode)
                //中文名
                filterNull(this, "chineseName", auth.chineseName)

                filterNull(this, "retire", auth.retire)
                filterNull(this, "pioneeringWork", auth.pioneeringWork)
                filterNull(this, "performanceResult", auth.performanceResult)

                // For NA, a non-empty subApplyType replaces the applyType set earlier from work.
                // Its first character becomes the code, so "31" sends "3" and "00" sends "0".
                if (!TextUtils.isEmpty(auth.subApplyType) && city == "NA")
                    try {
                        // The emptiness check guarantees at least one character, so substring(0,
                        // 1) has a character to take. The value is not trimmed, though, so a
                        // leading space would be sent as the code.
                        val subCardType = auth.subApplyType.substring(0, 1)
                        // Uses put directly, so the value skips filterNull's trim and blank check
                        // and overwrites the earlier applyType entry.
                        put("applyType", subCardType)
                    } catch (e: Exception) {
                        // A failure is logged with an empty message, and the map keeps whatever
                        // applyType was already stored.
                        LoggerFactory.getTraceLogger().error("", e)
                    }

                filterNull(this, "highestDegreeNo", auth.highestDegreeNo)

                // origin is set only for SD: "push" for supplementary submissions and "sd"
                // otherwise. For every other city the key is absent.
                if (city == "SD") {
                    if (auth.isSupplementary)
                        put("origin", "push")
                    else
                        put("origin", "sd")
                }
            }


        /**
         * Two-digit codes map to labels whatever the city is; city only matters for the
         * single-digit codes "0" and "1". For FS, "1" gives the label that getApplyTypeCode turns
         * back into "1" for non-NA cities. For other cities it gives the NA label, which
         * getApplyTypeCode also maps to "1". Unknown codes give "".
         */
        fun getApplyTypeName(subApplyType: String, city: String): String {
            return when (subApplyType) {
                "00" -> "全职人员"
                "01" -> "全职人员"
                "10" -> "柔性引进人员"
                "11" -> "柔性引进人员"
                "2" -> "自由职业者"
                "3" -> "创业人员"
                "30" -> "创业人员"
                "31" -> "创业人员"
                "0" -> if (city == "FS") "全职人员" else "全职人员（公务员除外）"
                "1" -> if (city == "FS") "创业人员" else "柔性引进"
                else -> ""
            }
        }

        /**
         * Accepts null, which falls to the else branch and gives "" like any unlisted code.
         * Single-digit codes such as "2" are not listed here, so they also give "".
         */
        fun getSubApplyTypeName(subApplyType: String?): String {
            return when (subApplyType) {
                "00" -> "全职工作人员"
                "01" -> "视同为全职工作人员"
                "10" -> "柔性创业人员"
                "11" -> "柔性工作人员"
                "30" -> "全职创业人员"
                "31" -> "视同为全职创业人员"
                else -> ""
            }
        }


    }
}
