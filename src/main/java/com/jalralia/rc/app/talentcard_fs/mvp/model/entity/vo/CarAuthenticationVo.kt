/*
 * Maps the JSON keys brandModel and status onto a string and an integer.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class CarAuthenticationVo(
        @JSONField(name = "brandModel") var brandModel: String = "",
        @JSONField(name = "status") var status: Int = 0
)
