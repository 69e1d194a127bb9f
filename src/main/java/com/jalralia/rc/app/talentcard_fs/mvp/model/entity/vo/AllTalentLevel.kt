/*
 * Groups four talent statuses that fastjson reads from the keys ccTalent, fsTalent, nhTalent and
 * sdTalent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Each field stays null if its key is absent, so callers must check it before use.
 */
data class AllTalentLevel(
        @JSONField(name = "ccTalent")
        var ccTalent: TalentStatus? = null,
        @JSONField(name = "fsTalent")
        var fsTalent: TalentStatus? = null,
        @JSONField(name = "nhTalent")
        var nhTalent: TalentStatus? = null,
        @JSONField(name = "sdTalent")
        var sdTalent: TalentStatus? = null
)
