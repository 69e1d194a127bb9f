/*
 * Holds fastjson-mapped post data in two levels: a list of domains, each carrying a name, a code
 * and its own list of post items. Every field has an empty default, so the classes can be built
 * without arguments.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * 岗位
 */
data class PostNameListVo constructor(
    @JSONField(name="domain")
    var domain: List<Domain> = emptyList()
)
{
    /**
     * One group of posts, with its name, its code and the next-level items.
     */
    data class Domain  constructor(
        /**
         * 名称
         */
        @JSONField(name ="name")
        var name: String = "",
        /**
         * 下一级列表
         */
        @JSONField(name="list")
        var list: List<Item> = emptyList(),
        /**
         * 编码
         */
        @JSONField(name ="code")
        var code: String = ""
    )
    {
        /**
         * One post entry, with an id, a positionCode and a positionType.
         */
        data class Item  constructor(
            @JSONField(name = "id")
            var id: String = "",
            /**
             * 编码
             */
            @JSONField(name = "positionCode")
            var positionCode: String = "",
            /**
             * 名称
             */
            @JSONField(name = "positionType")
            var positionType: String = ""
        )
    }
}
