/*
 * Bundles a ResearchIncentive, an untyped attachments JSONObject and an optional TalentInfo into
 * one fastjson-mapped object.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

/**
 * Only talentPersonVo may be null; params and attachments default to new empty instances, so
 * callers can read them without null checks.
 */
data class ResearchIncentiveModify(

    @JSONField(name = "params")
    var params:ResearchIncentive = ResearchIncentive(),

    @JSONField(name = "attachments")
    var attachments: JSONObject = JSONObject(),

    @JSONField(name = "talentPersonVo")
    var talentPersonVo: TalentInfo? = null,
)
