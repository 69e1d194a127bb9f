/*
 * Holds one menu entry that fastjson binds by the annotated JSON keys, which match the property
 * names exactly.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; missing keys
 * leave empty strings or zero, and updateTime defaults to a new Any instance rather than null.
 */
data class MenuItem(
    @JSONField(name = "code") var code: String = "",
    @JSONField(name = "content") var content: String = "",
    @JSONField(name = "functionType") var functionType: String = "",
    @JSONField(name = "id") var id: Int = 0,
    @JSONField(name = "insertTime") var insertTime: String = "",
    @JSONField(name = "parentId") var parentId: String = "",
    @JSONField(name = "sort") var sort: Int = 0,
    @JSONField(name = "tier") var tier: String = "",
    @JSONField(name = "updateTime") var updateTime: Any? = Any(),
    @JSONField(name = "versionCode") var versionCode: Int = 0,
    @JSONField(name = "versionId") var versionId: String = ""
)
