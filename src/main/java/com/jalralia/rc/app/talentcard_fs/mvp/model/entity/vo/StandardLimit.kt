package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 *@Description 计合积分过线达标上限
 */
data class StandardLimit(
        /**
         * 最大人才数量
         */
        @JSONField(name = "upperLimit")
        var upperLimit: Int = 0,
        /**
         * 当前合格人才数量
         */
        @JSONField(name = "nowCount")
        var nowCount: Int = 0
)
