/*
 * Fastjson maps the rate and score keys into strings defaulting empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class Score(
    @JSONField(name = "rate")
    var rate: String = "",
    @JSONField(name = "score")
    var score: String = ""
)
