/*
 * Holds one tree node read from JSON: an id, a name and an untyped children list.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class TalentStandardTree(
    @JSONField(name = "children")
    var children: List<Any> = listOf(),
    @JSONField(name = "name")
    var name: String = "",
    @JSONField(name = "id")
    var id: String = ""
)
