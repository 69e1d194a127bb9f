/*
 * Extends WorkInfoEntitiy with bank card, graduation, shortage-subject and identity fields, each
 * text defaulting to an empty string.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

/**
 * As a data class, its equals, hashCode and copy cover only these eight properties, not anything
 * inherited.
 */
data class ShenghuobutieEntity(
    var bankCardTitle: String = "",//银行卡列表标题
    var bankCardId: String = "",//银行卡列表号
    var graduatedCollageStatus: String = "",
    var graduatedSchool: String = "",//毕业院校
    var shortTalentSubjectParent: String = "",//短缺人才所属专业
    var shortTalentSubjectParentCode: String = "",//短缺人才所属专业code
    var realName: String = "",//真实姓名
    var idNumber: String = ""//身份证号
) : WorkInfoEntitiy()
