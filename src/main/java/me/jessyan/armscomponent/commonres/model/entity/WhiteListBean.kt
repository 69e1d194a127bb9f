/*
 * Wraps a JSON whiteList array of strings, defaulting to an empty list when absent.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class WhiteListBean(
        @JSONField(name = "whiteList")
        var whiteList: List<String> = listOf()
)
