/*
 * Holds red-packet titles, text and share details, each field bound by fastjson to its same-named
 * JSON key.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.redpacket

import com.alibaba.fastjson.annotation.JSONField

/**
 * All fields default to empty strings, so any key missing from the JSON reads as blank rather than
 * null.
 */
data class RedStrategyOrShareVo(
    @JSONField(name = "content")
    var content: String = "",
    @JSONField(name = "redPacketId")
    var redPacketId: String = "",
    @JSONField(name = "redPacketNo")
    var redPacketNo: String = "",
    @JSONField(name = "redPacketSubTitle")
    var redPacketSubTitle: String = "",
    @JSONField(name = "redPacketTitle")
    var redPacketTitle: String = "",
    @JSONField(name = "shareContent")
    var shareContent: String = "",
    @JSONField(name = "shareIcon")
    var shareIcon: String = "",
    @JSONField(name = "shareTitle")
    var shareTitle: String = "",
    @JSONField(name = "shareUrl")
    var shareUrl: String = ""
)
