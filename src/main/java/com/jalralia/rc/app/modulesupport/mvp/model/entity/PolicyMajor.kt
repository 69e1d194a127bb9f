package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/***
 * 政策匹配的专业列表
 */
data class PolicyMajor  constructor(
    @JSONField(name="code")
    var code: String = "",
    @JSONField(name="id")
    var id: String = "",
    @JSONField(name="insertTime")
    var insertTime: String = "",
    @JSONField(name="name")
    var name: String = "",
    @JSONField(name="policyCode")
    var policyCode: String = "",
    @JSONField(name="sort")
    var sort: Int = 0,
    @JSONField(name="updateTime")
    var updateTime: Any? = Any(),
    @JSONField(name="version")
    var version: Int = 0,
    @JSONField(name="weight")
    var weight: String = ""
)
