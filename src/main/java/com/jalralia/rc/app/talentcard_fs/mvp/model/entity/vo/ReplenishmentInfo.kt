/*
 * Holds replenishment data read by fastjson: an attachments string, empty by default, and a talent
 * profile that stays null when absent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

data class ReplenishmentInfo(

    @JSONField(name = "attachments") var attachments: String = "",
    @JSONField(name = "talentInfo") var talentInfo: TalentInfo? = null

)
