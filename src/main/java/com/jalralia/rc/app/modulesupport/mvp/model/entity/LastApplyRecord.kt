/*
 * Has the same shape as LastApplyEntity: a single Params field that fastjson binds under the key
 * "params".
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class LastApplyRecord(
    @JSONField(name = "params")
    var params: Params = Params()
)
