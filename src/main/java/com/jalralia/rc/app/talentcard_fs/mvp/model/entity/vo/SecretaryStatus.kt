/*
 * Fastjson maps content and status keys into two strings, both defaulting empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class SecretaryStatus(
    @JSONField(name = "content")
    var content: String = "",
    @JSONField(name = "status")
    var status: String = ""
)
