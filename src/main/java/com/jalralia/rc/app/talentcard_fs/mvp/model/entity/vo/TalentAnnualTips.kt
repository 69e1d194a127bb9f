package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 *@Description: 人才年表顶部tips
 */

data class TalentAnnualTips(
        /**
         * 当前用户所在区域
         */
        @JSONField(name = "area")
        var area: String = "",
        /**
         * 当前用户区域状态
         */
        @JSONField(name = "status")
        var status: Boolean = false,
        /**
         * 飞入的消息
         */
        @JSONField(name = "content")
        var content: String = "",
        @JSONField(name = "level")
        var level: String = "",
        /**
         * 按钮文字
         */
        @JSONField(name = "btnName")
        var btnName: String = "")
