package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * Every field is a mutable String with a default, so a subclass can call this constructor with no
 * arguments. markStatus starts as the text "true", not a Boolean, so checks on it must compare
 * strings. Each Code field has a matching Str field, and the two are set separately, so changing
 * one never updates the other.
 */
abstract class NewTalentInfoEntity(
    /**
     *  标记是否选择了该项
     */
    var markStatus: String = "true",
    /**
     * 引智项目 ---------------------------- 27   code
     */
    var talentIntroductionCode:String="",
    /**
     * 27   字符串
     */
    var talentIntroductionStr:String="",
    /**
     * 社保缴纳 ---------------------------- 22 code
     */
    var paymentSocialCode:String="",
    /**
     * 22   字符串
     */
    var paymentSocialStr:String="",
    /**
     * 群体人才--- 个人缴纳 ---------------------------- 71 code
     */
    var paymentIndividualCode:String="",
    /**
     * 71   字符串
     */
    var paymentIndividualStr:String="",
    /**
     * 紧缺人才 ---------------------------- 24 code
     */
    var shortageTalentCode:String="",
    /**
     *  24  字符串
     */
    var shortageTalentStr:String="",
    /**
     * 专项领域 ---------------------------- 28  code
     */
    var fieldCode:String="",
    /**
     * 28  字符串
     */
    var fieldStr:String="",
    /**
     * 先进行业 ---------------------------- 65  code
     */
    var industriesCode:String="",
    /**
     * 65 字符串
     */
    var industriesStr:String="",
   /**
    *      劳务派遣岗位/外包岗位 ---------------------------- 71  code
    */
    var workTypeCode: String ="",
    /**
     *      劳务派遣岗位/外包岗位 ---------------------------- 71  字符串
     */
    var workTypeStr: String ="",
   /**
    * 其他类 岗位信息
    *
    *
    *     其他岗位
    */
    var otherCategoryPost:String = "",
    /**
     *  其他岗位  限制性要求
     */
    var workRequirementsStr:String = "" ,
    /**
     * 学历信息
     */
    var educationOrSkill: String = "" ,
    /**
     * 学历信息  1： 学历信息    2： 技能证书  信息
     */
    var educationOrSkillType: String = "" ,
    /**
     * 本科 专业 信息
     */
    var undergraduateMajor: String = "" ,

    ):SupportImage() {
}
