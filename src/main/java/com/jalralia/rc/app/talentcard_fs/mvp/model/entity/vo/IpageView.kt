/*
 * Describes one page of order items as fastjson reads it, together with the paging state the
 * server reports: page number and size, neighbouring pages, totals and ordering settings.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every field has a default, so an absent key leaves false, zero, an empty string or an empty
 * result list; nothing here is computed, so hasNext, nextPage and totalPages hold only what the
 * JSON sends, with no link to pageNo or totalCount.
 */
data class IpageView(
    @JSONField(name = "autoCount")
    var autoCount: Boolean = false,
    @JSONField(name = "first")
    var first: Int = 0,
    @JSONField(name = "hasNext")
    var hasNext: Boolean = false,
    @JSONField(name = "hasPre")
    var hasPre: Boolean = false,
    @JSONField(name = "nextPage")
    var nextPage: Int = 0,
    @JSONField(name = "order")
    var order: String = "",
    @JSONField(name = "orderBy")
    var orderBy: String = "",
    @JSONField(name = "orderBySetted")
    var orderBySetted: Boolean = false,
    @JSONField(name = "pageNo")
    var pageNo: Int = 0,
    @JSONField(name = "pageSize")
    var pageSize: Int = 0,
    @JSONField(name = "prePage")
    var prePage: Int = 0,
    @JSONField(name = "result")
    var result: List<OrderItem> = listOf(),
    @JSONField(name = "totalCount")
    var totalCount: Int = 0,
    @JSONField(name = "totalPages")
    var totalPages: Int = 0
)
