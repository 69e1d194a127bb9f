/*
 * Holds one payment option read from JSON by fastjson, with each annotated property bound to the
 * JSON key of the same name, plus two local flags.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so the class can be built with no arguments; cost and weight are
 * kept as strings, while isSelected starts false and isEnable starts true.
 */
data class PayWay(
    @JSONField(name = "code")
    var code: String = "",
    @JSONField(name = "icon")
    var icon: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "insertTime")
    var insertTime: String = "",
    @JSONField(name = "lestCost")
    var lestCost: String = "",
    @JSONField(name = "name")
    var name: String = "",
    @JSONField(name = "payFeeCost")
    var payFeeCost: String = "",
    @JSONField(name = "status")
    var status: Int = 0,
    @JSONField(name = "updateTime")
    var updateTime: String = "",
    @JSONField(name = "weight")
    var weight: String = "",
    var isSelected: Boolean = false,
    var isEnable: Boolean = true
)
