package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

/**
 * 教育类自定义包含附件模块得提交类
 */
data class EduPromotionModify (
        @JSONField(name = "params")
        var params: EduPromotion = EduPromotion(),
        @JSONField(name = "attachments")
        var attachments: JSONObject = JSONObject(),
        @JSONField(name = "talentPersonVo")
        var talentPersonVo: TalentInfo = TalentInfo()
)
