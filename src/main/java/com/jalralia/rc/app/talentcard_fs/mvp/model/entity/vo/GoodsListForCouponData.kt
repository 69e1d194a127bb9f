/*
 * Holds one page of coupon records as fastjson reads it from JSON, with paging counts beside the
 * list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Each field has a default, so a missing key leaves zero or an empty list.
 */
data class GoodsListForCouponData(
    @JSONField(name = "dataCount")
    var dataCount: Int = 0,
    @JSONField(name = "dataList")
    var dataList: MutableList<CouponData> = mutableListOf(),
    @JSONField(name = "pageIndex")
    var pageIndex: Int = 0,
    @JSONField(name = "pageSize")
    var pageSize: Int = 0,
    @JSONField(name = "totalPage")
    var totalPage: Int = 0
)
