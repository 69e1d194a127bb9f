/*
 * Payment status record that fastjson fills from JSON keys named the same as each property.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField
import me.jessyan.armscomponent.commonres.model.entity.MainOrder

/**
 * A key absent from the JSON leaves its default in place: a new MainOrder, a zero status or empty
 * strings.
 */
data class PayStatus(
        @JSONField(name = "mainOrder")
        var mainOrder: MainOrder = MainOrder(),
        @JSONField(name = "payStatus")
        var payStatus: Int = 0,
        @JSONField(name = "payStatusRemark")
        var payStatusRemark: String = "",
        @JSONField(name = "payType")
        var payType: String = "")
