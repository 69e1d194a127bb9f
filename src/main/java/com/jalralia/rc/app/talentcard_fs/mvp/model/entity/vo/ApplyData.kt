/*
 * Holds a remark and insertTimeStr parsed by fastjson, each left empty when its key is absent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class ApplyData(
        @JSONField(name = "remark")
        var remark: String = "",
        @JSONField(name = "insertTimeStr")
        var insertTimeStr: String = ""
)
