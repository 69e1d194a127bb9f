/*
 * Holds one shorturl string parsed from JSON by fastjson.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class DragonPassInfo(
    @JSONField(name = "shorturl")
    var shorturl: String = ""
)
