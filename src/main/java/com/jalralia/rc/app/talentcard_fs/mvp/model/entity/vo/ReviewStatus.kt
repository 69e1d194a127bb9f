/*
 * Groups four annual-tips objects, each bound by fastjson to its own prefixed key.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every field defaults to a new TalentAnnualTips, so a key omitted from the JSON still leaves a
 * usable object.
 */
data class ReviewStatus(

    @JSONField(name = "nhShowTalentAnnualTips")
    var nhShowTalentAnnualTips: TalentAnnualTips = TalentAnnualTips(),

    @JSONField(name = "fsShowTalentAnnualTips")
    var fsShowTalentAnnualTips: TalentAnnualTips = TalentAnnualTips(),

    @JSONField(name = "sdShowTalentAnnualTips")
    var sdShowTalentAnnualTips: TalentAnnualTips = TalentAnnualTips(),

    @JSONField(name = "ccShowTalentAnnualTips")
    var ccShowTalentAnnualTips: TalentAnnualTips = TalentAnnualTips()
)
