/*
 * Carries one item that fastjson maps to and from JSON, with each property bound to the key named
 * in its @JSONField annotation.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so a no-argument constructor also exists; keys absent from the
 * JSON leave empty strings, zero counts and an empty conditions list.
 */
data class QrItem(
    @JSONField(name = "name") var name: String = "",
    @JSONField(name = "id") var id: String = "",
    @JSONField(name = "title") var title: String = "",
    @JSONField(name = "count") var count: Int = 0,
    @JSONField(name = "cover") var cover: String = "",
    @JSONField(name = "content") var content: String = "",
    @JSONField(name = "receiveLimit") var receiveLimit: String = "",
    @JSONField(name = "electronicIcon") var electronicIcon: String = "",
    @JSONField(name = "useCount") var useCount: Int = 0,
    @JSONField(name = "pulishCount") var pulishCount: Int = 0,
    @JSONField(name = "itemUseCount") var itemUseCount: Int = 0,
    @JSONField(name = "conditions") var conditions: List<Condition> = listOf()
)
