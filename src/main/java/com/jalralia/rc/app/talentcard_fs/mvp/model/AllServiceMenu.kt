package com.jalralia.rc.app.talentcard_fs.mvp.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * <p>Description  : AllServiceMenu<p>
 */
data class AllServiceMenu(
        @JSONField(name = "appId")
        var appId: Any? = Any(),
        @JSONField(name = "clickTarget")
        var clickTarget: Any? = Any(),
        @JSONField(name = "clickType")
        var clickType: Any? = Any(),
        @JSONField(name = "createTime")
        var createTime: String = "",
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "imgUrl")
        var imgUrl: Any? = Any(),
        @JSONField(name = "moduleLevel")
        var moduleLevel: Int = 0,
        @JSONField(name = "moduleTitle")
        var moduleTitle: String = "",
        @JSONField(name = "moduleType")
        var moduleType: String = "",
        @JSONField(name = "needLogin")
        var needLogin: Any? = Any(),
        @JSONField(name = "parentModuleId")
        var parentModuleId: Any? = Any(),
        @JSONField(name = "remark")
        var remark: Any? = Any(),
        @JSONField(name = "sort")
        var sort: Int = 0,
        @JSONField(name = "status")
        var status: String = "",
        @JSONField(name = "updateTime")
        var updateTime: Any? = Any()
)
