/*
 * Holds one policy's status record read from JSON, with each property bound to a same-named key by
 * fastjson's @JSONField; status, reason and canSubmit travel alongside policy text, talent data
 * and shared settings.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; talentInfo
 * and commonSetting stay null unless the payload supplies them.
 */
data class CommonPolicyStatus (
    @JSONField(name = "parameSetting")
    var parameSetting: List<ParameSetting> = listOf(),
    @JSONField(name = "bankCardTitle")
    var bankCardTitle: String = "",
    @JSONField(name = "insertTime")
    var insertTime: String = "",
    @JSONField(name = "policyName")
    var policyName: String = "",
    @JSONField(name = "reason")
    var reason: String = "",
    @JSONField(name = "status")
    var status: String = "",
    @JSONField(name = "policyCode")
    var policyCode: String = "",
    @JSONField(name = "policyDesc")
    var policyDesc: String = "",
    @JSONField(name = "canSubmit")
    var canSubmit: Boolean = false,
    @JSONField(name = "talentInfo")
    var talentInfo: TalentInfo? = null,
    @JSONField(name = "selectTalentCard")
    var selectTalentCard: String = "",
    @JSONField(name = "commonSetting")
    var commonSetting: CommonSetting? = null
)
