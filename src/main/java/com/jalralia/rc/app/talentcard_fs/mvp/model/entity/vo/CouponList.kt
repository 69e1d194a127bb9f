package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 *@desc:我的优惠券列表
 */
data class CouponList(
    @JSONField(name = "disUseList")
    var disUseList: List<CouponItems> = listOf(),
    @JSONField(name = "waitUseList")
    var waitUseList: List<CouponItems> = listOf()
)
