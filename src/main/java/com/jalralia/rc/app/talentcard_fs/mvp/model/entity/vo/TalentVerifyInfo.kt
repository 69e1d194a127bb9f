/*
 * Carries identity-verification fields read by fastjson. Each JSON key matches its property name,
 * and an absent key leaves an empty string.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class TalentVerifyInfo(
    @JSONField(name = "certificateNoCoding") var certificateNoCoding: String = "",
    @JSONField(name = "certificateTypeStr") var certificateTypeStr: String = "",
    @JSONField(name = "realName") var realName: String = "",
    @JSONField(name = "telephone") var telephone: String = ""
)
