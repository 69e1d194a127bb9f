package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 *@desc:订单确认
 */
data class ConfirmOrderInfo(
    @JSONField(name = "couponCount")
    var couponCount: Int = 0,
    @JSONField(name = "couponList")
    var couponList: List<CouponItems> = listOf(),
    @JSONField(name = "orderInfo")
    var orderInfo: OrderInfo = OrderInfo()
)
