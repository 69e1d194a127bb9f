package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.JSONObject

/**
 *
    msg	消息
 *
 * */
data class SDIdentificationStatus (
    var createNew: Boolean = false,
    var apply: JSONObject = JSONObject(),
    var msg: String = ""
)
