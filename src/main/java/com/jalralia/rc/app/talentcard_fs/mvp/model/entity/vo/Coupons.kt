package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 *@desc:我的优惠券列表
 */
data class Coupons(
    @JSONField(name = "count")
    var count: Int = 0,
    @JSONField(name = "list")
    var list: MutableList<CouponEntity.CouponStatusListBean> = mutableListOf()
)
