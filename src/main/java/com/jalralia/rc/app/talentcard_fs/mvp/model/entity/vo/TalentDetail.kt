/*
 * Holds one talent application record read by fastjson. Each JSON key maps to a same-named mutable
 * property, and any key missing from the input leaves that property at its default.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor. The apply value
 * stays an untyped JSONObject, and applyData is null when absent.
 */
data class TalentDetail(
    @JSONField(name = "apply") var apply: JSONObject = JSONObject(),
    @JSONField(name = "applyStatus") var applyStatus: String = "",
    @JSONField(name = "applyData") var applyData: ApplyData? = null,
    @JSONField(name = "talentLevel") var talentLevel: String = "",
    @JSONField(name = "msg") var msg: String = "",
    @JSONField(name = "url") var url: String = "",
    @JSONField(name = "canStop") var canStop: String = "",
    @JSONField(name = "buttonTitle") var buttonTitle: String = "",
    @JSONField(name = "id") var id: String = "",
    @JSONField(name = "stopMsg") var stopMsg: String = "",
)
