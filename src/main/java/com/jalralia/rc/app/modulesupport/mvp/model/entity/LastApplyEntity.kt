/*
 * Wraps one Params object that fastjson maps to and from the JSON key "params", defaulting to a
 * fresh Params.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class LastApplyEntity(
    @JSONField(name = "params")
    var params: Params = Params()
)
