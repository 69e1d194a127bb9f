/*
 * Carries one phone-charge activity rule to and from JSON via fastjson, each mutable String
 * property bound by @JSONField to a key of the same name. Times, status and ids stay raw text;
 * nothing here parses or checks them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Defaults on every parameter give a no-argument constructor and leave absent keys as empty
 * strings, not null.
 */
data class PhoneChargeRule(
    @JSONField(name = "action")
    var action: String = "",
    @JSONField(name = "actionValue")
    var actionValue: String = "",
    @JSONField(name = "activityCode")
    var activityCode: String = "",
    @JSONField(name = "activityContent")
    var activityContent: String = "",
    @JSONField(name = "activityCover")
    var activityCover: String = "",
    @JSONField(name = "activityNo")
    var activityNo: String = "",
    @JSONField(name = "activityRule")
    var activityRule: String = "",
    @JSONField(name = "activitySubTitile")
    var activitySubTitile: String = "",
    @JSONField(name = "activityTitle")
    var activityTitle: String = "",
    @JSONField(name = "endTime")
    var endTime: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "operation")
    var operation: String = "",
    @JSONField(name = "startTime")
    var startTime: String = "",
    @JSONField(name = "status")
    var status: String = "",
    @JSONField(name = "triggerCondition")
    var triggerCondition: String = "",
    @JSONField(name = "userName")
    var userName: String = "")
