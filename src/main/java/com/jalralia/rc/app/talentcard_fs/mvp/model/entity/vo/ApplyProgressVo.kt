package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * 申请进度
 */
data class ApplyProgressVo(
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "policyApplyId")
    var policyApplyId: String = "",
    @JSONField(name = "policyType")
    var policyType: String = "",
    @JSONField(name = "userId")
    var userId: String = "",
    @JSONField(name = "remark")
    var remark: String = "",
    @JSONField(name = "title")
    var title: String = "",
    @JSONField(name = "type")
    var type: Int = 0,
    @JSONField(name = "isSystem")
    var system: String = "",
    @JSONField(name = "step")
    var step: String = "",
    @JSONField(name = "applyResult")
    var applyResult: String = "",
    @JSONField(name = "createTime")
    var createTime: String = "",
    @JSONField(name = "createTimeStr")
    var createTimeStr: String = ""
)
