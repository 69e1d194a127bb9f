package com.jalralia.rc.app.modulesupport.mvp.model.entity

/*
 *@Class Name WorkInfoEntitiy.kt 就业信息层，抽象类
*/
abstract class WorkInfoEntitiy(
    //用工单位名称
    var companyName: String = "",
    var workCompanyId: String = "",
    //和职工的合同形式
    var contractType: String = "",
    //参保或个税状态
    var insureOrIncomeTaxStatus: String = "",
    //参保或个税状态代码
    var insureOrIncomeTaxStatusCode: String = "",
    var insureAuth: String = "",
    var incomeTime: String = "",
    //短期进修类型
    var shortTalentType: String = "",
    //短期进修专业
    var shortTalentSubject: String = "",//专业名称
    var shortTalentSubjectCode: String = "",
    var shortTalentSubjectVersionId: String = ""//专业版本号
) : SupportImage() {
}
