/*
 * Holds one event advertisement parsed by fastjson, each property bound to the JSON key in its
 * JSONField annotation and keeping its default when that key is absent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * dataUrl and username default to separate Any() objects, which equal only themselves, so two
 * default instances compare unequal. contentType reads the JSON key type and falls back to "0".
 */
data class EventAd(
    @JSONField(name = "cover") var cover: String = "",
    @JSONField(name = "coverStr") var coverStr: String = "",
    @JSONField(name = "dataUrl") var dataUrl: Any? = Any(),
    @JSONField(name = "eventCode") var eventCode: String = "",
    @JSONField(name = "eventName") var eventName: String = "",
    @JSONField(name = "id") var id: String = "",
    @JSONField(name = "insertTime") var insertTime: String = "",
    @JSONField(name = "jumpTarget") var jumpTarget: String = "",
    @JSONField(name = "jumpType") var jumpType: String = "",
    @JSONField(name = "overdueTime") var overdueTime: String = "",
    @JSONField(name = "remark") var remark: String = "",
    @JSONField(name = "status") var status: String = "",
    @JSONField(name = "userId") var userId: String = "",
    @JSONField(name = "username") var username: Any? = Any(),
    @JSONField(name = "type") var contentType: String = "0",
    @JSONField(name = "btnName") var btnName: String = "",
    @JSONField(name = "content") var content: String = "",
    @JSONField(name = "title") var title: String = ""
)
