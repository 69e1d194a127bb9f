/*
 * Holds one amount record for JSON mapping with fastjson, where each @JSONField binds a JSON key
 * to the property of the same name.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and each is a
 * var a mapper can set after construction.
 */
data class SDAmountEntity(
    @JSONField(name = "amount")
    var amount: String = "",
    @JSONField(name = "amountAll")
    var amountAll:String = "",
    @JSONField(name = "applyAmountAll")
    var applyAmountAll:Int = 0,
    @JSONField(name = "applyTimes")
    var applyTimes: Int = 0,
    //描述
    @JSONField(name = "describe")
    var describe: String = "",
    @JSONField(name = "index")
    var index: Int = 0
)
