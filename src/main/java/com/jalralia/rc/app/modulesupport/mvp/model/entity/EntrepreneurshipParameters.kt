/*
 * Holds one entrepreneurship policy application as a flat, mutable record that fastjson maps to
 * and from JSON. The record covers the company, its founder or senior staff, the payee's bank
 * details and the chosen policy catalogs. Each property's @JSONField name matches the property
 * itself, so renaming a Kotlin property leaves its JSON key unchanged. Nothing here validates or
 * converts values: amounts, dates, codes and counts stay as the strings received, so any checks
 * belong wherever the record is filled or read.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; with
 * the var setters, the record can be created bare and filled key by key, and keys missing from the
 * input keep their defaults. The five Any-typed properties accept any JSON shape, so readers must
 * check the runtime type before use. certificateNo and certificateNumber are separate keys that
 * nothing keeps in step. The generated equals uses each default Any(), whose equality is identity,
 * so two freshly built instances compare unequal until those five properties are set to equal
 * values.
 */
data class EntrepreneurshipParameters(
        /**住房补贴金额(万)*/
        @JSONField(name = "allowanceAmount")var allowanceAmount:String="",
        /**入园时间*/
        @JSONField(name = "applyTime")var applyTime:String="",
        /**创始人或高层管理人员银行开户行*/
        @JSONField(name = "bank")var bank:String="",
        /**银行卡开户行ID*/
        @JSONField(name = "bankCardId")var bankCardId:String="",
        /**创始人或高层管理人员银行开户行（新）*/
        @JSONField(name = "bankCardTitle")var bankCardTitle:String="",
        /**证件号码*/
        @JSONField(name = "certificateNo") var certificateNo:String="",
        /**证件号码*/
        @JSONField(name = "certificateNumber") var certificateNumber:String="",
        /**证件类型*/
        @JSONField(name = "certificateType") var certificateType:String="",
        /**公司住所*/
        @JSONField(name = "companyAddress")var companyAddress:String="",
        /**公司联系人*/
        @JSONField(name = "companyContacts") var companyContacts:Any = Any(),
        /**公司介绍*/
        @JSONField(name = "companyInfo") var companyInfo:String="",
        /**公司名称*/
        @JSONField(name = "companyName") var companyName:String="",
        /**公司电话*/
        @JSONField(name = "companyPhone") var companyPhone:Any = Any(),
        /**机构性质*/
        @JSONField(name = "corporationNature") var corporationNature:Any = Any(),
        /**创新类企业申报标准*/
        @JSONField(name = "declarationStandard")var declarationStandard:String="",
        /**佛山重点目录名称*/
        @JSONField(name = "fsZhongdianCatalog") var fsZhongdianCatalog:String="",
        /**佛山重点目录code*/
        @JSONField(name = "fsZhongdianCatalogCode") var fsZhongdianCatalogCode:String="",
        /**创始人或高层管理人员最高学历*/
        @JSONField(name = "highestDegree") var highestDegree:String="",
        /**创始人或高层管理人员在南海入职时间*/
        @JSONField(name = "inNanHaiWorkTime")var inNanHaiWorkTime:String="",
        /**是否与创业者在同一家单位工作*/
        @JSONField(name = "isSameCompany") var isSameCompany:String="",
        /**法定代表人*/
        @JSONField(name = "legalRepresentative") var legalRepresentative:String="",
        /**创始人或高层管理人员级别*/
        @JSONField(name = "level") var level:String="",
        /**市场前景情况*/
        @JSONField(name = "marketProspectInfo")var marketProspectInfo:String="",
        /**南海培育目录名称*/
        @JSONField(name = "nhPeiyuCatalog")var nhPeiyuCatalog:String="",
        /**南海培育目录CODE*/
        @JSONField(name = "nhPeiyuCatalogCode")var nhPeiyuCatalogCode:String="",
        /**缴纳税金总额(万)*/
        @JSONField(name = "payTaxesAmount")var payTaxesAmount:String="",
        /**收款人银行账号*/
        @JSONField(name = "payeeAccount")var payeeAccount:String="",
        /**收款人真实姓名*/
        @JSONField(name = "payeeRealName")var payeeRealName:String="",
        /**政策奖补主题*/
        @JSONField(name = "policyTopic")var policyTopic:String="",
        /**创业者意向申报政策*/
        @JSONField(name = "policyType") var policyType:String="",
        /**创始人在公司职位*/
        @JSONField(name = "post")var post:String="",
        /**项目概述*/
        @JSONField(name = "projectInfo") var projectInfo:String="",
        /**资质认可*/
        @JSONField(name = "qualification") var qualification:Any = Any(),
        /**真实姓名*/
        @JSONField(name = "realName") var realName:String="",
        /**注册资本(万)*/
        @JSONField(name = "registeredCapitalAmount")var registeredCapitalAmount:String="",
        /**团队结构情况*/
        @JSONField(name = "structureInfo")var structureInfo:String="",
        /**所属街道/园区编号*/
        @JSONField(name = "subdistrictNo") var subdistrictNo:String="",
        /**人才级别*/
        @JSONField(name = "talentLevel") var talentLevel:String="",
        /**社会信用编码*/
        @JSONField(name = "taxNumber") var taxNumber:String="",
        /**团队人数*/
        @JSONField(name = "teamInfo")var teamInfo:String="",
        /**电话*/
        @JSONField(name = "telephone") var telephone:String="",
        /**职称*/
        @JSONField(name = "title") var title:Any = Any(),
        /**用户ID*/
        @JSONField(name = "userId")var userId:String="",
        /**用户名*/
        @JSONField(name = "username")var username:String="",
        /**所在地（博士后用）*/
        @JSONField(name = "workAddress") var workAddress:Any = Any(),
        /**工作单位ID*/
        @JSONField(name = "workCompanyId")var workCompanyId:String=""
)
