/*
 * Holds a policyType and title pair, which fastjson maps by matching JSON key names.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class RecordSelectEntity(

    @JSONField(name = "policyType")
    var policyType:String = "",

    @JSONField(name = "title")
    var title:String = "",
)
