/*
 * Pairs a coupon count with a list of MerchantCouponVo, defaulting to zero and an empty list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class ThirdPartyCoupons(
        @JSONField(name = "count")
        var count: Int = 0,
        @JSONField(name = "list")
        var list: List<MerchantCouponVo> = ArrayList()
)
