/*
 * Maps a JSON level object to two strings, each empty when its key is absent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class TalentLevel(
    @JSONField(name = "level") var level: String = "",
    @JSONField(name = "levelTitle") var levelTitle: String = ""
)
