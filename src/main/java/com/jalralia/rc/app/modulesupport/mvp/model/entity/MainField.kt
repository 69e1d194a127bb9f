package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * 所属行业以及主要业务 实体类
 */
data class MainField(
    @JSONField(name = "industryShortTree")
    var industryShortTree: List<MultiData> = listOf(),
    @JSONField(name = "shortShortTree")
    var shortShortTree: List<MultiData> = listOf()
)
