/*
 * Carries one page of ElectronicCoupon results with its paging counters, parsed by fastjson.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * JSONField names map capitalised keys such as DataList onto camelCase properties.
 */
data class ElectronicCouponData(
    @JSONField(name = "getTotalPage")
    var getTotalPage: Int = 0,
    @JSONField(name = "PageSize")
    var pageSize: Int = 0,
    @JSONField(name = "DataList")
    var dataList: List<ElectronicCoupon> = listOf(),
    @JSONField(name = "PageIndex")
    var pageIndex: Int = 0,
    @JSONField(name = "DataCount")
    var dataCount: Int = 0
)
