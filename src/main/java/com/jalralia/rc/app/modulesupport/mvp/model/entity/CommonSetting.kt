package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * 公共政策得设置
 */
data class CommonSetting (
    @JSONField(name = "hideBaseInfo")
    var hideBaseInfo: String = "",
    @JSONField(name = "policyDescKey")
    var policyDescKey: String = "",
    @JSONField(name = "policyDescTarget")
    var policyDescTarget: String = ""

)
