/*
 * Holds one person's verification details as read from JSON by fastjson. Each @JSONField key
 * matches its property name. Every property is a mutable String, and it covers identity,
 * education, work and contact details along with the applied auth level.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every property defaults to an empty string, so a key missing from the JSON leaves "" instead of
 * null. The defaults also give Kotlin a no-argument constructor for fastjson to build from. Being
 * a data class, it compares and copies by all fifteen values.
 */
data class TalentVerifyInfoDetail(
        @JSONField(name = "applyAuthLevel")
        var applyAuthLevel: String = "",
        @JSONField(name = "birthday")
        var birthday: String = "",
        @JSONField(name = "certificateNoView")
        var certificateNoView: String = "",
        @JSONField(name = "certificateTypeStr")
        var certificateTypeStr: String = "",
        @JSONField(name = "declarationStandard")
        var declarationStandard: String = "",
        @JSONField(name = "education")
        var education: String = "",
        @JSONField(name = "gender")
        var gender: String = "",
        @JSONField(name = "graduateCollege")
        var graduateCollege: String = "",
        @JSONField(name = "major")
        var major: String = "",
        @JSONField(name = "nation")
        var nation: String = "",
        @JSONField(name = "politicalStatus")
        var politicalStatus: String = "",
        @JSONField(name = "realName")
        var realName: String = "",
        @JSONField(name = "socialSecurityText")
        var socialSecurityText: String = "",
        @JSONField(name = "telephone")
        var telephone: String = "",
        @JSONField(name = "workAddress")
        var workAddress: String = ""
)
