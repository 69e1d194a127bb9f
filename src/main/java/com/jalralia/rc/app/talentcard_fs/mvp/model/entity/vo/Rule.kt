/*
 * Maps a JSON object through fastjson into an action name, type and two lists.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class Rule(
        @JSONField(name = "actionName")
        var actionName: String = "",
        @JSONField(name = "actionType")
        var actionType: String = "",
        @JSONField(name = "actionValue")
        var actionValue: List<ActionValue> = listOf(),
        @JSONField(name = "conditions")
        var conditions: List<Condition> = listOf()
)
