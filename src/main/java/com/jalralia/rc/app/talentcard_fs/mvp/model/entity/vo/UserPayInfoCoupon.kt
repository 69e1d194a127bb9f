/*
 * Carries the coupon section of payment info; fastjson fills both fields from same-named JSON
 * keys.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class UserPayInfoCoupon(
    @JSONField(name = "couponList")
    var couponList: List<CouponItems> = listOf(), // 可使用优惠券列表
    @JSONField(name = "couponUse")
    var couponUse: Int = 0 // 可使用优惠券数量
)
