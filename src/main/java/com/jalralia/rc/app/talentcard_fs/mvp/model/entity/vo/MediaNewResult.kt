/*
 * One page of news items; list is nullable and has no default.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

data class MediaNewResult(
    var list: List<MediaNewsItem>?,
    var pageNo: Int = 0,
    var pageEnd: Boolean = false
)
