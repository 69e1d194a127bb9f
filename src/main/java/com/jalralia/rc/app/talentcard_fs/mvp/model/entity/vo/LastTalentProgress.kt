/*
 * Carries one progress record parsed by fastjson, each property bound by @JSONField to the JSON
 * key of the same name.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Keys absent from the JSON keep the defaults: empty text, and 0 for type.
 */
data class LastTalentProgress(
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "userId")
    var userId: String = "",
    @JSONField(name = "title")
    var title: String = "",
    @JSONField(name = "insertTime")
    var insertTime: String = "",
    @JSONField(name = "relationId")
    var relationId: String = "",
    @JSONField(name = "type")
    var type: Int = 0,
    @JSONField(name = "remark")
    var remark: String = ""
)
