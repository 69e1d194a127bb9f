/*
 * Bundles conference details, a free-form attachments JSON object and the handling person's info,
 * read and written by fastjson under the keys params, attachments and talentPersonVo.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

data class OrganizeConferenceModify(
    @JSONField(name = "params") var params: OrganizeConference = OrganizeConference(), //会议信息
    @JSONField(name = "attachments") var attachments: JSONObject = JSONObject(), //会议附件
    @JSONField(name = "talentPersonVo") var talentPersonVo: TalentInfo = TalentInfo() //处理人信息
)
