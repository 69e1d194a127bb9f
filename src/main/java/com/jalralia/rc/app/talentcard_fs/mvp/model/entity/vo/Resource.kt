package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/*
 * 资源配置实体类
 */

data class Resource(
    @JSONField(name = "activityId")
    var activityId: String = "",

    @JSONField(name = "id")
    var id: String = "",

    @JSONField(name = "resourceType")
    var resourceType: String = "",

    @JSONField(name = "resourceUrl")
    var resourceUrl: String = "",

    @JSONField(name = "sort")
    var sort: Int = 0,

    @JSONField(name = "status")
    var status: String = ""
)
