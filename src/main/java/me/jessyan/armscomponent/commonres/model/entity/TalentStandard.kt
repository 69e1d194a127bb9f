/*
 * Holds one talent standard entry read from JSON by fastjson, linked to a parent through parentId
 * and to a version through versionId and versionCode.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * childs is typed List<Any>, so nested entries are not built as TalentStandard objects; every
 * field defaults to empty or zero.
 */
data class TalentStandard(
    @JSONField(name = "childs")
    var childs: List<Any> = listOf(),
    @JSONField(name = "content")
    var content: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "insertTime")
    var insertTime: String = "",
    @JSONField(name = "parentId")
    var parentId: String = "",
    @JSONField(name = "remark")
    var remark: String = "",
    @JSONField(name = "parentContent")//父级标准
    var parentContent: String = "",
    @JSONField(name = "sort")
    var sort: String = "",
    @JSONField(name = "versionCode")
    var versionCode: Int = 0,
    @JSONField(name = "versionId")
    var versionId: String = ""
)
