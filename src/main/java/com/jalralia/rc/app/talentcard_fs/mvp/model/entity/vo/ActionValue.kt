/*
 * Maps one JSON object via fastjson, each @JSONField binding a property to its same-named key.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * All fields, count included, are Strings, and keys absent from the JSON keep the empty default.
 */
data class ActionValue(
        @JSONField(name = "no")
        var no: String = "",
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "title")
        var title: String = "",
        @JSONField(name = "count")
        var count: String = "",
        @JSONField(name = "value")
        var value: String = ""
)
