package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * 用户人才状态
 */
data class TalentStatus(
    @JSONField(name = "auditStatusView") var auditStatusView: String = "",
    @JSONField(name = "level") var level: String = "",
    @JSONField(name = "status") var status: String = "",
    @JSONField(name = "annualStatus") var annualStatus: String = "",
    var city: String = ""
)
