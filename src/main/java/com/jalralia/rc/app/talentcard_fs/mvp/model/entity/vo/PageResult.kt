/*
 * One page of MediaNewsItem results with its paging counters, which default to zero or empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

data class PageResult (
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    var totalPage: Int = 0,
    var dataCount: Int = 0,
    var dataList: List<MediaNewsItem> = listOf()
)
