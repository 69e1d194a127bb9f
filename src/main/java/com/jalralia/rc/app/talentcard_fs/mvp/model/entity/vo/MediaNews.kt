/*
 * Wraps a PageResult, which defaults to a new instance, plus a pageEnd flag.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

data class MediaNews(
    var pageResult: PageResult = PageResult(),
    var pageEnd: Boolean = false
)
