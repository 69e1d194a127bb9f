/*
 * Holds one fastjson-mapped tree node whose child list nests further nodes of the same type.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Only parentId may be null; child defaults to an empty list.
 */
data class MultiData(
    @JSONField(name = "code")
    var code:String="",
    @JSONField(name = "content")
    var content: String = "",
    @JSONField(name = "parentId")
    var parentId: String? = "",
    @JSONField(name = "child")
    var child: List<MultiData> = listOf()
)
